package app.ui.views;

import m.x.c.i_2;

/**
 * invoke forwards to the wrapped function and returns its result unchanged.
 */
public final class LazyFunction extends i_2 implements m.x.b.a {
  public final m.x.b.a function;

  public LazyFunction(m.x.b.a function) {
    super(0);
    this.function = function;
  }

  @Override
  public final Object invoke() {
    return function.invoke();
  }
}
