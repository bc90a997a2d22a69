/*
 * Supplies the graph's resizer: it first resolves the graph's resizer module lazy, then returns a
 * new BitmapScaler, which BitmapGraph keeps in its own lazy.
 */
package app.bitmap;

import app.image.transform.BitmapScaler;

import kotlin.jvm.internal.Lambda;

public final class BitmapResizerFactory extends Lambda<BitmapResizer> implements kotlin.jvm.functions.Function0<BitmapResizer> {

  public final BitmapGraph graph;

  @Override
  public BitmapResizer invoke() {
    graph.bitmapResizerModule.getValue();
    return new BitmapScaler();
  }

  public BitmapResizerFactory(BitmapGraph graph) {
    super(0);
    this.graph = graph;
  }
}
