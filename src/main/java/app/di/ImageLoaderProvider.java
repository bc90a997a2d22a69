package app.di;

import interactive.metadata.loading.ImagePathResolver;
import interactive.metadata.loading.assets.AssetImagePathResolver;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies image path resolution from assets. Each call returns a new AssetImagePathResolver with
 * no dependencies.
 */
public final class ImageLoaderProvider extends i_2 implements a<ImagePathResolver> {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public ImageLoaderProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public ImagePathResolver invoke() {
        return new AssetImagePathResolver();
    }
}
