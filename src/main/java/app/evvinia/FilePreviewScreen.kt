/*
 * Shows a wallpaper file in the EvviNiaView's image view, through Glide when glideEnabled is set
 * or by decoding a bitmap directly otherwise, and later clears the Glide target or blanks the
 * image.
 */
package app.evvinia

import android.app.Activity
import com.bumptech.glide.Glide
import java.io.File

class FilePreviewScreen(
  private val view: EvviNiaView
) : EvviNiaScreen {

  override fun showImage(wallpaperFilePath: String) {
    // check throws IllegalStateException for a missing file before any loading starts.
    check(File(wallpaperFilePath).exists()) { "Image does not exist: $wallpaperFilePath" }
    if (view.glideEnabled) {
      view.target = view.glideRequest.apply {
        load(wallpaperFilePath)
      }.clone().into(view.imageView)
    } else {
      val bitmap = EvviNiaView.bitmapDecoderOf(view).decodeFile(wallpaperFilePath, null, false)
      view.imageView.setImageBitmap(bitmap)
      view.pair?.logic?.stop()
    }
  }

  override fun showError() {
    if (view.target != null) {
      if (!(view.context as Activity).isDestroyed) {
        Glide.with(view).clear(view.target)
      }
    }
  }

  override fun showContent() {
    view.imageView.setImageDrawable(null)
  }
}
