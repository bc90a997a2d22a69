/*
 * Zero-argument Kotlin function object whose invoke builds a fresh DeveloperLocalPushOverrideImpl
 * wired to the developer manager from the ServiceLocator companion.
 */
package app.di;

import app.developer.override.DeveloperLocalPushOverride;
import app.developer.override.DeveloperLocalPushOverrideImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the in-memory local-push override on top of the locator's developer mode.
 */
public final class DeveloperLocalPushOverrideFactory extends Lambda<DeveloperLocalPushOverride> implements Function0<DeveloperLocalPushOverride> {

  /**
   * Shared instance; it holds no state, and each invoke still creates a new override.
   */
  public static final DeveloperLocalPushOverrideFactory INSTANCE = new DeveloperLocalPushOverrideFactory();

  public DeveloperLocalPushOverrideFactory() {
    // The 0 passed to Lambda is the function's arity, matching Function0.
    super(0);
  }

  @Override
  public DeveloperLocalPushOverride invoke() {
    return new DeveloperLocalPushOverrideImpl(ServiceLocator.Companion.getDeveloperManager2());
  }
}
