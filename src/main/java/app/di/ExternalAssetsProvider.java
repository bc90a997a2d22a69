package app.di;

import app.wallpaper.factory.WallpaperServiceLauncher;
import app.wallpaper.factory.WallpaperLauncher;
import m.a0.e;
import m.d;
import m.x.b.a;
import m.x.c.h;
import m.x.c.i_2;

/**
 * Supplies the wallpaper launcher, backed by the UI layer's service manager.
 */
public final class ExternalAssetsProvider extends i_2 implements a<WallpaperLauncher> {
    public static final ExternalAssetsProvider INSTANCE = new ExternalAssetsProvider();

    public ExternalAssetsProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperLauncher invoke() {
        wallpaper.ui.ServiceLocator uiServiceLocator = wallpaper.ui.ServiceLocator.instance;
        // UiServiceLocator.instance must be set before the first call. A null value ends in the
        // throw below instead of returning a launcher.
        if (uiServiceLocator == null) {
            h.e();
            throw null;
        }
        d serviceManagerDelegate = uiServiceLocator.serviceManager;
        e serviceManagerProperty = wallpaper.ui.ServiceLocator.delegates[3];
        wallpaper.ui.WallpaperLauncher serviceManager = (wallpaper.ui.WallpaperLauncher) serviceManagerDelegate.getValue();
        return new WallpaperServiceLauncher(
            serviceManager
        );
    }
}
