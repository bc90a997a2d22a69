/*
 * Builds fullscreen, download and thumbnail URLs by choosing a path from the wallpaper's concrete
 * type and appending it to the base URL read from resources at construction. Fullscreen and
 * download paths ask the resolution provider on each call; thumbnails use a fixed 480x270 size.
 */
package app.wallpaper.path;

import android.content.Context;

import com.approver.wallpaper.R;

import app.wallpaper.interactive2.InteractiveWallpaper;
import app.livewallpaper.LiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.evvinia.EvviNia;

public final class WallpaperUrlResolver implements WallpaperUrlProvider {
    public final ResolutionProvider resolutionProvider;
    // Content host base URL, a setting (R.string.content_base_url).
    public final String baseUrl;

    @Override
    public String getFullscreenUrl(Wallpaper wallpaper) {
        // Each supported type maps to one path and extension: EvviNia to a static webp,
        // ParallaxWallpaper to a zip and LiveWallpaper to an mp4. Every other type throws, so null
        // is never returned.
        String url = null;
        if (wallpaper instanceof EvviNia) {
            url = this.buildStaticUrl(wallpaper.wallpaperName, ((EvviNia)wallpaper).fileName);
        } else if (wallpaper instanceof ParallaxWallpaper) {
            url = this.buildParallaxUrl(wallpaper.wallpaperName, ((ParallaxWallpaper)wallpaper).folderName);
        } else if (wallpaper instanceof LiveWallpaper) {
            url = this.buildLiveUrl(wallpaper.wallpaperName, ((LiveWallpaper)wallpaper).fileName);
        } else {
            if (wallpaper instanceof InteractiveWallpaper) {
                // This is a checked java.lang.Exception, so catch (RuntimeException) will not stop
                // it; the leading throw only tells the compiler the branch ends, as sneakyThrow
                // never returns.
                throw sneakyThrow(new Exception("You shouldn't call this method for an InteractiveWallpaper."));
            }

            // A null wallpaper fails every instanceof test and reaches this branch, where
            // wallpaper.getClass() throws NullPointerException before the Exception is built.
            throw sneakyThrow(new Exception("Wallpaper type not managed: " + wallpaper.getClass()));
        }
        return url;
    }

    @Override
    public String getDownloadUrl(Wallpaper wallpaper) {
        String url = null;

        // Gives the same URLs as getFullscreenUrl for every supported type; InteractiveWallpaper
        // gets the generic not-managed message here.
        if (wallpaper instanceof EvviNia) {
            url = this.buildStaticUrl(wallpaper.wallpaperName, ((EvviNia)wallpaper).fileName);
        } else if (wallpaper instanceof ParallaxWallpaper) {
            url = this.buildParallaxUrl(wallpaper.wallpaperName, ((ParallaxWallpaper)wallpaper).folderName);
        } else if (wallpaper instanceof LiveWallpaper) {
            url = this.buildLiveUrl(wallpaper.wallpaperName, ((LiveWallpaper)wallpaper).fileName);
        } else {
            throw sneakyThrow(new Exception("Wallpaper type not managed: " + wallpaper.getClass()));
        }

        return url;
    }

    @Override
    public String getThumbnailUrl(Wallpaper wallpaper) {
        String url = null;

        // EvviNia thumbnails use fileName, while the other three types use thumbnailName; with
        // baseUrl "B", name "n" and fileName "f" the static result is
        // Bstatic_wallpaper/thumbnail/480x270/n/f.webp.
        if (wallpaper instanceof EvviNia) {
            url = baseUrl + "static_wallpaper/thumbnail/480x270/" + wallpaper.wallpaperName + '/' + ((EvviNia)wallpaper).fileName + ".webp";
        } else if (wallpaper instanceof ParallaxWallpaper) {
            url = baseUrl + "parallax_wallpaper/thumbnail/480x270/" + wallpaper.wallpaperName + '/' + ((ParallaxWallpaper)wallpaper).thumbnailName + ".webp";
        } else if (wallpaper instanceof LiveWallpaper) {
            url = baseUrl + "live_wallpaper/thumbnail/480x270/" + wallpaper.wallpaperName + '/' + ((LiveWallpaper)wallpaper).thumbnailName + ".webp";
        } else if (wallpaper instanceof InteractiveWallpaper) {
            url = baseUrl + "interactive_wallpaper/thumbnail/480x270/" + wallpaper.wallpaperName + '/' + ((InteractiveWallpaper)wallpaper).thumbnailName + ".webp";
        } else {
            throw sneakyThrow(new Exception("Wallpaper type not managed: " + wallpaper.getClass()));
        }

        return url;
    }

    /**
     * baseUrl is joined without a separator, so it must end with a slash; resolution R, name n and
     * folder d give parallax_wallpaper/fullscreen/R/n/d.zip after the base.
     */
    public final String buildParallaxUrl(String wallpaperName, String folderName) {
        return baseUrl + "parallax_wallpaper/fullscreen/" + resolutionProvider.getParallaxResolution() + '/' + wallpaperName + '/' + folderName + ".zip";
    }

    public final String buildStaticUrl(String wallpaperName, String fileName) {
        return baseUrl + "static_wallpaper/fullscreen/" + resolutionProvider.getStaticResolution() + '/' + wallpaperName + '/' + fileName + ".webp";
    }

    public final String buildLiveUrl(String wallpaperName, String fileName) {
        return baseUrl + "live_wallpaper/fullscreen/" + resolutionProvider.getLiveResolution() + '/' + wallpaperName + '/' + fileName + ".mp4";
    }

    public WallpaperUrlResolver(Context context) {
        this.resolutionProvider = new AdaptedResolutionProvider(context);
        this.baseUrl = context.getString(R.string.content_base_url);
    }

    // Throws the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the Throwable is rethrown unchanged whatever its
        // type, and the method never completes normally.
        throw (T) thrown;
    }
}
