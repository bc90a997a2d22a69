/*
 * A zero-argument Kotlin function whose invoke reads BitmapGraph.graphAccess on every call and
 * returns its bitmap decoder. INSTANCE is a ready-made instance, and super(0) records arity zero.
 */
package app.parallax;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;

import kotlin.jvm.internal.Lambda;

public final class SensorProviderFactory extends Lambda<BitmapLoader> implements kotlin.jvm.functions.Function0<BitmapLoader> {
    public static final SensorProviderFactory INSTANCE = new SensorProviderFactory();
    public SensorProviderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public BitmapLoader invoke() {
        return BitmapGraph.graphAccess.getBitmapDecoder();
    }
}
