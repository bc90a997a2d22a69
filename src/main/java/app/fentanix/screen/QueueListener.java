package app.fentanix.screen;

/**
 * A listener for changes of the stored auto changer wallpaper queue
 */
public final class QueueListener implements FentaNixStorage.OnChangeListener {

    public final FentaNixManager manager;

    public QueueListener(FentaNixManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged() {
        // The stop runs only inside this loop. With no removal listeners registered, an emptied
        // queue never stops the changer.
        for (WallpaperRepository.WallpaperRemovalListener listener: manager.wallpapersListeners) {
            listener.onRemoved();
            if (manager.getWallpapers().isEmpty()) {
                manager.stop();
            }
        }
    }
}
