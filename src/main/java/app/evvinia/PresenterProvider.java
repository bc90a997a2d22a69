/*
 * Runs on the first getPresenter call, whether from attach or setWallpaper, so isInEditMode is
 * checked at that moment. The lazy then caches the presenter it returns.
 */
package app.evvinia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the view's presenter through EvviNiaView.createPresenter when invoked.
 */
public final class PresenterProvider extends Lambda<EvviNiaPresenter> implements Function0<EvviNiaPresenter> {
  public final EvviNiaView view;

  public PresenterProvider(EvviNiaView view) {
    super(0);
    this.view = view;
  }

  @Override
  public EvviNiaPresenter invoke() {
    return EvviNiaView.createPresenter(view);
  }
}
