/*
 * Hands back the ParallaxContent held by ParallaxDeps.instance rather than building one, so each
 * invoke call returns whatever that holder provides.
 */
package app.di;

import core.parallax.ParallaxContent;
import core.parallax.ParallaxDeps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportingFactory extends Lambda<ParallaxContent> implements Function0<ParallaxContent> {

  public static final ReportingFactory INSTANCE = new ReportingFactory();

  public ReportingFactory() {
    super(0);
  }

  @Override
  public ParallaxContent invoke() {
    return ParallaxDeps.instance.getParallaxContent();
  }
}
