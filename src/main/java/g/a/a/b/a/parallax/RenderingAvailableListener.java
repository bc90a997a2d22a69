/*
 * Relays the ParallaxView's rendering-available callback to the owning view's presenter; the view
 * registers it on window attach and clears it on detach.
 */
package g.a.a.b.a.parallax;

import com.ralvalor.android.sdk.parallax_view.ParallaxView;

public final class RenderingAvailableListener implements ParallaxView.RenderingAvailableListener {

    public final ParallaxWallpaperView view;

    public RenderingAvailableListener(ParallaxWallpaperView view) {
        this.view = view;
    }

    @Override
    public void onRenderingAvailable() {
        ParallaxWallpaperView.presenterOf(this.view).onRenderingAvailable();
    }
}
