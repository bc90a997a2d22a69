/*
 * Sets EvviNia or imported static wallpapers as the device wallpaper off the main thread and posts
 * the outcome to the main thread. The public applyWallpaper starts a new thread and decodes the
 * image file, using the FULLSCREEN static image path for EvviNia. It then hands the bitmap to the
 * private overload, which calls WallpaperManager. Both success and failure are posted as a
 * NotifyCallbacksRunnable, carrying the result and target, through a main-looper Handler.
 */
package app.wallpaper.setter

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.bitmap.BitmapLoader
import app.wallpaper.download.WallpaperContent
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.model.Wallpaper
import app.wallpaper.staticimport.StaticImportedWallpaper
import app.wallpaper.evvinia.EvviNia
import app.wallpaper.evvinia.EvviNiaRepository
import java.io.IOException
import kotlin.concurrent.thread

class WallpaperSetter2(
  private val bitmapDecoder: BitmapLoader,
  private val evviNiaLocalDataProvider: EvviNiaRepository,
  private val wallpaperManager: WallpaperManager
) : WallpaperSetter {

  @JvmField val listeners = mutableListOf<WallpaperSetter.SetCallback>()
  private val handler = Handler(Looper.getMainLooper())

  override fun applyWallpaper(wallpaper: Wallpaper, target: WallpaperSetter.ScreenTarget) {
    thread {
      try {
        when (wallpaper) {
          is EvviNia -> {
            val bitmap = bitmapDecoder.decodeFile(
              (evviNiaLocalDataProvider.getWallpaperState(wallpaper, WallpaperContentPlacement.FULLSCREEN).content as WallpaperContent.Static).imagePath, null, false)
            applyWallpaper(wallpaper.wallpaperId, bitmap, target)
          }
          is StaticImportedWallpaper -> {
            val bitmap = bitmapDecoder.decodeFile(wallpaper.imagePath, null, false)
            applyWallpaper(wallpaper.wallpaperId, bitmap, target)
          }
          else -> error("Not supported wallpaper type")
        }
      } catch (e: RuntimeException) {
        // A RuntimeException from decoding, from the Static cast or from an unsupported wallpaper
        // type lands here and is posted as a failure for the requested target.
        Log.e("SetWallpaperManagerImpl", "Fail to set wallpaper on the screen.", e)
        handler.post(NotifyCallbacksRunnable(this, false, target))
      }
    }
  }

  override fun removeCallback(listener: WallpaperSetter.SetCallback) {
    listeners.remove(listener)
  }

  override fun addCallback(listener: WallpaperSetter.SetCallback) {
    when {
      listeners.contains(listener) -> return
      else -> listeners.add(listener)
    }
  }

  private fun applyWallpaper(wallpaperId: String, bitmap: Bitmap, target: WallpaperSetter.ScreenTarget) {
    val success = try {
      when {
        // On API 24 and later, the flagged setBitmap call targets one screen and returns a
        // wallpaper id, with 0 read as failure. The combined target and older versions use plain
        // setBitmap, which returns nothing, so they count as success unless it throws an
        // IOException, which yields false.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> when (target) {
          WallpaperSetter.ScreenTarget.HOME_SCREEN -> wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM) != 0
          WallpaperSetter.ScreenTarget.LOCK_SCREEN -> wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK) != 0
          WallpaperSetter.ScreenTarget.HOME_AND_LOCK_SCREEN -> {
            wallpaperManager.setBitmap(bitmap)
            true
          }
        }
        else -> {
          wallpaperManager.setBitmap(bitmap)
          true
        }
      }
    } catch (e: IOException) {
      Log.e("SetWallpaperManagerImpl", "Fail to set wallpaper with ID $wallpaperId on the screen.")
      false
    }
    handler.post(NotifyCallbacksRunnable(this, success, target))
  }
}
