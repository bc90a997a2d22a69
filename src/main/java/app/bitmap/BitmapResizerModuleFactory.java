package app.bitmap;

import app.bitmap.internal.resizer.BitmapResizerModule;

import m.x.c.i_2;

/**
 * Keeps no state and is shared; each invoke creates a new BitmapResizerModule.
 */
public final class BitmapResizerModuleFactory extends i_2 implements m.x.b.a<BitmapResizerModule> {

  public static final BitmapResizerModuleFactory instance = new BitmapResizerModuleFactory();

  @Override
  public BitmapResizerModule invoke() {
    return new BitmapResizerModule();
  }

  public BitmapResizerModuleFactory() {
    super(0);
  }
}
