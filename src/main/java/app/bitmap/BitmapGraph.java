package app.bitmap;

import android.content.Context;

import g.e.b.e.x.w;

import m.x.c.k_2;
import m.x.c.p_2;

public final class BitmapGraph {

  /**
   * Must be set before any GraphAccess getter or BitmapDecoderFactory runs; each of them throws
   * while this is null.
   */
  public static BitmapGraph instance;

  /**
   * One entry per delegated field, in this order: decoder module, resizer module, decoder,
   * resizer.
   */
  public static final m.a0.e[] delegatedProperties;

  public static final GraphAccess graphAccess;

  public final Context context;

  public final BitmapLoader.BitmapSource source;

  public final m.d bitmapDecoderModule;

  public final m.d bitmapResizerModule;

  public final m.d bitmapDecoder;

  public final m.d bitmapResizer;

  static {
    m.a0.e[] properties = new m.a0.e[4];
    k_2 decoderModuleProperty = new k_2(p_2.a(BitmapGraph.class), "bitmapDecoderModule",
        "getBitmapDecoderModule()Lcom/ralvalor/android/sdk/bitmap/internal/decoder/BitmapDecoderModule;");
    p_2.b(decoderModuleProperty);
    properties[0] = decoderModuleProperty;
    k_2 resizerModuleProperty = new k_2(p_2.a(BitmapGraph.class), "bitmapResizerModule",
        "getBitmapResizerModule()Lcom/ralvalor/android/sdk/bitmap/internal/resizer/BitmapResizerModule;");
    p_2.b(resizerModuleProperty);
    properties[1] = resizerModuleProperty;
    k_2 decoderProperty = new k_2(p_2.a(BitmapGraph.class), "bitmapDecoder",
        "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
    p_2.b(decoderProperty);
    properties[2] = decoderProperty;
    k_2 resizerProperty = new k_2(p_2.a(BitmapGraph.class), "bitmapResizer",
        "getBitmapResizer()Lcom/ralvalor/android/sdk/bitmap/BitmapResizer;");
    p_2.b(resizerProperty);
    properties[3] = resizerProperty;
    delegatedProperties = properties;
    graphAccess = new GraphAccess(null);
  }

  public BitmapGraph(Context context, BitmapLoader.BitmapSource source, m.x.c.f_2 marker) {
    this.context = context;
    this.source = source;
    // Both module factories are shared static instances; the decoder and resizer factories keep a
    // reference to this graph.
    bitmapDecoderModule = w.G0(BitmapDecoderModuleFactory.instance);
    bitmapResizerModule = w.G0(BitmapResizerModuleFactory.instance);
    // BitmapDecoderFactory reads context and source from BitmapGraph.instance, not from this
    // graph, so a graph that is never stored there cannot build a decoder.
    bitmapDecoder = w.G0(new BitmapDecoderFactory(this));
    bitmapResizer = w.G0(new BitmapResizerFactory(this));
  }

  /**
   * Static access point; every getter reads BitmapGraph.instance at call time.
   */
  public static final class GraphAccess {

    public GraphAccess(m.x.c.f_2 marker) {
    }

    /**
     * Static instance of the {@link BitmapLoader}
     */
    public final BitmapLoader getBitmapDecoder() {
      // The instance is read once into a local, so the null check and the use apply to the same
      // graph.
      BitmapGraph instance = BitmapGraph.instance;
      if (instance == null) {
        throw new NullPointerException("Graph is null. Please initialize BitmapGraph first");
      }
      return (BitmapLoader) instance.bitmapDecoder.getValue();
    }

    /**
     * Static instance of the {@link BitmapResizer}
     */
    public final BitmapResizer getBitmapResizer() {
      BitmapGraph instance = BitmapGraph.instance;
      if (instance == null) {
        throw new NullPointerException("Graph is null. Please initialize BitmapGraph first");
      }
      return (BitmapResizer) instance.bitmapResizer.getValue();
    }

    /**
     * Boolean value that indicates if the graph has been initialized
     */
    public final boolean isInitialized() {
      return BitmapGraph.instance != null;
    }
  }
}
