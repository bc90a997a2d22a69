package app.di;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands on the decoder of BitmapGraph.instance, which must be set first.
 */
public final class BitmapLoaderFactory extends Lambda<BitmapLoader> implements Function0<BitmapLoader> {

  public static final BitmapLoaderFactory INSTANCE = new BitmapLoaderFactory();

  public BitmapLoaderFactory() {
    super(0);
  }

  @Override
  public BitmapLoader invoke() {
    return BitmapGraph.graphAccess.getBitmapDecoder();
  }
}
