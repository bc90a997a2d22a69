/*
 * Builds a WallpaperMetadataProviderImpl over the wallpaperUrlProvider of ServiceLocator.instance.
 * Both the static locator and the static instance must be non-null: a missing locator ends in
 * throw null and a missing instance in throwNpe, and each raises a NullPointerException.
 */
package app.di;

import app.wallpaper.path.WallpaperMetadataProvider;
import app.wallpaper.WallpaperMetadataProviderImpl;
import app.wallpaper.path.WallpaperUrlProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeFactory extends Lambda<WallpaperMetadataProvider> implements Function0<WallpaperMetadataProvider> {

  public ThemeFactory() {
    super(0);
  }

  @Override
  public WallpaperMetadataProvider invoke() {
    if (ServiceLocator.locator != null) {
      ServiceLocator serviceLocator = ServiceLocator.instance;
      if (serviceLocator != null) {
        return new WallpaperMetadataProviderImpl((WallpaperUrlProvider) serviceLocator
            .wallpaperUrlProvider.getValue());
      }
      Intrinsics.throwNpe();
      throw null;
    }
    throw null;
  }

  public static final ThemeFactory INSTANCE = new ThemeFactory();
}
