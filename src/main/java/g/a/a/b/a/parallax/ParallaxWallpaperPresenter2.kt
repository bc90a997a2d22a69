/*
 * Drives a parallax preview surface from a wallpaper's downloaded preview content. setWallpaperId
 * validates the wallpaper and starts the preview download; attachSurface stores the surface,
 * registers sensor and content listeners and refreshes, and detach unregisters both and clears the
 * surface. updateScreen needs both the surface and the wallpaper, so those two calls work in
 * either order. Rendering is switched off on each attach and back on only when
 * onRenderingAvailable is called.
 */
package g.a.a.b.a.parallax

import app.parallax.OrientationSensor
import app.parallax2.ParallaxContentManager
import app.parallax2.ParallaxWallpaper
import app.wallpaper.download.DownloadState
import app.wallpaper.download.WallpaperContent
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.path.WallpaperRepository

class ParallaxWallpaperPresenter2(
    private val catalogProvider: WallpaperRepository,
    private val rotationSensorManager: OrientationSensor,
    private val parallaxLocalDataProvider: ParallaxContentManager
) : ParallaxWallpaperPresenter {

    @JvmField var screen: ParallaxSurface? = null
    @JvmField var liveWallpaper: ParallaxWallpaper? = null
    private val sensorListener = AngleChangeListener(this)
    private val localDataListener = ParallaxPreviewListener(this)
    private var listener: ParallaxRenderingManager? = null

    override fun setWallpaperId(wallpaperId: String) {
        val wallpaper = catalogProvider.getWallpaper(wallpaperId)
        if (wallpaper !is ParallaxWallpaper) {
            throw IllegalStateException("Wallpaper must be a parallax wallpaper. wallpaperId: $wallpaperId")
        }
        this.liveWallpaper = wallpaper

        parallaxLocalDataProvider.download(wallpaper, WallpaperContentPlacement.PREVIEW)

        updateScreen()
    }

    override fun attachSurface(screen: ParallaxSurface) {
        this.screen = screen

        // If the rendering manager is set after attachSurface, this disable step is skipped for
        // that attach.
        listener?.setRenderingEnabled(false)

        rotationSensorManager.addListener(sensorListener)
        parallaxLocalDataProvider.addListener(localDataListener)
        updateScreen()
    }

    override fun detach() {
        rotationSensorManager.removeListener(sensorListener)
        parallaxLocalDataProvider.removeListener(localDataListener)
        this.screen = null
    }

    fun updateScreen() {
        val contentPlacement = WallpaperContentPlacement.PREVIEW

        screen?.let { notNullScreen ->
            liveWallpaper?.let { wallpaper ->
                if (parallaxLocalDataProvider.getContent(wallpaper, contentPlacement).state == DownloadState.DOWNLOADED) {
                    // The content is cast to Parallax and throws if the provider returns another
                    // type.
                    val metadata = parallaxLocalDataProvider.getContent(wallpaper, contentPlacement).content.run { (this as WallpaperContent.Parallax).metadata }

                    notNullScreen.setMetadata(metadata)
                } else {
                    notNullScreen.reset()
                }
            }
        }
    }

    override fun setParallaxRenderingManager(listener: ParallaxRenderingManager) {
        this.listener = listener
    }

    override fun onRenderingAvailable() {
        listener?.setRenderingEnabled(true)
    }
}
