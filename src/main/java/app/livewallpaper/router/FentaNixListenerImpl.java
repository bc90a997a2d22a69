package app.livewallpaper.router;

import app.fentanix.screen.WallpaperRepository;
import app.wallpaper.model.Wallpaper;

import java.util.List;

/**
 * On change it advances to the next downloaded wallpaper, shows it, and then passes the list to
 * the batch setter. An empty list is left alone, as moveToNext throws on it.
 */
public final class FentaNixListenerImpl implements WallpaperRepository.WallpaperRepositoryListener {
    public final FentaNixPresenterImpl presenter;

    public FentaNixListenerImpl(FentaNixPresenterImpl fentaNixPresenterImpl) {
        this.presenter = fentaNixPresenterImpl;
    }

    @Override
    public void onChanged() {
        List<Wallpaper> list = presenter.fentaNixManager.getWallpapers();
        if (list.isEmpty()) {
            return;
        }
        presenter.moveToNext(list);
        presenter.showCurrent(list);
        presenter.batchDownloader.applyWallpapers(list, 2);
    }

    /**
     * Stop events are ignored.
     */
    @Override
    public void onStopped() {

    }

}
