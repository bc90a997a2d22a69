package app.bitmap;

import app.bitmap.internal.decoder.BitmapDecoderModule;

import m.x.c.i_2;

/**
 * Keeps no state, so one shared instance serves every graph; each invoke returns a new module.
 */
public final class BitmapDecoderModuleFactory extends i_2 implements m.x.b.a<BitmapDecoderModule> {

  public static final BitmapDecoderModuleFactory instance = new BitmapDecoderModuleFactory();

  @Override
  public BitmapDecoderModule invoke() {
    return new BitmapDecoderModule();
  }

  public BitmapDecoderModuleFactory() {
    super(0);
  }
}
