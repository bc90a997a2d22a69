/*
 * Shows an imported static wallpaper in the host's wallpaperImage, either by loading a path
 * through the host's Glide request builder or by setting a ready bitmap; onAttach clears any
 * stored Glide target unless the hosting Activity is destroyed.
 */
package app.wallpaper.preview.image

import android.app.Activity
import android.graphics.Bitmap
import com.bumptech.glide.Glide

class ImagePreviewScreen(
  private val host: StaticImportedWallpaperView
) : WallpaperView2 {

  override fun showPath(imagePath: String) {
    host.bitmapTarget = host.requestBuilder.apply {
      load(imagePath)
    }.clone().into(host.wallpaperImage)
  }

  override fun showBitmap(bitmap: Bitmap) {
    host.wallpaperImage.setImageBitmap(bitmap)
    host.content?.logic?.stop()
  }

  override fun onAttach() {
    if (host.bitmapTarget != null) {
      if (!(host.context as Activity).isDestroyed) {
        Glide.with(host).clear(host.bitmapTarget)
      }
    }
  }

  override fun onDetach() {
    host.wallpaperImage.setImageDrawable(null)
  }
}
