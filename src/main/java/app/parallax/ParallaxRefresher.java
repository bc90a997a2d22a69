/*
 * A Runnable that calls the view's renderingAvailableListener and does nothing when none is set.
 * LayerLoader posts it after marking the view ready.
 */
package app.parallax;

import com.ralvalor.android.sdk.parallax_view.ParallaxView;

public final class ParallaxRefresher implements Runnable {
    public final ParallaxView view;

    public ParallaxRefresher(ParallaxView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ParallaxView.RenderingAvailableListener renderingAvailableListener = this.view.renderingAvailableListener;
        if (renderingAvailableListener != null) {
            renderingAvailableListener.onRenderingAvailable();
        }
    }
}
