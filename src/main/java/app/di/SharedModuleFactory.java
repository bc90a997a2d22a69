/*
 * Wraps the ParallaxDataSource taken from ServiceLocator.locator in a new ParallaxLoaderImpl and
 * returns it as the ParallaxLoader. The locator must be set, and each invoke call yields a
 * separate loader over the data source it supplies.
 */
package app.di;

import app.parallaxdata.ParallaxDataSource;
import app.parallax2.ParallaxLoader;
import app.parallaxloader.ParallaxLoaderImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedModuleFactory extends Lambda<ParallaxLoader> implements Function0<ParallaxLoader> {

  public static final SharedModuleFactory INSTANCE = new SharedModuleFactory();

  public SharedModuleFactory() {
    super(0);
  }

  @Override
  public ParallaxLoader invoke() {
    ParallaxDataSource parallaxDataSource = ServiceLocator.locator.getParallaxDataSource();
    return new ParallaxLoaderImpl(parallaxDataSource);
  }
}
