/*
 * Supplies the WallpaperBatchSetter from ServiceLocator to a Kotlin lazy. FentaNixDependencies
 * wraps the shared INSTANCE in LazyKt.lazy, so invoke runs on the first getValue, and super(0)
 * gives the arity of Function0.
 */
package app.livewallpaper.router;

import app.fullscreen.WallpaperBatchSetter;
import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentBatchDownloaderFactory extends Lambda<WallpaperBatchSetter> implements Function0<WallpaperBatchSetter> {
  public static final ContentBatchDownloaderFactory INSTANCE = new ContentBatchDownloaderFactory();

  @Override
  public WallpaperBatchSetter invoke() {
    return ServiceLocator.INSTANCE.getWallpaperBatchSetter();
  }

  public ContentBatchDownloaderFactory() {
    super(0);
  }
}
