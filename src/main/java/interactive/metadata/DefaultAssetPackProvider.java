/*
 * A zero-argument Kotlin function that fetches the bitmap loader through the graph's static
 * accessor on every call and does not keep it.
 */
package interactive.metadata;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BitmapLoader} held by the {@link BitmapGraph}.
 */
public final class DefaultAssetPackProvider extends Lambda<BitmapLoader> implements Function0<BitmapLoader> {
    /**
     * A single shared instance, since the provider holds no state.
     */
    public static final DefaultAssetPackProvider instance = new DefaultAssetPackProvider();

    public DefaultAssetPackProvider() {
        super(0);
    }

    @Override public BitmapLoader invoke() {
        return BitmapGraph.graphAccess.getBitmapDecoder();
    }
}
