/*
 * A shared zero-argument function that EvviNiaView passes to LazyKt.lazy, so the bitmap loader is
 * fetched from ServiceLocator only when the view first asks for it.
 */
package app.evvinia;

import app.bitmap.BitmapLoader;
import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapDecoderProvider extends Lambda<BitmapLoader> implements Function0<BitmapLoader> {
  public static final BitmapDecoderProvider instance = new BitmapDecoderProvider();

  public BitmapDecoderProvider() {
    super(0);
  }

  @Override
  public BitmapLoader invoke() {
    return ServiceLocator.Companion.getBitmapLoader();
  }
}
