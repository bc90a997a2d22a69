/*
 * Keeps a loader screen in step with a TutorialStateController. attach stores the screen,
 * registers a listener and renders once. Each later state change re-renders through updateScreen
 * until detach unregisters the listener and clears the screen.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tutorial.state.TutorialStateController;

import com.approver.wallpaper.R;

public final class FullscreenLoaderPresenterImpl implements FullscreenLoaderPresenter {

    @NonNull
    public final TutorialStateController manager;

    public final PresenterLoaderStateListener listener;

    @Nullable
    public FullscreenLoaderScreen screen;

    public FullscreenLoaderPresenterImpl(@NonNull TutorialStateController fullscreenLoaderManager) {
        this.manager = fullscreenLoaderManager;
        // Built once in the constructor, so the same instance added in attach is the one removed
        // in detach.
        this.listener = new PresenterLoaderStateListener(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void cancel() {
        manager.cancel();
    }

    @Override
    public void attach(@NonNull FullscreenLoaderScreen screen) {
        this.screen = screen;
        manager.addListener(listener);
        // Renders the current state immediately instead of waiting for the next change.
        updateScreen();
    }

    @Override
    public void detach() {
        manager.removeListener(listener);
        this.screen = null;
    }

    public final void updateScreen() {
        final FullscreenLoaderScreen screen = this.screen;
        // Does nothing while no screen is attached, for example after detach.
        if (screen == null) {
            return;
        }
        // Only the first two states are expected here.
        int ordinal = manager.getState().ordinal();
        if (ordinal != 0 && ordinal != 1) {
            // A controller state with any ordinal other than 0 or 1 throws here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        screen.setMessage(R.string.fullscreen_loader_view_message_auto_changer_build);
        screen.setLoading(manager.getState() != TutorialStateController.State.HIDDEN);
    }
}
