/*
 * Parses a parallax wallpaper's layer configuration; ParallaxContentManagerImpl.getContent calls
 * it for downloaded content other than thumbnails.
 */
package app.parallax2;

public interface ParallaxLoader {

    ParallaxConfig loadParallax(ParallaxWallpaper parallaxWallpaper);
}
