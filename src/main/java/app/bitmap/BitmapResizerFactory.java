package app.bitmap;

import app.image.transform.BitmapScaler;

import m.x.c.i_2;

public final class BitmapResizerFactory extends i_2 implements m.x.b.a<BitmapResizer> {

  public final BitmapGraph graph;

  @Override
  public BitmapResizer invoke() {
    // Reads the resizer module, discarding its value, before returning a new BitmapScaler.
    graph.bitmapResizerModule.getValue();
    return new BitmapScaler();
  }

  public BitmapResizerFactory(BitmapGraph graph) {
    super(0);
    this.graph = graph;
  }
}
