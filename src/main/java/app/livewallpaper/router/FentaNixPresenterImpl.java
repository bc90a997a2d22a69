/*
 * Keeps an index into the auto changer's wallpaper list and shows the wallpaper at that index on
 * the attached screen, skipping entries whose fullscreen content is not downloaded. attach
 * registers the listener; on each change, or on a touch release while the changer runs and the
 * override allows it, the index advances, the wallpaper is shown and the list goes to the batch
 * setter. detach unregisters and clears the screen. Outside preview, setPreview starts the changer
 * and detach stops it. attach must come first because screen is null until then.
 */
package app.livewallpaper.router;

import android.view.MotionEvent;

import app.fentanix.screen.WallpaperRepository;
import app.developer.override.DeveloperLocalPushOverride;
import app.fullscreen.WallpaperBatchSetter;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;

import java.util.List;

public final class FentaNixPresenterImpl implements FentaNixPresenter {
  public final WallpaperRepository fentaNixManager;
  public final DeveloperLocalPushOverride touchRepository;
  public final WallpaperBatchSetter batchDownloader;
  public final WallpaperContentLoader contentProvider;
  public final WallpaperRepository.WallpaperRepositoryListener listener;
  public FentaNixScreen screen;
  /**
   * Kept across detach and attach, so it can point past the end if the list shrank in between;
   * attach and showCurrent reset it to 0 in that case.
   */
  public int index;
  public boolean preview;

  public FentaNixPresenterImpl(WallpaperRepository fentaNixManager, DeveloperLocalPushOverride touchRepository, WallpaperBatchSetter batchDownloader, WallpaperContentLoader contentProvider) {
    this.fentaNixManager = fentaNixManager;
    this.touchRepository = touchRepository;
    this.batchDownloader = batchDownloader;
    this.contentProvider = contentProvider;
    this.listener = new FentaNixListenerImpl(this);
  }

  @Override
  public boolean onTouch(MotionEvent event) {
    // Only ACTION_UP can advance; down and move events return false, so they are left for other
    // handlers.
    if (event.getAction() == MotionEvent.ACTION_UP && fentaNixManager.isRunning() && touchRepository.isOverride()) {
      List<Wallpaper> list = fentaNixManager.getWallpapers();
      if (list.isEmpty()) {
        // An empty list is checked here because moveToNext would throw on it.
        return false;
      }
      moveToNext(list);
      showCurrent(list);
      batchDownloader.applyWallpapers(list, 2);
      return true;
    }
    return false;
  }

  @Override
  public void attach(FentaNixScreen screen) {
    this.screen = screen;
    fentaNixManager.addListener(listener);

    List<Wallpaper> list = fentaNixManager.getWallpapers();
    if (!list.isEmpty()) {
      // Example: index 4 with a 3-item list resets to 0 before the download check.
      if (index >= list.size()) {
        index = 0;
      }

      if (!isDownloaded(list.get(index))) {
        // If the current wallpaper isn't downloaded move to the next one.
        moveToNext(list);
      }
    }
    // Reads the list again; if it is empty showCurrent does nothing, so the screen gets no
    // wallpaper.
    showCurrent(fentaNixManager.getWallpapers());
  }

  @Override
  public void detach() {
    fentaNixManager.removeListener(listener);
    screen = null;

    // In preview the changer is left running, matching setPreview, which also does not start it in
    // preview.
    if (!preview) {
      if (fentaNixManager.isRunning()) {
        fentaNixManager.stop();
      }
    }
  }

  @Override
  public void setPreview(boolean isPreview) {
    this.preview = isPreview;
    // setPreview(true) only records the flag; the changer is started only when preview is turned
    // off and it is not already running.
    if (!isPreview) {
      if (!fentaNixManager.isRunning()) {
        fentaNixManager.start();
      }
    }
  }

  /**
   * @return true if the fullscreen content of the wallpaper is downloaded.
   */
  public final boolean isDownloaded(Wallpaper wallpaper) {
    WallpaperContentPlacement placement = WallpaperContentPlacement.FULLSCREEN;
    return contentProvider.getDownloadHolder(wallpaper, placement).state == DownloadState.DOWNLOADED;
  }

  /**
   * Advances the index to the next downloaded wallpaper, wrapping around the list.
   */
  public final void moveToNext(List<? extends Wallpaper> list) {
    // Works on a local copy, so this.index stays unchanged if either exception is thrown.
    int index = this.index;
    if (list.isEmpty()) {
      throw new IllegalStateException("Not possible to go to next wallpaper with empty auto changer list of wallpaper");
    }

    // Example: size 3, index 2 wraps to 0; if entry 0 is not downloaded the loop tries 1, then 2.
    index++;
    if (index >= list.size()) {
      index = 0;
    }

    int count = 0;

    while (!isDownloaded(list.get(index))) {
      index++;
      if (index >= list.size()) {
        index = 0;
      }
      count++;

      // The loop gives up after more than size steps, so every entry, including the starting one,
      // has been checked at least once before it throws.
      if (count > list.size()) {
        throw new IllegalStateException("Cannot find a downloaded wallpaper in the playlist");
      }
    }
    this.index = index;
  }

  public final void showCurrent(List<? extends Wallpaper> list) {
    if (list.isEmpty()) {
      return;
    }

    if (index >= list.size()) {
      index = 0;
    }

    screen.showWallpaper(list.get(index));
  }
}
