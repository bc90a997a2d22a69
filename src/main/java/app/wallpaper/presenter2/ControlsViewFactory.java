package app.wallpaper.presenter2;

import android.content.Context;

import app.evvinia.EvviNiaView;

/**
 * Builds a new EvviNiaView on every invoke; nothing is cached.
 */
public final class ControlsViewFactory extends kotlin.jvm.internal.Lambda<EvviNiaView> implements kotlin.jvm.functions.Function0<EvviNiaView> {

  public final Context context;

  @Override
  public EvviNiaView invoke() {
    return new EvviNiaView(context, null, 0, 6);
  }

  public ControlsViewFactory(Context context) {
    super(0);
    this.context = context;
  }
}
