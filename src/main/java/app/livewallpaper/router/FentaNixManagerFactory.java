/*
 * Supplies the auto changer's WallpaperRepository from ServiceLocator to a Kotlin lazy;
 * FentaNixDependencies wraps INSTANCE in LazyKt.lazy, so invoke runs once per dependencies object,
 * on first getValue.
 */
package app.livewallpaper.router;

import app.fentanix.screen.WallpaperRepository;
import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FentaNixManagerFactory extends Lambda<WallpaperRepository> implements Function0<WallpaperRepository> {
  public static final FentaNixManagerFactory INSTANCE = new FentaNixManagerFactory();

  @Override
  public WallpaperRepository invoke() {
    return ServiceLocator.INSTANCE.getFentaNixManager();
  }

  public FentaNixManagerFactory() {
    super(0);
  }
}
