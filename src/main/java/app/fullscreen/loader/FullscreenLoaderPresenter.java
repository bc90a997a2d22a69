/*
 * Presenter contract for a loader screen: attach binds a screen, detach releases it, cancel asks
 * to stop.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;

public interface FullscreenLoaderPresenter {

    void onStart();

    void cancel();

    void attach(@NonNull FullscreenLoaderScreen view);

    void detach();
}
