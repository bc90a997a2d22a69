/*
 * The constructor parses catalog.json once: wallpapers go into an insertion-ordered map by id,
 * then each category resolves its id list against that map, and any failure is wrapped in one
 * IllegalStateException. refresh then builds the CategoryList, swapping the catalog's import
 * category contents for the images currently reported by staticImportedSource. The repository
 * registers with CropManager only after that first refresh, so categoryList is set before any
 * onCropped call triggers another rebuild. getWallpaper builds a prefixed id from its path and
 * looks up any other id in the map.
 */
package app.wallpaper;

import android.content.Context;

import app.livewallpaper.LiveWallpaper;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.crop.CropManager;
import app.wallpaper.evvinia.EvviNia;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.path.CategoryList;
import app.wallpaper.path.WallpaperCategory;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.staticimport.StaticImportedSource;
import app.wallpaper.staticimport.StaticImportedWallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalog: categories and wallpapers read from the data file shipped in the assets
 * (catalog.json), plus the "image_import" category, filled with the cropped imported images.
 * A crop, or a refresh, rebuilds the category list.
 */
public final class WallpaperRepositoryImpl implements WallpaperRepository, CropManager.CropListener {

    public static final String CATALOG_FILE = "catalog.json";
    public static final String IMPORT_CATEGORY_ID = "image_import";

    public final StaticImportedSource staticImportedSource;
    /**
     * A LinkedHashMap keeps catalog order; a duplicate id replaces the earlier object but keeps
     * the first one's position.
     */
    public final Map<String, Wallpaper> wallpapers = new LinkedHashMap<>();
    /**
     * The catalog order of categories, with the import category's catalog list as a placeholder
     * that refresh replaces.
     */
    public final List<WallpaperCategory> bundledCategories = new ArrayList<>();
    /**
     * Replaced wholesale by each refresh, so a reader holding an older CategoryList keeps seeing
     * the old contents.
     */
    public CategoryList categoryList;

    public WallpaperRepositoryImpl(Context context, StaticImportedSource staticImportedSource, CropManager cropManager) {
        this.staticImportedSource = staticImportedSource;
        try {
            JSONObject catalog = new JSONObject(readAsset(context, CATALOG_FILE));
            JSONArray wallpaperArray = catalog.getJSONArray("wallpapers");
            for (int i = 0; i < wallpaperArray.length(); i++) {
                Wallpaper wallpaper = toWallpaper(wallpaperArray.getJSONObject(i));
                wallpapers.put(wallpaper.wallpaperId, wallpaper);
            }
            JSONArray categoryArray = catalog.getJSONArray("categories");
            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject category = categoryArray.getJSONObject(i);
                List<Wallpaper> categoryWallpapers = new ArrayList<>();
                // optJSONArray returns null when the key is missing, which yields an empty
                // category instead of an error.
                JSONArray ids = category.optJSONArray("wallpapers");
                for (int j = 0; ids != null && j < ids.length(); j++) {
                    Wallpaper wallpaper = wallpapers.get(ids.getString(j));
                    if (wallpaper == null) {
                        // Thrown inside the try, so the catch below wraps it, and this message
                        // ends up as the cause.
                        throw new IllegalStateException("Unknown wallpaper id in " + CATALOG_FILE + ": " + ids.getString(j));
                    }
                    categoryWallpapers.add(wallpaper);
                }
                bundledCategories.add(new WallpaperCategory(category.getString("id"), categoryWallpapers));
            }
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot read " + CATALOG_FILE, exception);
        }
        refresh();
        cropManager.addListener(this);
    }

    public static Wallpaper toWallpaper(JSONObject json) throws Exception {
        String id = json.getString("id");
        String name = json.getString("name");
        // Access is always FREE; nothing in the JSON can change it.
        WallpaperAccess access = WallpaperAccess.FREE;
        // The type chooses the class and the keys required, e.g. a parallax entry needs folder and
        // thumbnail, and a static entry needs only file.
        switch (json.getString("type")) {
            case "static":
                return new EvviNia(id, name, access, json.getString("file"));
            case "live":
                return new LiveWallpaper(id, name, access, json.getString("file"), json.getString("thumbnail"));
            case "parallax":
                return new ParallaxWallpaper(id, name, access, json.getString("folder"), json.getString("thumbnail"));
            case "interactive":
                return new InteractiveWallpaper(id, name, access, json.getString("folder"), json.getString("thumbnail"));
            default:
                throw new IllegalStateException("Unknown wallpaper type: " + json.getString("type"));
        }
    }

    public static String readAsset(Context context, String path) throws Exception {
        try (InputStream input = context.getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at the end of the stream, and the asset is copied in 4096-byte
            // chunks until then.
            while ((read = input.read(buffer)) >= 0) {
                output.write(buffer, 0, read);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void refresh() {
        List<WallpaperCategory> categories = new ArrayList<>();
        for (WallpaperCategory category : bundledCategories) {
            // The import category appears only if the catalog lists the id image_import; without
            // it, imported images are never listed and matches always returns false.
            if (IMPORT_CATEGORY_ID.equals(category.categoryId)) {
                // The imported list is fetched once per refresh and held until the next one.
                categories.add(new WallpaperCategory(IMPORT_CATEGORY_ID, staticImportedSource.getWallpapers()));
            } else {
                categories.add(category);
            }
        }
        categoryList = new CategoryList(categories);
    }

    @Override
    public List<Wallpaper> getWallpapers(String id) {
        // Linear scan where the first category with a matching id wins; an unknown id gives an
        // empty immutable list.
        for (WallpaperCategory category : categoryList.categories) {
            if (category.categoryId.equals(id)) {
                return category.getWallpapers();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public boolean matches(StaticImportedWallpaper wallpaper) {
        // Compares ids only against the snapshot from the last refresh, so an image imported since
        // then does not match.
        for (Wallpaper imported : getWallpapers(IMPORT_CATEGORY_ID)) {
            if (imported.wallpaperId.equals(wallpaper.wallpaperId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Wallpaper getWallpaper(String wallpaperId) {
        // A prefixed id is resolved from the path after the prefix rather than from the catalog,
        // e.g. the prefix followed by a path gives fromInternalStoragePath of that path.
        if (wallpaperId.startsWith(StaticImportedWallpaper.ID_PREFIX)) {
            return StaticImportedWallpaper.fromInternalStoragePath(wallpaperId.substring(StaticImportedWallpaper.ID_PREFIX.length()));
        }
        // Returns null for an id missing from the catalog.
        return wallpapers.get(wallpaperId);
    }

    @Override
    public CategoryList getCategoryList() {
        return categoryList;
    }

    @Override
    public void onCropped(String imageFilePath) {
        // The file path is not used; every crop triggers a full rebuild of the category list.
        refresh();
    }
}
