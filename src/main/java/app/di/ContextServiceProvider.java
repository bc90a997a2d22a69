package app.di;

import app.wallpaper.factory.WallpaperLogicFactory;
import m.x.b.a;
import m.x.c.i_2;
import wallpaper.ui.WallpaperViewFactory;

/**
 * Supplies the view factory as a WallpaperLogicFactory, built on each call from the locator's
 * context.
 */
public final class ContextServiceProvider extends i_2 implements a<WallpaperViewFactory> {
    public static final ContextServiceProvider INSTANCE = new ContextServiceProvider();

    public ContextServiceProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperViewFactory invoke() {
        return new WallpaperLogicFactory(ServiceLocator.instance.context());
    }
}
