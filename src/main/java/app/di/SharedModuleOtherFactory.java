/*
 * Returns the ParallaxGroup already held by ParallaxDeps.instance instead of creating one; the
 * factory does nothing beyond that lookup.
 */
package app.di;

import core.parallax.ParallaxDeps;
import core.parallax.ParallaxGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedModuleOtherFactory extends Lambda<ParallaxGroup> implements Function0<ParallaxGroup> {

  public static final SharedModuleOtherFactory INSTANCE = new SharedModuleOtherFactory();

  public SharedModuleOtherFactory() {
    super(0);
  }

  @Override
  public ParallaxGroup invoke() {
    return ParallaxDeps.instance.getParallaxGroup();
  }
}
