/*
 * Supplies the resolution segment that fullscreen URLs use for parallax, live and static
 * wallpapers.
 */
package app.wallpaper.path;

public interface ResolutionProvider {
    String getParallaxResolution();

    String getLiveResolution();

    String getStaticResolution();
}
