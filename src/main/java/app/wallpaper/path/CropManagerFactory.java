/*
 * Wraps ServiceLocator.instance.getCropManager() as a no-argument function; CatalogServices passes
 * INSTANCE to LazyKt.lazy, so the crop manager is fetched only on first use.
 */
package app.wallpaper.path;

import app.wallpaper.crop.CropManager;
import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropManagerFactory extends Lambda<CropManager> implements Function0<CropManager> {

    public static final CropManagerFactory INSTANCE;

    @Override public CropManager invoke() {
        return ServiceLocator.instance.getCropManager();
    }

    static {
        CropManagerFactory factory = new CropManagerFactory();
        INSTANCE = factory;
    }

    public CropManagerFactory() {
        super(0);
    }
}
