package app.wallpaper.path;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaper;

import java.util.List;

/**
 * PresenterFactory takes this type from ServiceLocator.getCatalogManager.
 */
public interface WallpaperRepository {
    /**
     * Refresh all catalog category
     */
    void refresh();

    /**
     * Return the [Wallpaper]s known for the given id
     */
    public List<Wallpaper> getWallpapers(String id);

    public boolean matches(StaticImportedWallpaper wallpaper);

    public Wallpaper getWallpaper(String wallpaperId);

    public CategoryList getCategoryList();
}
