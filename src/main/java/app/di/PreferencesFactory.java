/*
 * Returns a new ContextRtlChecker built on ServiceLocator.locator's context, exposed as an
 * RtlChecker; the locator must be set before invoke runs.
 */
package app.di;

import app.wallpaper.layout.ContextRtlChecker;
import app.wallpaper.layout.RtlChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFactory extends Lambda<RtlChecker> implements Function0<RtlChecker> {

  public PreferencesFactory() {
    super(0);
  }

  @Override
  public RtlChecker invoke() {
    return new ContextRtlChecker(ServiceLocator.locator.getContext());
  }

  public static final PreferencesFactory INSTANCE = new PreferencesFactory();
}
