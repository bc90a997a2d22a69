/*
 * Forwards invoke to the wrapped function and returns its result unchanged, which lets
 * ActivityViews hand any Function0 to a lazy.
 */
package app.ui.views;

import kotlin.jvm.internal.Lambda;

public final class LazyFunction extends Lambda implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function0 function;

  public LazyFunction(kotlin.jvm.functions.Function0 function) {
    super(0);
    this.function = function;
  }

  @Override
  public final Object invoke() {
    return function.invoke();
  }
}
