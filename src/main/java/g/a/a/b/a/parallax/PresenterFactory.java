/*
 * Builds a ParallaxWallpaperPresenter2 from three services held by ServiceLocator.instance;
 * ParallaxWallpaperView hands INSTANCE to LazyKt.lazy, so this runs once per view, at its first
 * presenter access.
 */
package g.a.a.b.a.parallax;

import app.wallpaper.path.WallpaperRepository;
import app.di.ServiceLocator;
import app.parallax2.ParallaxContentManager;
import app.parallax.OrientationSensor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<ParallaxWallpaperPresenter> implements Function0<ParallaxWallpaperPresenter> {
    public static final PresenterFactory INSTANCE;

    @Override
    public ParallaxWallpaperPresenter invoke() {
        WallpaperRepository catalogManager = ServiceLocator.instance.getCatalogManager();
        OrientationSensor orientationSensor = ServiceLocator.instance.getOrientationSensor();
        ParallaxContentManager parallaxContentManager = ServiceLocator.instance.getParallaxContentManager();
        // The three services are read at build time, so ServiceLocator must already provide them
        // when the first view needs its presenter.
        return new ParallaxWallpaperPresenter2(catalogManager, orientationSensor, parallaxContentManager);
    }

    static {
        PresenterFactory factory = new PresenterFactory();
        INSTANCE = factory;
    }

    public PresenterFactory() {
        super(0);
    }
}
