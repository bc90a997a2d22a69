/*
 * Assembles a StaticImportedSourceImpl from the crop manager, import path store and image import
 * source held by ServiceLocator.locator, plus the image import API from ImageImportComponent. It
 * first reads the container's staticImportedModule and requires it to be non-null.
 */
package app.di;

import app.wallpaper.staticimport.StaticImportedModule;
import app.wallpaper.staticimport.StaticImportedSourceImpl;
import app.imageimport2.ImportPathStore;
import app.wallpaper.crop.CropManager;
import app.wallpaper.staticimport.StaticImportedSource;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportComponent;
import app.imageimport.ImageImportSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncFactory extends Lambda<StaticImportedSource> implements Function0<StaticImportedSource> {

  public final ServiceLocator container;

  public SyncFactory(ServiceLocator container) {
    super(0);
    this.container = container;
  }

  @Override
  public StaticImportedSource invoke() {
    if ((StaticImportedModule) container.staticImportedModule.getValue() == null) {
      throw null;
    }
    ImportPathStore importPathStore = ServiceLocator.locator.getImportPathStore();
    if (ServiceLocator.locator == null) {
      throw null;
    }
    ImageImportApi imageImportApi = ImageImportComponent.Companion.getImageImportApi();
    CropManager cropManager = ServiceLocator.locator.getCropManager();
    ImageImportSource imageImportSource = ServiceLocator.locator.getImageImportSource();
    // The constructor order differs from the fetch order: crop manager, path store, import API,
    // then import source.
    return new StaticImportedSourceImpl(cropManager,
        importPathStore, imageImportApi, imageImportSource);
  }
}
