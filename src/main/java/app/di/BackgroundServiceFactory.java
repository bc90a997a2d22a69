/*
 * Kotlin Function0 that returns a new LocalPushAbTest as the AbTestFeature each time it is
 * invoked; INSTANCE is the shared factory object.
 */
package app.di;

import wallpaper.localpush.abtest.AbTestFeature;
import wallpaper.localpush.abtest.LocalPushAbTest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundServiceFactory extends Lambda<AbTestFeature> implements Function0<AbTestFeature> {

  public static final BackgroundServiceFactory INSTANCE = new BackgroundServiceFactory();

  public BackgroundServiceFactory() {
    super(0);
  }

  @Override
  public AbTestFeature invoke() {
    return new LocalPushAbTest();
  }
}
