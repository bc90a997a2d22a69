/*
 * Function0 that builds a WallpaperLauncherImpl from the context and the last preview and last set
 * repositories, all read through ServiceLocator's companion. ServiceLocator.instance must be set
 * before invoke runs.
 */
package wallpaper.ui;

import android.content.Context;

import app.wallpaper.presenter.WallpaperContainerRepository;
import app.wallpaper.presenter.WallpaperLauncherImpl;

import kotlin.jvm.functions.Function0;

public final class WallpaperLauncherFactory extends kotlin.jvm.internal.Lambda<WallpaperLauncherImpl> implements Function0<WallpaperLauncherImpl> {
    public static final WallpaperLauncherFactory instance = new WallpaperLauncherFactory();

    public WallpaperLauncherFactory() {
        super(0);
    }

    @Override
    public WallpaperLauncherImpl invoke() {
        Context context = ServiceLocator.companion.getContext();
        // Reading these two repositories here builds the locator's repository lazies if they do
        // not exist yet.
        WallpaperContainerRepository lastPreviewRepository = ServiceLocator.companion.getLastPreviewRepository();
        WallpaperContainerRepository lastSetRepository = ServiceLocator.companion.getLastSetRepository();
        return new WallpaperLauncherImpl(context, lastPreviewRepository, lastSetRepository);
    }
}
