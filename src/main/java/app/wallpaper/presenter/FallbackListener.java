package app.wallpaper.presenter;

import java.util.Iterator;

// Forwards preview changes while nothing has been set, since get() then falls back to the preview
public final class FallbackListener implements WallpaperContainerRepository.RepositoryListener {

    public final SetRepository owner;

    @Override
    public void onChanged() {
        // While a set container exists, SetRepository.get() ignores the preview, so its listeners
        // see no change.
        if (this.owner.container != null) {
            return;
        }
        Iterator<WallpaperContainerRepository.RepositoryListener> it = this.owner.listeners.iterator();
        while (it.hasNext()) {
            it.next().onChanged();
        }
    }

    public FallbackListener(SetRepository setRepository) {
        this.owner = setRepository;
    }
}
