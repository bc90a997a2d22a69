/*
 * Builds a StaticImportedWallpaperManager on each invoke call from the image import API and the
 * image import source held by the service locator. Before building it, it checks the container's
 * staticImportedModule and the static ServiceLocator.locator, and both must be non-null.
 */
package app.di;

import app.wallpaper.staticimport.StaticImportedModule;
import app.wallpaper.staticimport.StaticImportedWallpaperManager;
import app.wallpaper.staticimport.StaticImportedWallpaperManagerImpl;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportComponent;
import app.imageimport.ImageImportSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsFactory extends Lambda<StaticImportedWallpaperManager> implements Function0<StaticImportedWallpaperManager> {

  public final ServiceLocator container;

  public AnalyticsFactory(ServiceLocator container) {
    super(0);
    this.container = container;
  }

  @Override
  public StaticImportedWallpaperManager invoke() {
    // Reads the container's staticImportedModule value only to check it; throw null raises a
    // NullPointerException when it is null, and the module itself is not passed to the manager.
    if ((StaticImportedModule) container.staticImportedModule.getValue() == null) {
      throw null;
    }
    if (ServiceLocator.locator == null) {
      throw null;
    }
    ImageImportApi imageImportApi = ImageImportComponent.Companion.getImageImportApi();
    ImageImportSource imageImportSource = ServiceLocator.locator.getImageImportSource();
    return new StaticImportedWallpaperManagerImpl(imageImportApi,
        imageImportSource);
  }
}
