package app.parallax;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;

import m.x.c.i_2;

/**
 * Returns whatever BitmapGraph.companion.getBitmapLoader() yields on each invoke; INSTANCE is the
 * one shared factory.
 */
public final class SensorProviderFactory extends i_2 implements m.x.b.a<BitmapLoader> {
    public static final SensorProviderFactory INSTANCE = new SensorProviderFactory();
    public SensorProviderFactory() {
        super(0);
    }

    @Override // m.x.b.a
    public BitmapLoader invoke() {
        return BitmapGraph.graphAccess.getBitmapDecoder();
    }
}
