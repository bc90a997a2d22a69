/*
 * Wraps a non-null WallpaperLogic and returns its view on each getView call. A null logic throws
 * at construction.
 */
package wallpaper.ui;

import android.view.View;

public final class WallpaperView2 {
    public final WallpaperLogic logic;
    public final View getView() {
        return this.logic.getView();
    }
    public WallpaperView2(WallpaperContainer wallpaperContainer, WallpaperLogic wallpaperLogic) {
        if (wallpaperLogic != null) {
            this.logic = wallpaperLogic;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperLogic");
            throw null;
        }
    }
}
