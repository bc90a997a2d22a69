/*
 * Builds the graph's bitmap loader on first request: it reads the context and source from the
 * static BitmapGraph instance, wraps them in a ContextBitmapLoader and puts that behind a
 * CachedBitmapLoader.
 */
package app.bitmap;

import android.content.Context;

import app.image.load.CachedBitmapLoader;
import app.image.load.ContextBitmapLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapDecoderFactory extends Lambda<BitmapLoader> implements kotlin.jvm.functions.Function0<BitmapLoader> {

  public final BitmapGraph graph;

  @Override
  public BitmapLoader invoke() {
    graph.bitmapDecoderModule.getValue();

    BitmapGraph contextGraph = BitmapGraph.instance;
    // If no graph has been stored in BitmapGraph.instance yet, this ends in a
    // NullPointerException.
    if (contextGraph == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Context context = contextGraph.context;

    BitmapGraph sourceGraph = BitmapGraph.instance;
    if (sourceGraph == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    BitmapLoader.BitmapSource source = sourceGraph.source;

    ContextBitmapLoader loader = new ContextBitmapLoader(context, source);
    return new CachedBitmapLoader(loader);
  }

  public BitmapDecoderFactory(BitmapGraph graph) {
    super(0);
    this.graph = graph;
  }
}
