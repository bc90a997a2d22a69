package app.livewallpaper;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;
import m.x.c.h;

/**
 * A downloadable live wallpaper. getType always reports LIVE, and fileName and thumbnailName are
 * never null after construction.
 */
public final class LiveWallpaper extends Wallpaper {
    public final String fileName;
    public final String thumbnailName;

    public LiveWallpaper(String str, String str2, WallpaperAccess wallpaperAccess, String str3, String str4) {
        // Java requires the super call first, so the base constructor receives the arguments
        // before any null check here runs.
        super(str, str2, wallpaperAccess);
        if (str == null) {
            h.f("id");
            throw null;
        } else if (str2 == null) {
            h.f("categoryLocation");
            throw null;
        } else if (wallpaperAccess == null) {
            h.f("status");
            throw null;
        } else if (str3 == null) {
            h.f("fileName");
            throw null;
        } else if (str4 != null) {
            this.fileName = str3;
            this.thumbnailName = str4;
        } else {
            h.f("thumbnailName");
            throw null;
        }
    }

    @Override // app.wallpaper.model.Wallpaper
    public WallpaperType getType() {
        return WallpaperType.LIVE;
    }
}
