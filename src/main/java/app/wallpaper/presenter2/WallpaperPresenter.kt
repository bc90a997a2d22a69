package app.wallpaper.presenter2

import app.livewallpaper.LiveWallpaper
import app.livewallpaper.LiveWallpaperRepository
import g.a.a.b.a.parallax.ParallaxRenderingManager
import app.parallax2.ParallaxContentManager
import app.parallax2.ParallaxWallpaper
import app.wallpaper.download.DownloadState
import app.wallpaper.download.WallpaperContent
import app.wallpaper.download.WallpaperContentLoader
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.download.WallpaperStateInfo
import app.wallpaper.interactive2.InteractiveWallpaper
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry
import app.wallpaper.model.Wallpaper
import app.wallpaper.staticimport.StaticImportedWallpaper
import app.wallpaper.staticimport.StaticImportedWallpaperManager
import app.wallpaper.evvinia.EvviNia
import app.wallpaper.evvinia.EvviNiaRepository

/**
 * In charge of doing the logic of the corresponding MVP view.
 *
 * @param wallpaperContentProvider Instance that provides wallpaper contents.
 * @param evviNiaLocalDataProvider Instance that provides local data for static wallpapers.
 * @param staticImportedWallpaperLocalDataProvider Instance that provides local data for
 * static imported wallpapers.
 * @param liveWallpaperLocalDataProvider Instance that provides local data for live wallpapers.
 * @param parallaxWallpaperLocalDataProvider Instance that provides local data for parallax
 * wallpapers.
 * @param interactiveWallpaperLocalDataProvider Instance that provides local data for
 * interactive wallpapers.
 * @param purchaseManager Instance that manages the parallax rendering state.
 * It is needed to update the parallax view state.
 */
class WallpaperPresenter(
    private val wallpaperContentProvider: WallpaperContentLoader,
    private val evviNiaLocalDataProvider: EvviNiaRepository,
    private val staticImportedWallpaperLocalDataProvider: StaticImportedWallpaperManager,
    private val liveWallpaperLocalDataProvider: LiveWallpaperRepository,
    private val parallaxWallpaperLocalDataProvider: ParallaxContentManager,
    private val interactiveWallpaperLocalDataProvider: InteractiveWallpaperListenerRegistry,
    private val purchaseManager: ParallaxRenderingManager
) : WallpaperViewPresenter {

    /** Instance of the view that has been attached. */
    private var view: WallpaperViewScreen? = null

    /** Wallpaper that is directly handled from the view. */
    @JvmField var wallpaperSelection: WallpaperSelection? = null

    /** Current file path that store the selected wallpaper. */
    private var currentWallpaperItemPath: String? = null

    /** Observer in charge of keeping track of the download state for all wallpapers. */
    private val downloadObserver = WallpaperDownloadListener(this)

    /** Listener in charge of keeping track of the parallax rendering state. */
    private val parallaxListener = ParallaxChangeListener(this)

    override fun setWallpaperSelection(selection: WallpaperSelection) {
        // The selection must be stored before updateScreen runs, since every screen step reads
        // this field.
        wallpaperSelection = selection
        val wallpaper = selection.wallpaper
        val contentPlacement = WallpaperContentPlacement.THUMBNAIL
        // Only the thumbnail is requested here. StaticImportedWallpaper and any other type get no
        // request; updateScreen reads the imported image path directly.
        when (wallpaper) {
            is EvviNia -> {
                evviNiaLocalDataProvider.download(wallpaper, contentPlacement)
            }
            is LiveWallpaper -> {
                liveWallpaperLocalDataProvider.download(wallpaper, contentPlacement)
            }
            is ParallaxWallpaper -> {
                parallaxWallpaperLocalDataProvider.download(wallpaper, contentPlacement)
            }
            is InteractiveWallpaper -> {
                interactiveWallpaperLocalDataProvider.requestContent(wallpaper, contentPlacement)
            }
        }
        // Does nothing while no view is attached; attach redraws from this selection later.
        updateScreen()
    }

    override fun attach(view: WallpaperViewScreen) {
        this.view = view

        // Listeners are registered before the first draw so state changes after this point reach
        // the view.
        purchaseManager.addRenderingListener(parallaxListener)

        wallpaperContentProvider.addListener(downloadObserver)

        updateScreen()
    }

    fun isDownloaded(wallpaperSelection: WallpaperSelection): Boolean {
        val wallpaperItem = wallpaperSelection.wallpaper
        val contentPlacement = WallpaperContentPlacement.THUMBNAIL
        // Only the thumbnail placement counts as downloaded; preview readiness is checked
        // separately in updateButtons.
        return getWallpaperState(wallpaperItem, contentPlacement).state == DownloadState.DOWNLOADED
    }

    /** Enables or disables download buttons according to the current wallpaper state. */
    fun updateButtons() {
        val view = this.view ?: return
        // With a view but no selection yet, progress stays visible.
        val wallpaperSelection = this.wallpaperSelection ?: run {
            view.setProgressVisible(true)
            return
        }

        val wallpaper = wallpaperSelection.wallpaper
        val isWallpaperPreviewVisible = wallpaperSelection.viewType == WallpaperViewType.PREVIEW
        // A parallax preview counts as ready once rendering is enabled, not from a download state.
        val isPreviewDownloaded =
            if (wallpaper is ParallaxWallpaper) purchaseManager.isRenderingEnabled else {
                getWallpaperState(wallpaper, WallpaperContentPlacement.PREVIEW).state ==
                        DownloadState.DOWNLOADED
            }
        val isWallpaperDownloaded = isDownloaded(wallpaperSelection)
        // Progress hides only when the content needed by the current view type is ready: the
        // preview for PREVIEW, and the thumbnail for any other type.
        if ((isWallpaperPreviewVisible && isPreviewDownloaded) ||
            (!isWallpaperPreviewVisible && isWallpaperDownloaded)
        ) {
            view.setProgressVisible(false)
        } else {
            view.setProgressVisible(true)
        }
    }

    /** Updates the full view according to the wallpaper currently selected. */
    fun updateScreen() = view?.run {
        // Bind the parallax rendering manager to the preview
        wallpaperSelection?.let { wallpaperSelection ->
            val wallpaper = wallpaperSelection.wallpaper
            // The rendering manager is bound only for a parallax wallpaper shown as PREVIEW.
            if (wallpaperSelection.viewType == WallpaperViewType.PREVIEW) {
                when (wallpaper) {
                    is ParallaxWallpaper -> showParallaxRendering(purchaseManager)
                    else -> { /* Nothing */
                    }
                }
            }
        }

        // Load background image
        wallpaperSelection?.let { wallpaperSelection ->
            val wallpaper = wallpaperSelection.wallpaper

            // Load the thumbnail once it is downloaded
            if (isDownloaded(wallpaperSelection)) {
                val contentPlacement = WallpaperContentPlacement.THUMBNAIL
                // Imported wallpapers use their own image path. Other types read the thumbnail
                // path from the state; the cast throws if the content is not a Thumbnail.
                val wallpaperItemPath = when (wallpaper) {
                    is StaticImportedWallpaper -> wallpaper.imagePath
                    else -> {
                        val wallpaperState = getWallpaperState(wallpaper, contentPlacement)
                        (wallpaperState.content as WallpaperContent.Thumbnail).thumbnailPath
                    }
                }
                // Remembered so setWallpaperId and setPreviewId can forget it when a matching path
                // is reported.
                currentWallpaperItemPath = wallpaperItemPath
                loadWallpaperFile(wallpaperItemPath)
            }
        } ?: clearWallpaperViews()
        // Runs after the image load so the progress state matches the selection just drawn.
        updateButtons()

        // Show wallpaper type
        wallpaperSelection?.let { wallpaperSelection ->
            val wallpaper = wallpaperSelection.wallpaper

            // In THUMBNAIL mode, no type-specific wallpaper view is shown.
            if (wallpaperSelection.viewType == WallpaperViewType.THUMBNAIL) {
                clearWallpaperViews()
            } else {
                when (wallpaper) {
                    is EvviNia -> {
                        showEvviNia(wallpaper)
                    }
                    is StaticImportedWallpaper -> {
                        showStaticImportedWallpaper(wallpaper)
                    }
                    is LiveWallpaper -> {
                        showLiveWallpaper(wallpaper)
                    }
                    is ParallaxWallpaper -> {
                        showParallaxWallpaper(wallpaper)
                    }
                    is InteractiveWallpaper -> {
                        showInteractiveWallpaper(wallpaper, WallpaperContentPlacement.PREVIEW)
                    }
                    else -> {
                        // The supported types match getWallpaperState; any other subtype fails
                        // loudly.
                        throw Exception("This wallpaper type is not managed: ${wallpaper.javaClass}")
                    }
                }
            }
        }

        // Show wallpaper type icon
        wallpaperSelection?.let { wallpaperSelection ->
            val iconItemIsPreview =
                wallpaperSelection.viewType == WallpaperViewType.THUMBNAIL
            // Static types show no kind icon. The other kinds get margins only when the view type
            // is not THUMBNAIL.
            when (val wallpaper = wallpaperSelection.wallpaper) {
                is EvviNia -> {
                    hideIcon()
                }
                is StaticImportedWallpaper -> {
                    hideIcon()
                }
                is LiveWallpaper -> {
                    setWallpaperMargins(!iconItemIsPreview)
                    showWallpaperKindIcon(WallpaperKind.LIVE)
                }
                is ParallaxWallpaper -> {
                    setWallpaperMargins(!iconItemIsPreview)
                    showWallpaperKindIcon(WallpaperKind.PARALLAX)
                }
                is InteractiveWallpaper -> {
                    setWallpaperMargins(!iconItemIsPreview)
                    showWallpaperKindIcon(WallpaperKind.INTERACTIVE)
                }
                else -> { /* Do nothing */
                }
            }
        }
    }

    override fun detach() {
        // Must be called once after attach; a second call or a call without attach throws here.
        val view = view!!

        // Both listeners are removed so later rendering or download events stop reaching this
        // presenter.
        purchaseManager.removeRenderingListener(parallaxListener)

        wallpaperContentProvider.removeListener(downloadObserver)

        view.clearImage()
        view.cancelLoad()

        // The selection stays: a list or pager may attach this view again without binding it.
        this.view = null
    }

    /**
     * Results that arrive after detach are ignored.
     */
    override fun setWallpaperId(thumbnailPath: String?) {
        // Dismiss result if the wallpaper has been removed from the view
        val view = view ?: return

        // A null path refreshes only the progress state.
        if (thumbnailPath == null) {
            updateButtons()
            return
        }

        view.clearImage()
        // The stored path is forgotten only if it matches the reported one.
        if (currentWallpaperItemPath == thumbnailPath) {
            currentWallpaperItemPath = null
        }
        updateButtons()
    }

    override fun setPreviewId(previewPath: String?) {
        // No view check is needed here; updateButtons returns early when detached.
        if (previewPath == null) {
            updateButtons()
            return
        }

        if (currentWallpaperItemPath == previewPath) {
            currentWallpaperItemPath = null
        }
        updateButtons()
    }

    fun getWallpaperState(
        wallpaper: Wallpaper, contentPlacement: WallpaperContentPlacement
    ): WallpaperStateInfo {
        // Every lookup is per type and per placement; an unsupported type throws
        // IllegalStateException.
        return when (wallpaper) {
            is EvviNia -> {
                evviNiaLocalDataProvider.getWallpaperState(
                    wallpaper, contentPlacement
                )
            }
            is StaticImportedWallpaper -> {
                // For imported wallpapers, the state is built by createWallpaperItem instead of a
                // repository lookup.
                staticImportedWallpaperLocalDataProvider.createWallpaperItem(
                    wallpaper, contentPlacement
                )
            }
            is LiveWallpaper -> {
                liveWallpaperLocalDataProvider.getState(wallpaper, contentPlacement)
            }
            is ParallaxWallpaper -> {
                parallaxWallpaperLocalDataProvider.getContent(wallpaper, contentPlacement)
            }
            is InteractiveWallpaper -> {
                interactiveWallpaperLocalDataProvider.getStatus(wallpaper, contentPlacement)
            }
            else -> {
                throw IllegalStateException("Wallpaper type not supported")
            }
        }
    }
}
