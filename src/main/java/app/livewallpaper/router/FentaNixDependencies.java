/*
 * Groups the four collaborators that one presenter needs, each resolved lazily. Every field wraps
 * a shared no-argument factory in LazyKt.lazy, so the ServiceLocator lookup runs only when
 * FentaNixPresenterFactory first calls getValue on that field, and the result is then cached for
 * this instance. The static block builds a matching table of Kotlin property references for the
 * same four collaborators.
 */
package app.livewallpaper.router;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds the presenter's four collaborators, each resolved from ServiceLocator by a shared factory
 * singleton. FentaNixPresenterFactory makes a new instance for every presenter it builds.
 */
public final class FentaNixDependencies {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads still call the factory once;
   * the raw Lazy type means each caller must cast the value it gets back.
   */
  public final Lazy fentaNixManagerLazy = LazyKt.lazy(FentaNixManagerFactory.INSTANCE);
  public final Lazy touchRepositoryLazy = LazyKt.lazy(FentaNixTouchRepositoryFactory.INSTANCE);
  public final Lazy batchDownloaderLazy = LazyKt.lazy(ContentBatchDownloaderFactory.INSTANCE);
  public final Lazy contentProviderLazy = LazyKt.lazy(WallpaperContentProviderFactory.INSTANCE);

  static {
    // The references are stored in the order manager, touch repository, batch downloader, content
    // provider, which is the order of the fields above; each one goes through Reflection.property1
    // before it enters the array.
    KProperty[] props = new KProperty[4];
    PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "fentaNixManager", "getFentaNixManager()Lcom/example/android/apps/wallpaper/auto_changer/FentaNixManager;");
    Reflection.property1(propertyReference);
    props[0] = propertyReference;
    propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "fentaNixTouchRepository", "getFentaNixTouchRepository()Lcom/example/android/apps/wallpaper/auto_changer_touch_repository/FentaNixTouchRepository;");
    Reflection.property1(propertyReference);
    props[1] = propertyReference;
    propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "wallpaperContentBatchDownloader", "getWallpaperContentBatchDownloader()Lcom/example/android/apps/wallpaper/content_batch_downloader/WallpaperContentBatchDownloader;");
    Reflection.property1(propertyReference);
    props[2] = propertyReference;
    propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "wallpaperContentProvider", "getWallpaperContentProvider()Lcom/example/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
    Reflection.property1(propertyReference);
    props[3] = propertyReference;
    properties = props;
  }

  public static final KProperty[] properties;
}
