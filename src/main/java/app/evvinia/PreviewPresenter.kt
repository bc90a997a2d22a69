/*
 * Links the preview download of an EvviNia wallpaper in EvviNiaRepository to an attached
 * EvviNiaScreen. attach registers a listener, and refreshPreview shows the image path once the
 * PREVIEW state is DOWNLOADED or blank content otherwise. setWallpaper starts the download and
 * then refreshes. detach must follow attach, because it reads the screen with !!.
 */
package app.evvinia

import app.wallpaper.download.DownloadState
import app.wallpaper.download.WallpaperContent
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.evvinia.EvviNia
import app.wallpaper.evvinia.EvviNiaRepository

class PreviewPresenter(
  private val evviNiaLocalDataProvider: EvviNiaRepository
) : EvviNiaPresenter {

  private val listener =
    PreviewAnalyticsListener(
      this)
  private var screen: EvviNiaScreen? = null
  @JvmField var wallpaper: EvviNia? = null

  override fun attach(screen: EvviNiaScreen) {
    this.screen = screen
    evviNiaLocalDataProvider.addListener(listener)
    refreshPreview()
  }

  override fun setWallpaper(wallpaper: EvviNia) {
    evviNiaLocalDataProvider.download(wallpaper, WallpaperContentPlacement.PREVIEW)
    this.wallpaper = wallpaper
    refreshPreview()
  }

  fun refreshPreview() {
    val placement = WallpaperContentPlacement.PREVIEW
    // Returns quietly until both a screen and a wallpaper are set, so attach and setWallpaper may
    // come in either order.
    val screen = this.screen ?: return
    val wallpaper = this.wallpaper ?: return
    if (evviNiaLocalDataProvider.getWallpaperState(wallpaper, placement).state == DownloadState.DOWNLOADED) {
      screen.showImage((evviNiaLocalDataProvider.getWallpaperState(wallpaper, placement).content as WallpaperContent.Static).imagePath)
    } else {
      screen.showContent()
    }
  }

  override fun detach() {
    val screen = this.screen!!
    evviNiaLocalDataProvider.removeListener(listener)
    screen.showError()
    this.screen = null
  }
}
