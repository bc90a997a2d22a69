/*
 * Feeds an interactive wallpaper's metadata and image paths to a bound screen. loadWallpaper
 * selects the wallpaper and placement and requests its content; bindElements attaches an
 * ElementsSink and registers a listener with the registry, and detach undoes both. updateScreen
 * does nothing until both a screen and a wallpaper are present, so loadWallpaper and bindElements
 * may come in either order. attach assumes loadWallpaper already ran.
 */
package app.wallpaper.interactive

import app.analytics.AnalyticsSender
import app.wallpaper.download.WallpaperContent
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.interactive2.InteractiveWallpaper
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry
import app.wallpaper.path.WallpaperRepository
import interactive.metadata.Edge
import interactive.metadata.ElementVisibilityMode
import interactive.metadata.InteractiveMetadata
import interactive.metadata.loading.ImagePathResolver
import interactive.metadata.loading.MetadataConfig.Side as GenerationSide

class InteractiveWallpaperPresenter2(
        private val catalogProvider: WallpaperRepository,
        private val localDataProvider: InteractiveWallpaperListenerRegistry,
        private val interactivePathManager: ImagePathResolver,
        private val eventSender: AnalyticsSender
) : InteractiveWallpaperPresenter {

    /**
     * Non-null only between bindElements and detach.
     */
    private var screen: ElementsSink? = null
    @JvmField var liveWallpaper: InteractiveWallpaper? = null
    @JvmField var contentPlacement: WallpaperContentPlacement? = null
    private val localDataListener = AbTestVariationListener(this)
    /**
     * Counts attach calls made for the preview placement, so the event in attach is sent once per
     * presenter instance.
     */
    private var previewCount = 0

    override fun loadWallpaper(wallpaperId: String, contentPlacement: WallpaperContentPlacement) {
        val wallpaper = catalogProvider.getWallpaper(wallpaperId)
        // Any other wallpaper type, or a null result, is rejected with an exception before any
        // state changes.
        if (wallpaper !is InteractiveWallpaper) {
            throw IllegalStateException("Wallpaper must be a live wallpaper. wallpaperId: $wallpaperId")
        }
        this.liveWallpaper = wallpaper

        this.contentPlacement = contentPlacement
        localDataProvider.requestContent(wallpaper, contentPlacement)
        updateScreen()
    }

    override fun attach() {
        // Checking if this is the preview for the first time
        val wallpaper = liveWallpaper!!
        if (contentPlacement!! != WallpaperContentPlacement.PREVIEW) {
            return
        }
        previewCount += 1
        // Example: the first preview attach raises the count to 1 and sends the event; the second
        // raises it to 2 and returns here.
        if (previewCount > 1) {
            return
        }

        eventSender.logError(wallpaper.wallpaperId, wallpaper.wallpaperName)
    }

    override fun bindElements(screen: ElementsSink) {
        localDataProvider.addListener(localDataListener)
        this.screen = screen
        updateScreen()
    }

    override fun detach() {
        localDataProvider.removeListener(localDataListener)
        screen = null
    }

    fun updateScreen() {
        screen?.let { notNullScreen ->
            liveWallpaper?.let { wallpaper ->
                val metadata = localDataProvider.getStatus(wallpaper, contentPlacement!!).content.run {
                    (this as WallpaperContent.Interactive).metadata
                }

                // Each visibility mode maps to the resolved path of its matching image variant,
                // built from the wallpaper name and folder.
                val path = wallpaper.run {
                    hashMapOf(
                            ElementVisibilityMode.BACKGROUND to interactivePathManager.resolveImagePath(wallpaperName, folderName, ImagePathResolver.ImageVariant.BACKGROUND),
                            ElementVisibilityMode.OFF to interactivePathManager.resolveImagePath(wallpaperName, folderName, ImagePathResolver.ImageVariant.OFF),
                            ElementVisibilityMode.ON to interactivePathManager.resolveImagePath(wallpaperName, folderName, ImagePathResolver.ImageVariant.ON)
                    )
                }

                val interactiveMetadata = InteractiveMetadata(
                        metadata.speed,
                        metadata.generationSides.map {
                            // Translates each generation side into the matching Edge, keeping the
                            // list order.
                            when (it) {
                                GenerationSide.TOP -> Edge.TOP
                                GenerationSide.RIGHT -> Edge.RIGHT
                                GenerationSide.BOTTOM -> Edge.BOTTOM
                                GenerationSide.LEFT -> Edge.LEFT
                            }
                        },
                        metadata.maxDirectionAngle,
                        metadata.initialElementNumber,
                        metadata.maxElements,
                        metadata.minElements,
                        metadata.delayBetweenGenerationsInMilli,
                        metadata.delayBeforeOffElementFadeOutInMilli,
                        metadata.rotateAssets,
                        path,
                        InteractiveMetadata.MetadataSource.ASSETS
                )

                notNullScreen.applyElements(interactiveMetadata)
            }
        }
    }
}
