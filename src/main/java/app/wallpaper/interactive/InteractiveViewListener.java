/*
 * Bridges the interactive view's invalidate callbacks to the wallpaper view. A redraw reattaches
 * the view's presenter, and a reset stops the wallpaper logic held in the view's current state.
 */
package app.wallpaper.interactive;

import com.ralvalor.android.sdk.interactive_view.InteractiveView;

import wallpaper.ui.WallpaperEvents;
import wallpaper.ui.WallpaperLogicPair;

public final class InteractiveViewListener implements InteractiveView.InvalidateListener {

    public final InteractiveWallpaperView view;

    public InteractiveViewListener(InteractiveWallpaperView view) {
        this.view = view;
    }

    @Override
    public void onRedraw() {
        InteractiveWallpaperView.accessPresenter(view).attach();
    }

    @Override
    public void onReset() {
        // The state stays null until WallpaperLogicAdapter.attach runs, and its logic may also be
        // null; in either case the reset does nothing.
        final WallpaperLogicPair wallpaperState = view.wallpaperState;
        if (wallpaperState == null) {
            return;
        }

        final WallpaperEvents logic = wallpaperState.logic;
        if (logic == null) {
            return;
        }

        logic.stop();
    }
}
