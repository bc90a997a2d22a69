/*
 * Reads metadata.json for one wallpaper folder from the app's assets, decodes it as UTF-8 JSON and
 * builds a MetadataConfig from its required keys. The asset manager is taken from the context
 * once, at construction. Any failure, whether a missing file, malformed JSON, an absent key or an
 * unknown side name, is rethrown as the original exception and is not wrapped.
 */
package interactive.metadata.loading.assets;

import android.content.Context;
import android.content.res.AssetManager;

import interactive.metadata.loading.MetadataConfig;
import interactive.metadata.loading.MetadataLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssetMetadataLoader implements MetadataLoader {
    public final AssetManager assets;

    public AssetMetadataLoader(Context context) {
        assets = context.getAssets();
    }

    @Override
    public MetadataConfig load(String categoryLocation, String folderName) {
        try {
            String assetFilePath =
                    "interactive_wallpaper/" + categoryLocation + "/" + folderName + "/metadata.json";
            InputStream assetInputStream = assets.open(assetFilePath);
            byte[] buffer = new byte[assetInputStream.available()];
            assetInputStream.read(buffer);
            assetInputStream.close();

            // getInt and getBoolean throw if a key is missing or its value cannot be converted to
            // the requested type.
            JSONObject metadataJsonObject = new JSONObject(new String(buffer, Charsets.UTF_8));
            int speed = metadataJsonObject.getInt("speed");
            int maxDirectionAngle = metadataJsonObject.getInt("max_direction_angle");
            int initialElementsNumber = metadataJsonObject.getInt("initial_elements_number");
            int maxElements = metadataJsonObject.getInt("max_elements");
            int minElements = metadataJsonObject.getInt("min_elements");
            int delayBetweenGenInMilli =
                    metadataJsonObject.getInt("delay_between_generations_in_milli");
            int delayBeforeFadeOutInMilli =
                    metadataJsonObject.getInt("delay_before_off_element_fade_out_in_milli");
            boolean areAssetsToRotate = metadataJsonObject.getBoolean("rotate_assets");
            // The key is generation_side, in the singular. valueOf is case-sensitive and throws
            // IllegalArgumentException for any other name, e.g. ["LEFT","TOP"] gives [LEFT, TOP].
            JSONArray jsonOfSides = metadataJsonObject.getJSONArray("generation_side");
            List<MetadataConfig.Side> generationSides = new ArrayList<>();
            int length = jsonOfSides.length();
            for (int i = 0; i < length; i++) {
                String generationSideStr = jsonOfSides.getString(i);
                generationSides.add(MetadataConfig.Side.valueOf(generationSideStr));
            }

            return new MetadataConfig(
                    speed,
                    generationSides,
                    maxDirectionAngle,
                    initialElementsNumber,
                    maxElements,
                    minElements,
                    delayBetweenGenInMilli,
                    delayBeforeFadeOutInMilli,
                    areAssetsToRotate
            );
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (IOException, JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so any throwable, checked or not, passes through
        // unchanged; the RuntimeException return type lets the call site use throw and end without
        // a return.
        throw (T) thrown;
    }
}
