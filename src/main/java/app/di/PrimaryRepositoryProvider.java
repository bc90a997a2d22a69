/*
 * Zero-argument Kotlin function that wraps the locator's bitmap loader in a new CropManagerImpl
 * and returns it as a CropManager; the bitmap loader is fetched from the locator again on every
 * invoke.
 */
package app.di;

import app.wallpaper.crop.CropManager;
import app.wallpaper.crop.CropManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryRepositoryProvider extends Lambda<CropManager> implements Function0<CropManager> {
    public static final PrimaryRepositoryProvider INSTANCE = new PrimaryRepositoryProvider();

    public PrimaryRepositoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public CropManager invoke() {
        return new CropManagerImpl(
            ServiceLocator.instance.bitmapLoader()
        );
    }
}
