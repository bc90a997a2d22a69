/*
 * Builds the catalog WallpaperRepositoryImpl from a new CatalogServices bundle, taking its
 * context, static imported source and crop manager from that bundle's lazy values.
 */
package app.di;

import android.content.Context;

import app.wallpaper.path.CatalogServices;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.WallpaperRepositoryImpl;
import app.wallpaper.crop.CropManager;
import app.wallpaper.staticimport.StaticImportedSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperRepositoryFactory extends Lambda<WallpaperRepository> implements Function0<WallpaperRepository> {

  public static final WallpaperRepositoryFactory INSTANCE = new WallpaperRepositoryFactory();

  public WallpaperRepositoryFactory() {
    super(0);
  }

  @Override
  public WallpaperRepository invoke() {
    // A bundle is created on each call. The three values are read from it in turn and passed in
    // the order context, static imported source, crop manager.
    CatalogServices wallpaperRepositoryDeps = new CatalogServices();
    Context context = (Context) wallpaperRepositoryDeps.contextLazy.getValue();
    StaticImportedSource staticImportedSource =
        (StaticImportedSource) wallpaperRepositoryDeps.staticImportedSourceLazy.getValue();
    CropManager cropManager = (CropManager) wallpaperRepositoryDeps.cropManagerLazy.getValue();
    return new WallpaperRepositoryImpl(context, staticImportedSource, cropManager);
  }
}
