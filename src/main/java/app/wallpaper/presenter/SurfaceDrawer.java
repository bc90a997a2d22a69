/*
 * Draws an Android View straight onto a wallpaper engine's surface. It locks the engine's
 * SurfaceHolder canvas, lets the view draw into it, and posts the canvas back. When lockCanvas
 * returns null, as it does when the surface is not ready, the frame is skipped without drawing.
 */
package app.wallpaper.presenter;

import android.graphics.Canvas;
import android.view.View;

import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperService;

public final class SurfaceDrawer implements ViewDrawer {

    public final WallpaperService.WallpaperEngine engine;

    @Override
    public void draw(View view) {
        if (view != null) {
            Canvas lockCanvas = this.engine.getSurfaceHolder().lockCanvas();
            if (lockCanvas != null) {
                view.draw(lockCanvas);
                // Unlock and post must pair with the earlier lock, otherwise the surface stays
                // locked for later frames.
                this.engine.getSurfaceHolder().unlockCanvasAndPost(lockCanvas);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public SurfaceDrawer(WallpaperService.WallpaperEngine engine) {
        this.engine = engine;
    }
}
