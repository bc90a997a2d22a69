package app.di;

import app.wallpaper.factory.WallpaperLogicFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wallpaper.ui.WallpaperViewFactory;

/**
 * Supplies the view factory as Function0 WallpaperLogicFactory, built on each call from the locator's
 * context.
 */
public final class ContextServiceProvider extends Lambda<WallpaperViewFactory> implements Function0<WallpaperViewFactory> {
    public static final ContextServiceProvider INSTANCE = new ContextServiceProvider();

    public ContextServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperViewFactory invoke() {
        return new WallpaperLogicFactory(ServiceLocator.instance.context());
    }
}
