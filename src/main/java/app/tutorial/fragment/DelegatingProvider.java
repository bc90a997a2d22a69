/*
 * Wraps any zero-argument function and returns its result unchanged each time invoke runs,
 * deferring the call until then.
 */
package app.tutorial.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegatingProvider extends Lambda implements Function0 {
  public final Function0 provider;

  @Override
  public final Object invoke() {
    return this.provider.invoke();
  }

  public DelegatingProvider(Function0 provider) {
    super(0);
    this.provider = provider;
  }
}
