/*
 * Contract between the imported-wallpaper view and its presenter: content, loading mode and window
 * lifecycle.
 */
package app.wallpaper.preview.image;

import app.wallpaper.staticimport.StaticImportedWallpaper;

public interface StaticImportedWallpaperPresenter {

    void setWallpaper(StaticImportedWallpaper staticImportedWallpaper);

    void setGlideEnabled(boolean enabled);

    void onAttach();

    void onDetach();

}
