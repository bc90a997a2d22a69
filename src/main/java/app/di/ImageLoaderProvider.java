/*
 * Zero-argument Kotlin function returning a new AssetImagePathResolver, typed as
 * ImagePathResolver, on each invoke; unlike most providers in this package it reads nothing from
 * the service locator.
 */
package app.di;

import interactive.metadata.loading.ImagePathResolver;
import interactive.metadata.loading.assets.AssetImagePathResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderProvider extends Lambda<ImagePathResolver> implements Function0<ImagePathResolver> {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public ImageLoaderProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public ImagePathResolver invoke() {
        return new AssetImagePathResolver();
    }
}
