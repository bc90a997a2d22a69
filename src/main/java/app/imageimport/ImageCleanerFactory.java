/*
 * Builds the scaler that import uses to bound picked bitmaps. It wraps the component's image
 * dimension manager in a LimitedBitmapScaler.
 */
package app.imageimport;

import imageimport.dimensions.ImageDimensionManager;
import imageimport.scaling.BitmapScaler;
import imageimport.scaling.LimitedBitmapScaler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageCleanerFactory extends Lambda<BitmapScaler> implements Function0<BitmapScaler> {

    public static final ImageCleanerFactory INSTANCE = new ImageCleanerFactory();

    public ImageCleanerFactory() {
        super(0);
    }

    @Override
    public BitmapScaler invoke() {

        // The first getValue on this Lazy runs ImageDimensionFactory, so building the scaler also
        // builds the dimension manager.
        ImageDimensionManager imageDimensionManager =
                (ImageDimensionManager) ImageImportComponent.instance.imageDimensionManager.getValue();

        return new LimitedBitmapScaler(imageDimensionManager);
    }
}
