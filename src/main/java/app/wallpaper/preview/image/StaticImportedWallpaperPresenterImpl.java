/*
 * Decides what the preview shows for one imported static wallpaper. Every input change (a new
 * wallpaper, the Glide toggle, attach, or a manager event for the current wallpaper) ends in
 * updateView. That method asks the manager for the PREVIEW state and then either passes the image
 * path to the view, decodes the file itself into a bitmap, or calls the view's onDetach. onAttach
 * and onDetach must be paired, so that the shared listener is added and later removed.
 */
package app.wallpaper.preview.image;

import android.graphics.Bitmap;

import app.bitmap.BitmapLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaperManager;

import kotlin.jvm.internal.Intrinsics;

public final class StaticImportedWallpaperPresenterImpl implements StaticImportedWallpaperPresenter {

    /**
     * Null until setWallpaper is called; updateView does nothing while it is null.
     */
    public StaticImportedWallpaper wallpaper;
    /**
     * True shows the image by path through the view; false decodes it here with bitmapDecoder.
     * Starts as true.
     */
    public boolean glideEnabled;
    public final WallpaperChangeListener listener;

    public final BitmapLoader bitmapDecoder;
    public final StaticImportedWallpaperManager staticImportedWallpaperManager;
    public final WallpaperView2 view;

    public StaticImportedWallpaperPresenterImpl(WallpaperView2 view, BitmapLoader bitmapDecoder, StaticImportedWallpaperManager staticImportedWallpaperManagerImpl) {
        if (bitmapDecoder == null) {
            Intrinsics.checkNotNullParameter(null, "bitmapDecoder");
            throw null;
        }
        if (staticImportedWallpaperManagerImpl == null) {
            Intrinsics.checkNotNullParameter(null, "staticImportedWallpaperLocalDataProvider");
            throw null;
        }
        this.view = view;
        this.bitmapDecoder = bitmapDecoder;
        this.staticImportedWallpaperManager = staticImportedWallpaperManagerImpl;
        // One instance for the presenter's lifetime, so the object removed in onDetach is the same
        // one that was added in onAttach.
        this.listener = new WallpaperChangeListener(this);
        this.glideEnabled = true;
    }

    @Override
    public void setWallpaper(StaticImportedWallpaper staticImportedWallpaper) {
        this.wallpaper = staticImportedWallpaper;
        updateView();
    }

    @Override
    public void setGlideEnabled(boolean enabled) {
        // An unchanged flag skips the refresh.
        if (glideEnabled == enabled) {
            return;
        }
        this.glideEnabled = enabled;
        updateView();
    }

    @Override
    public void onAttach() {
        staticImportedWallpaperManager.addListener(listener);
        // Refreshing right after registering catches up on any change made while no listener was
        // attached.
        updateView();
    }

    public final void updateView() {
        StaticImportedWallpaper staticImportedWallpaper = wallpaper;
        if (staticImportedWallpaper != null) {
            WallpaperStateInfo stateInfo =
                    staticImportedWallpaperManager.createWallpaperItem(staticImportedWallpaper, WallpaperContentPlacement.PREVIEW);

            switch (stateInfo.state) {
                case NOT_DOWNLOADED:
                    view.onDetach();
                    break;
                case DOWNLOADING:
                    view.onDetach();
                    break;
                case DOWNLOADED:
                    String imagePath = staticImportedWallpaper.imagePath;
                    if (glideEnabled) {
                        view.showPath(imagePath);
                        break;
                    }
                    // Decodes on the calling thread before handing the bitmap to the view.
                    Bitmap bitmap = bitmapDecoder.decodeFile(imagePath, null, false);
                    view.showBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDetach() {
        staticImportedWallpaperManager.removeListener(listener);
        view.onAttach();
    }
}
