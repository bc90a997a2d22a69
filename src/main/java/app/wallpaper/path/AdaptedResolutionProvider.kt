/*
 * Chooses asset directory names that fit the device's physical screen height. The constructor
 * reads the real display height once and resolves one directory per resolution list, so the three
 * getters return fixed strings for the provider's lifetime. The list properties sit above the init
 * block because Kotlin runs initializers in declaration order; moving init above them would leave
 * them null there.
 */
package app.wallpaper.path

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class AdaptedResolutionProvider(context: Context) : ResolutionProvider {

    private val wallpaperResolutions = listOf(
            WALLPAPER_540P,
            WALLPAPER_640P,
            WALLPAPER_720P,
            TALL_HD
    )

    private val smallResolutions = listOf(
            SMALL_540P,
            SMALL_640P
    )

    private val largeResolutions = listOf(
            LARGE_540P,
            LARGE_640P,
            HD,
            FULL_HD_TALL
    )

    private val defaultDirectoryName: String

    private val smallDirectoryName: String

    private val largeDirectoryName: String

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics measures the full display, including areas taken by system bars.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        defaultDirectoryName = matchDirectory(height, wallpaperResolutions)
        smallDirectoryName = matchDirectory(height, smallResolutions)
        largeDirectoryName = matchDirectory(height, largeResolutions)
    }

    private companion object {
        private val WALLPAPER_540P = AdaptedResolution(960, "960x540")
        private val WALLPAPER_640P = AdaptedResolution(1136, "1136x640")
        private val WALLPAPER_720P = AdaptedResolution(1280, "1280x720")
        private val TALL_HD = AdaptedResolution(1668, "1668x938")

        private val SMALL_540P = AdaptedResolution(960, "960x540")
        private val SMALL_640P = AdaptedResolution(1136, "1136x640")

        private val LARGE_540P = AdaptedResolution(960, "960x540")
        private val LARGE_640P = AdaptedResolution(1136, "1136x640")
        private val HD = AdaptedResolution(1280, "1280x720")
        private val FULL_HD_TALL = AdaptedResolution(1668, "1920x1080")
    }

    data class AdaptedResolution(
            val height: Int,
            val directoryName: String
    )

    /**
     * Returns the directory name of the adequate resolution of a given resolution or resolutions [list].
     */
    fun matchDirectory(height: Int, list: List<AdaptedResolution>): String {
        /**
         * Returns the first entry whose height is at least the device height, or the last entry
         * when none is. Example: a 1200-pixel height skips 960 and 1136 and picks "1280x720" from
         * the static list, while the live list reaches its last index and yields "1136x640".
         */
        list.forEachIndexed { index, resolution ->
            if (height <= resolution.height || index == list.lastIndex) {
                return resolution.directoryName
            }
        }
        /**
         * Reached only for an empty list.
         */
        throw IllegalStateException("No adapted resolution match the device resolution.")
    }

    override fun getParallaxResolution() = largeDirectoryName
    override fun getLiveResolution() = smallDirectoryName
    override fun getStaticResolution() = defaultDirectoryName
}
