/*
 * Combines the wallpaper content loader and the wallpaper metadata provider from
 * ServiceLocator.locator into a new EvviNiaRepositoryImpl.
 */
package app.di;

import app.wallpaper.evvinia.EvviNiaRepository;
import app.wallpaper.evvinia.EvviNiaRepositoryImpl;
import app.wallpaper.path.WallpaperMetadataProvider;
import app.wallpaper.download.WallpaperContentLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatsFactory extends Lambda<EvviNiaRepository> implements Function0<EvviNiaRepository> {

  public static final StatsFactory INSTANCE = new StatsFactory();

  public StatsFactory() {
    super(0);
  }

  @Override
  public EvviNiaRepository invoke() {
    WallpaperContentLoader wallpaperContentLoader = ServiceLocator.locator.getWallpaperContentLoader();
    WallpaperMetadataProvider wallpaperInfoProvider = ServiceLocator.locator.getWallpaperInfoProvider();
    // The loader goes first and the metadata provider second; both are fetched from the locator at
    // invoke time, so the locator must already be set.
    return new EvviNiaRepositoryImpl(wallpaperContentLoader,
        wallpaperInfoProvider);
  }
}
