/*
 * Builds the dimension manager that the scaler relies on. Its bitmap decoder and resizer come from
 * the bitmap graph, not from this component.
 */
package app.imageimport;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;
import app.bitmap.BitmapResizer;

import imageimport.dimensions.DefaultImageDimensionManager;
import imageimport.dimensions.ImageDimensionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageDimensionFactory extends Lambda<ImageDimensionManager> implements Function0<ImageDimensionManager> {

    public static final ImageDimensionFactory INSTANCE = new ImageDimensionFactory();

    public ImageDimensionFactory() {
        super(0);
    }

    @Override
    public ImageDimensionManager invoke() {
        // Both collaborators are read from BitmapGraph.graphAccess, so that access point must be
        // set before this factory runs.
        BitmapLoader bitmapDecoder = BitmapGraph.graphAccess.getBitmapDecoder();
        BitmapResizer bitmapResizer = BitmapGraph.graphAccess.getBitmapResizer();

        return new DefaultImageDimensionManager(bitmapDecoder, bitmapResizer);
    }
}
