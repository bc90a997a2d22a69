/*
 * Returns a new BitmapResizerModule on each call; BitmapGraph wraps the shared instance in a lazy,
 * so each graph builds its module at most once.
 */
package app.bitmap;

import app.bitmap.internal.resizer.BitmapResizerModule;

import kotlin.jvm.internal.Lambda;

public final class BitmapResizerModuleFactory extends Lambda<BitmapResizerModule> implements kotlin.jvm.functions.Function0<BitmapResizerModule> {

  public static final BitmapResizerModuleFactory instance = new BitmapResizerModuleFactory();

  @Override
  public BitmapResizerModule invoke() {
    return new BitmapResizerModule();
  }

  public BitmapResizerModuleFactory() {
    super(0);
  }
}
