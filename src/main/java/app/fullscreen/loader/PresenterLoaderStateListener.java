/*
 * Bridges controller callbacks to the presenter: every change, whatever the previous state or the
 * initialisation flag, triggers a full updateScreen re-render.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;

import app.tutorial.state.TutorialStateController;

public final class PresenterLoaderStateListener implements TutorialStateController.StateListener {

    @NonNull
    public final FullscreenLoaderPresenterImpl presenter;

    public PresenterLoaderStateListener(@NonNull FullscreenLoaderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(@NonNull TutorialStateController.State previousState, boolean initialisation) {
        presenter.updateScreen();
    }
}
