/*
 * Wraps the UI-side locator's service manager in a WallpaperServiceLauncher and returns it as this
 * app's WallpaperLauncher. The wrapped object comes from a Kotlin Lazy, so it is created on first
 * access and then reused by every launcher built here.
 */
package app.di;

import app.wallpaper.factory.WallpaperServiceLauncher;
import app.wallpaper.factory.WallpaperLauncher;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExternalAssetsProvider extends Lambda<WallpaperLauncher> implements Function0<WallpaperLauncher> {
    public static final ExternalAssetsProvider INSTANCE = new ExternalAssetsProvider();

    public ExternalAssetsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperLauncher invoke() {
        wallpaper.ui.ServiceLocator uiServiceLocator = wallpaper.ui.ServiceLocator.instance;
        // A missing UI locator stops here with a NullPointerException from Intrinsics.throwNpe;
        // the throw that follows is never reached.
        if (uiServiceLocator == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Lazy serviceManagerDelegate = uiServiceLocator.serviceManager;
        KProperty serviceManagerProperty = wallpaper.ui.ServiceLocator.delegates[3];
        // getValue runs the lazy initializer on first access; the cast assumes it yields a
        // wallpaper.ui.WallpaperLauncher.
        wallpaper.ui.WallpaperLauncher serviceManager = (wallpaper.ui.WallpaperLauncher) serviceManagerDelegate.getValue();
        return new WallpaperServiceLauncher(
            serviceManager
        );
    }
}
