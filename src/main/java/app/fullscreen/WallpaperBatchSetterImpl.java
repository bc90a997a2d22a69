package app.fullscreen;

import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WallpaperBatchSetterImpl implements WallpaperBatchSetter {

    public final WallpaperContentLoader contentProvider;

    public WallpaperBatchSetterImpl(WallpaperContentLoader wallpaperContentProvider) {

        contentProvider = wallpaperContentProvider;
    }

    /**
     * Batch downloads all fullscreens for the given list of wallpapers.
     *
     * @param wallpapers List of wallpapers to download.
     * @param wallpaperCount Max count of wallpapers to download.
     */
    @Override
    public void applyWallpapers(@NotNull List<? extends Wallpaper> wallpapers, int wallpaperCount) {

        WallpaperContentPlacement type = WallpaperContentPlacement.FULLSCREEN;
        List<Wallpaper> selectedWallpapers = new ArrayList<>();
        // The limit drops by one for each wallpaper with status ordinal 1. For example, with
        // wallpaperCount 3 and statuses 1, 2, 2, 2, the limit becomes 2 and the first two
        // ordinal-2 wallpapers are queued.
        int max = wallpaperCount;
        int count = 0;

        for (Wallpaper wallpaper : wallpapers) {
            // Status ordinal 2 queues the wallpaper, ordinal 1 lowers the target count
            int status = contentProvider.getDownloadHolder(wallpaper, type).state.ordinal();
            switch (status) {
                case 2:
                    selectedWallpapers.add(wallpaper);
                    count++;
                    break;
                case 1:
                    max--;
                    continue;
                default:
                    continue;
            }
            // The limit is only checked after a wallpaper is queued. If wallpaperCount is 0 or
            // less, one wallpaper is still queued before the loop stops.
            if (count >= max) {
                break;
            }
        }

        // Downloads start only after selection ends, so starting them cannot change the statuses
        // read during selection.
        for (Wallpaper wallpaper : selectedWallpapers) {
            contentProvider.startDownload(wallpaper, type);
        }
    }
}
