package app.di;

import app.wallpaper.crop.CropManager;
import app.wallpaper.crop.CropManagerImpl;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the crop manager. Every invoke call builds a new CropManagerImpl around the locator's
 * bitmap loader.
 */
public final class PrimaryRepositoryProvider extends i_2 implements a<CropManager> {
    public static final PrimaryRepositoryProvider INSTANCE = new PrimaryRepositoryProvider();

    public PrimaryRepositoryProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public CropManager invoke() {
        return new CropManagerImpl(
            ServiceLocator.instance.bitmapLoader()
        );
    }
}
