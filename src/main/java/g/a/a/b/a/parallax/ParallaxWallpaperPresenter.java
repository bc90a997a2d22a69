/*
 * Driven by the parallax view: attachSurface on window attach, detach on window detach, and
 * onRenderingAvailable when drawing can start.
 */
package g.a.a.b.a.parallax;

public interface ParallaxWallpaperPresenter {

    public void setWallpaperId(String wallpaperId);

    public void setParallaxRenderingManager(
            ParallaxRenderingManager parallaxRenderingManager);

    public void attachSurface(ParallaxSurface screen);

    public void onRenderingAvailable();

    public void detach();
}
