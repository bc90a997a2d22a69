package app.livewallpaper.router;

import app.developer.override.DeveloperLocalPushOverride;
import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton. Supplies the DeveloperLocalPushOverride that the presenter checks before
 * acting on a touch.
 */
public final class FentaNixTouchRepositoryFactory extends Lambda<DeveloperLocalPushOverride> implements Function0<DeveloperLocalPushOverride> {
  public static final FentaNixTouchRepositoryFactory INSTANCE = new FentaNixTouchRepositoryFactory();

  @Override
  public DeveloperLocalPushOverride invoke() {
    return ServiceLocator.INSTANCE.getDeveloperLocalPushOverride();
  }

  public FentaNixTouchRepositoryFactory() {
    super(0);
  }
}
