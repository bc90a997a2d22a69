/*
 * Presenter in which every method is empty, so an attached screen is never updated or cancelled.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;

public final class NoOpFullscreenLoaderPresenter implements FullscreenLoaderPresenter {

    public NoOpFullscreenLoaderPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void attach(@NonNull FullscreenLoaderScreen view) {
    }

    @Override
    public void detach() {
    }
}
