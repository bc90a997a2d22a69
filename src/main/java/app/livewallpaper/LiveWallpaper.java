/*
 * A Wallpaper of type LIVE that also carries a file name and a thumbnail name. Its constructor
 * passes id, category location and access to the base class, then rejects a null in any of the
 * five arguments.
 */
package app.livewallpaper;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;
import kotlin.jvm.internal.Intrinsics;

public final class LiveWallpaper extends Wallpaper {
    public final String fileName;
    public final String thumbnailName;

    public LiveWallpaper(String str, String str2, WallpaperAccess wallpaperAccess, String str3, String str4) {
        // Java requires the superclass call first, so the base class receives the three shared
        // values before any of them is checked for null.
        super(str, str2, wallpaperAccess);
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "categoryLocation");
            throw null;
        } else if (wallpaperAccess == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        } else if (str3 == null) {
            Intrinsics.checkNotNullParameter(null, "fileName");
            throw null;
        } else if (str4 != null) {
            // Both names are set only when all five arguments are non-null; otherwise construction
            // ends with an exception naming the first null parameter in argument order.
            this.fileName = str3;
            this.thumbnailName = str4;
        } else {
            Intrinsics.checkNotNullParameter(null, "thumbnailName");
            throw null;
        }
    }

    @Override // app.wallpaper.model.Wallpaper
    public WallpaperType getType() {
        return WallpaperType.LIVE;
    }
}
