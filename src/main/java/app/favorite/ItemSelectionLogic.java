package app.favorite;

import app.wallpaper.model.Wallpaper;

import org.jetbrains.annotations.NotNull;

/**
 * Users of the favorite wallpapers can implement this to handle the multi-selection operations.
 */
public interface ItemSelectionLogic {

    /**
     * Returns true while the multi-selection mode is active.
     */
    boolean isSelectionMode();

    /**
     * Call to notify that the selection for the wallpaper has changed.
     */
    void onItemSelectionChanged(boolean selected, @NotNull Wallpaper wallpaper);

    /**
     * Call to notify that the wallpaper was clicked.
     */
    void onItemClicked(@NotNull Wallpaper wallpaper);

    /**
     * Call to notify that the wallpaper was long clicked.
     */
    void onItemLongClicked(@NotNull Wallpaper wallpaper);

    /**
     * Call to notify the implementation of the logic that the listener is interested about select
     * mode state change event.
     */
    void addSelectionListener(@NotNull SelectionChangeListener listener);

    /**
     * Call to notify the implementation of the logic that the listener is not interested anymore to
     * know about select mode state change event.
     */
    void removeSelectionListener(@NotNull SelectionChangeListener listener);

    /**
     * Listener for selection operations.
     */
    interface SelectionChangeListener {

        /**
         * Called by the implementor of the interface when the selection mode changes.
         */
        void onSelectionChanged();
    }
}
