/*
 * Builds file paths for wallpaper assets under the app's data directory, using one subfolder per
 * wallpaper kind with separate thumbnail and fullscreen branches. The public methods choose a
 * branch through instanceof checks on the wallpaper's class, and the first match wins. Private
 * helpers then prepend getDataDir. Any failure, including the checked NameNotFoundException from
 * the package manager, is rethrown unchanged through sneakyThrow, so the interface methods need
 * not declare it. getTypeFolder maps enum ordinals to the same folder roots.
 */
package app.wallpaper.path;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.livewallpaper.LiveWallpaper;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.evvinia.EvviNia;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

/**
 * Provides wallpaper paths from their data folder
 *
 * @param context The context used by this class to access some Android features
 *
 */
public final class DataDirWallpaperPathProvider implements WallpaperMetadataProvider {

    public final Context context;

    public DataDirWallpaperPathProvider(@NotNull Context context) {

        this.context = context;
    }

    /**
     * Returns the thumbnail path:
     * <dataDir>/<type>_wallpaper/thumbnail/<wallpaperName>/<name>.webp. For example, a static
     * wallpaper "sea" with file "blue" gives <dataDir>/static_wallpaper/thumbnail/sea/blue.webp.
     * Static and live wallpapers use fileName; parallax and interactive ones use thumbnailName.
     */
    @NotNull
    @Override
    public String getThumbnailPath(@NotNull Wallpaper wallpaper) {

        // The catch also wraps the package manager lookup inside getDataDir. A missing package
        // therefore surfaces as NameNotFoundException, even though no checked exception is
        // declared.
        try {
            String fileName;
            String wallpaperName = wallpaper.wallpaperName;

            if (wallpaper instanceof EvviNia) {
                fileName = ((EvviNia) wallpaper).fileName;
                return getDataDir(context) + "/static_wallpaper/thumbnail/" + wallpaperName + "/" + fileName + ".webp";
            }
            if (wallpaper instanceof ParallaxWallpaper) {
                fileName = ((ParallaxWallpaper) wallpaper).thumbnailName;
                return getDataDir(context) + "/parallax_wallpaper/thumbnail/" + wallpaperName + "/" + fileName + ".webp";
            }
            if (wallpaper instanceof LiveWallpaper) {
                fileName = ((LiveWallpaper) wallpaper).fileName;
                return getDataDir(context) + "/live_wallpaper/thumbnail/" + wallpaperName + "/" + fileName + ".webp";
            }
            if (wallpaper instanceof InteractiveWallpaper) {
                fileName = ((InteractiveWallpaper) wallpaper).thumbnailName;
                return getDataDir(context) + "/interactive_wallpaper/thumbnail/" + wallpaperName + "/" + fileName + ".webp";
            }

            // Reached only when none of the four classes match, so a new wallpaper class needs its
            // own branch here.
            throw new Exception("Wallpaper type not managed: " + wallpaper.getClass());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets the fullscreen file path of a wallpaper
     *
     * @param wallpaper The wallpaper to get the fullscreen file path of
     */
    @Override
    @NotNull
    public String getFullscreenPath(@NotNull Wallpaper wallpaper) {

        // Static and live results end in a file extension; the parallax result ends with the
        // folder name as given.
        try {
            String wallpaperName = wallpaper.wallpaperName;

            if (wallpaper instanceof EvviNia) {
                String fileName = ((EvviNia) wallpaper).fileName;
                return getStaticFullscreenPath(wallpaperName, fileName);
            }
            if (wallpaper instanceof ParallaxWallpaper) {
                String folderName = ((ParallaxWallpaper) wallpaper).folderName;
                return getParallaxFullscreenPath(wallpaperName, folderName);
            }
            if (wallpaper instanceof LiveWallpaper) {
                String fileName = ((LiveWallpaper) wallpaper).fileName;
                return getLiveFullscreenPath(wallpaperName, fileName);
            }
            // Interactive wallpapers have no fullscreen path here and are rejected with an
            // exception.
            if (wallpaper instanceof InteractiveWallpaper) {
                throw new Exception("You shouldn't call this method for an InteractiveWallpaper.");
            }

            throw new Exception("Wallpaper type not managed: " + wallpaper.getClass());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns exactly the same full fullscreen path as getFullscreenPath, not a bare file name. The
     * same wallpaper types are accepted and rejected.
     */
    @NotNull
    @Override
    public String getFileName(@NotNull Wallpaper wallpaper) {

        // The branches match getFullscreenPath one for one, so both methods must change together.
        try {
            String wallpaperName = wallpaper.wallpaperName;

            if (wallpaper instanceof EvviNia) {
                String fileName = ((EvviNia) wallpaper).fileName;
                return getStaticFullscreenPath(wallpaperName, fileName);
            }
            if (wallpaper instanceof ParallaxWallpaper) {
                String folderName = ((ParallaxWallpaper) wallpaper).folderName;
                return getParallaxFullscreenPath(wallpaperName, folderName);
            }
            if (wallpaper instanceof LiveWallpaper) {
                String fileName = ((LiveWallpaper) wallpaper).fileName;
                return getLiveFullscreenPath(wallpaperName, fileName);
            }
            if (wallpaper instanceof InteractiveWallpaper) {
                throw new Exception("You shouldn't call this method for an InteractiveWallpaper.");
            }

            throw new Exception("Wallpaper type not managed: " + wallpaper.getClass());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Queries the package manager on every call, with nothing cached. Flags 0 request no extra
     * package data, because only applicationInfo.dataDir is read.
     */
    public final String getDataDir(Context context) throws PackageManager.NameNotFoundException {

        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return info.applicationInfo.dataDir;
    }

    public final String getStaticFullscreenPath(String wallpaperName, String fileName) throws PackageManager.NameNotFoundException {

        // Example: wallpaper "sea" with file "blue" gives
        // <dataDir>/static_wallpaper/fullscreen/sea/blue.webp.
        return getDataDir(context) + "/static_wallpaper/fullscreen/" + wallpaperName + "/" + fileName + ".webp";
    }

    public final String getParallaxFullscreenPath(String wallpaperName, String filePath) throws PackageManager.NameNotFoundException {

        // No extension is appended. Example: wallpaper "sea" with folder "layers" gives
        // <dataDir>/parallax_wallpaper/fullscreen/sea/layers.
        return getDataDir(context) + "/parallax_wallpaper/fullscreen/" + wallpaperName + "/" + filePath;
    }

    public final String getLiveFullscreenPath(String wallpaperName, String fileName) throws PackageManager.NameNotFoundException {

        // Live fullscreens are .mp4; for example, "sea" with file "waves" gives
        // <dataDir>/live_wallpaper/fullscreen/sea/waves.mp4.
        return getDataDir(context) + "/live_wallpaper/fullscreen/" + wallpaperName + "/" + fileName + ".mp4";
    }

    /**
     * Gets the data folder of a wallpaper type.
     */
    @Override
    @NotNull
    public String getTypeFolder(@NotNull WallpaperType wallpaperType) throws PackageManager.NameNotFoundException {

        // Resolved before the switch, so a lookup failure is thrown even for the ordinals that
        // would throw anyway.
        String dataDir = getDataDir(context);
        // Switches on ordinal, so reordering the WallpaperType constants changes which folder each
        // constant maps to.
        switch (wallpaperType.ordinal()) {
            case 0:
                return dataDir + "/static_wallpaper";
            case 1:
                // Ordinal 1 has no folder and throws NotImplementedError.
                throw new NotImplementedError();
            case 2:
                return dataDir + "/live_wallpaper";
            case 3:
                return dataDir + "/parallax_wallpaper";
            case 4:
                return dataDir + "/interactive_wallpaper";
            default:
                // Any ordinal beyond 4 falls through to this exception.
                throw new NoWhenBranchMatchedException();
        }
    }

    // Rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the
        // method never actually returns.
        throw (T) thrown;
    }
}
