/*
 * Returns a new BitmapDecoderModule on each call; BitmapGraph wraps the shared instance in a lazy,
 * so each graph builds its module at most once.
 */
package app.bitmap;

import app.bitmap.internal.decoder.BitmapDecoderModule;

import kotlin.jvm.internal.Lambda;

public final class BitmapDecoderModuleFactory extends Lambda<BitmapDecoderModule> implements kotlin.jvm.functions.Function0<BitmapDecoderModule> {

  public static final BitmapDecoderModuleFactory instance = new BitmapDecoderModuleFactory();

  @Override
  public BitmapDecoderModule invoke() {
    return new BitmapDecoderModule();
  }

  public BitmapDecoderModuleFactory() {
    super(0);
  }
}
