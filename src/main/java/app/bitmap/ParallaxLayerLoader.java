/*
 * Turns a ParallaxWallpaper into a ParallaxConfig by reading its folder's metadata.json,
 * collecting each layer entry as a LayerConfig, then mapping each entry's index to a back, middle
 * or front position with a .webp path under the same folder. The data directory is resolved once
 * in the constructor, and getWallpaperFolder builds every folder path from it. Every failure,
 * checked or not, leaves loadParallax through sneakyThrow unwrapped, and only a complete config is
 * stored in the cache under the wallpaper id.
 */
package app.bitmap;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.parallax2.ParallaxConfig;
import app.parallax2.ParallaxLayer;
import app.parallax2.ParallaxLoader;
import app.parallax2.ParallaxWallpaper;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads metadata.json from the wallpaper folder and caches the parsed config per wallpaper id for
 * the loader's lifetime.
 */
public final class ParallaxLayerLoader implements ParallaxLoader {

    /**
     * Application data directory taken from the package info and fixed for the loader's life;
     * every wallpaper and layer path starts with it.
     */
    @NonNull
    public final String dataDir;

    /**
     * Keyed by wallpaperId rather than by folder, so two wallpapers sharing an id share one config
     * even if their folders differ; holds only configs that parsed completely.
     */
    @NonNull
    public final HashMap<String, ParallaxConfig> cache;

    /**
     * A failed package lookup escapes the constructor, so no loader exists without a data
     * directory.
     */
    public ParallaxLayerLoader(@NonNull Context context) {
        try {
            // getPackageInfo declares the checked NameNotFoundException; sneakyThrow passes it on
            // undeclared.
            String pathDir = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
            this.dataDir = pathDir;
            this.cache = new HashMap<>();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public ParallaxConfig loadParallax(ParallaxWallpaper parallaxWallpaper) {
        try {
            ParallaxConfig config = null;
            // Entries are never removed, so file changes after the first load are not seen.
            if (cache.containsKey(parallaxWallpaper.wallpaperId)) {
                config = cache.get(parallaxWallpaper.wallpaperId);
            } else {
                // This folder path is the same one getWallpaperFolder builds again for each layer
                // below.
                String wallpaperFolder = this.getWallpaperFolder(parallaxWallpaper.wallpaperName, parallaxWallpaper.folderName);
                String metadataPath = wallpaperFolder + "/metadata.json";
                FileInputStream metadataFile = new FileInputStream(metadataPath);
                // The whole file is read into one buffer and decoded as UTF-8 before any JSON
                // parsing starts.
                byte[] buffer = new byte[metadataFile.available()];
                metadataFile.read(buffer);
                metadataFile.close();
                Charset charset = Charsets.UTF_8;
                String jsonString = new String(buffer, charset);
                // Missing keys or wrong types make org.json throw JSONException, which escapes
                // undeclared through sneakyThrow.
                JSONObject metadata = new JSONObject(jsonString);
                // The ratio is narrowed from double to float and stored unchanged in the config.
                float ratio = (float) metadata.getDouble("ratio");
                JSONArray layers = metadata.getJSONArray("layers");
                int n = layers.length();
                // All entries are read into LayerConfig objects first, so a missing or mistyped
                // key in any entry fails before any ParallaxLayer is built.
                ArrayList<LayerConfig> layersData = new ArrayList<>();
                for (int i = 0; i < n; ++i) {
                    JSONObject layer = layers.getJSONObject(i);
                    String fileNameRaw = layer.getString("name");
                    float speed = (float) layer.getDouble("speed");
                    // The two percent offsets pass through unchanged as the offsetX and offsetY of
                    // the built layer.
                    float percent_offset_x = (float) layer.getDouble("percent_offset_x");
                    float percent_offset_y = (float) layer.getDouble("percent_offset_y");
                    int layer_index = layer.getInt("layer_index");
                    layersData.add(
                            new LayerConfig(fileNameRaw, speed, percent_offset_x, percent_offset_y, layer_index)
                    );
                }
                // Keyed by position, so two layers with the same layer_index keep only the last
                // one read.
                Map<ParallaxLayer.LayerPosition, ParallaxLayer> parallaxLayers = new HashMap<>();
                for (LayerConfig layer : layersData) {
                    ParallaxLayer.LayerPosition layerPosition;
                    // layer_index must be 0, 1 or 2 (back, middle, front); any other value fails
                    // the whole load.
                    switch (layer.layerIndex) {
                        case 0:
                            layerPosition = ParallaxLayer.LayerPosition.LAYER_BACK;
                            break;
                        case 1:
                            layerPosition = ParallaxLayer.LayerPosition.LAYER_MIDDLE;
                            break;
                        case 2:
                            layerPosition = ParallaxLayer.LayerPosition.LAYER_FRONT;
                            break;
                        default:
                            // This checked Exception is caught by the outer catch and rethrown as
                            // it is, so callers see it with this message rather than inside a
                            // wrapper.
                            throw new Exception("This layer index is not managed: " + layer.layerIndex);
                    }
                    // The metadata name carries no extension, e.g. name sky gives the folder path
                    // plus /sky.webp.
                    String layerFilePath = this.getWallpaperFolder(
                            parallaxWallpaper.wallpaperName,
                            parallaxWallpaper.folderName

                    ) + '/' + layer.fileName + ".webp";
                    parallaxLayers.put(
                            layerPosition,
                            new ParallaxLayer(
                                    layerPosition,
                                    layerFilePath,
                                    layer.speed,
                                    layer.offsetX,
                                    layer.offsetY
                            )
                    );
                }

                // The map holds one layer per distinct position met: an empty layers array gives
                // an empty map, and entries with indices 0, 1 and 2 give all three positions.
                config = new ParallaxConfig(ratio, parallaxLayers);
                // Cached only after every layer parsed, so a failed load is tried again on the
                // next call.
                cache.put(parallaxWallpaper.wallpaperId, config);
            }
            // On a cache hit the stored object itself is returned, so every caller asking for one
            // id shares the same config.
            return config;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Plain string join with no checks; a null name or folder becomes the text null inside the
     * path.
     */
    public final String getWallpaperFolder(String wallpaperName, String folderName) {
        // Example: dataDir/parallax_wallpaper/fullscreen/name/folder, with wallpaperName first and
        // folderName below it.
        return dataDir + "/parallax_wallpaper/fullscreen/" + wallpaperName + "/" + folderName;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns normally; T is inferred as an unchecked type at the call site, so no
        // throws clause is needed, and the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) throwable;
    }

    /**
     * Raw values of one metadata layer entry, before the index is mapped to a position.
     */
    public static final class LayerConfig {
        @NonNull
        public final String fileName;
        public final float speed;
        public final float offsetX;
        public final float offsetY;
        /**
         * Any int is accepted here; the 0 to 2 range is checked only when loadParallax maps it to
         * a position.
         */
        public final int layerIndex;

        public LayerConfig(
                @NonNull String fileName,
                float speed,
                float offsetX,
                float offsetY,
                int layerIndex
        ) {
            this.fileName = fileName;
            this.speed = speed;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.layerIndex = layerIndex;
        }
    }
}
