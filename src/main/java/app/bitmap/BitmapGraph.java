/*
 * Holds the context and bitmap source that the loader and resizer are built from, plus four lazy
 * values created on first use: two modules, and the decoder and resizer that depend on them.
 * Callers reach the graph through the static instance field via GraphAccess, whose getters throw a
 * NullPointerException until instance is set. The decoder factory reads context and source from
 * that static instance rather than from its own graph, so the values come from whatever graph
 * instance holds at first use.
 */
package app.bitmap;

import android.content.Context;

import kotlin.LazyKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class BitmapGraph {

  /**
   * Shared graph read by GraphAccess and BitmapDecoderFactory; it stays null until assigned, and
   * isInitialized reports that state.
   */
  public static BitmapGraph instance;

  public static final kotlin.reflect.KProperty[] delegatedProperties;

  public static final GraphAccess graphAccess;

  public final Context context;

  public final BitmapLoader.BitmapSource source;

  public final kotlin.Lazy bitmapDecoderModule;

  public final kotlin.Lazy bitmapResizerModule;

  public final kotlin.Lazy bitmapDecoder;

  public final kotlin.Lazy bitmapResizer;

  static {
    // Property references for the four lazy members, in field order: decoder module, resizer
    // module, decoder, resizer.
    kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[4];
    PropertyReference1Impl decoderModuleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BitmapGraph.class), "bitmapDecoderModule",
        "getBitmapDecoderModule()Lcom/ralvalor/android/sdk/bitmap/internal/decoder/BitmapDecoderModule;");
    Reflection.property1(decoderModuleProperty);
    properties[0] = decoderModuleProperty;
    PropertyReference1Impl resizerModuleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BitmapGraph.class), "bitmapResizerModule",
        "getBitmapResizerModule()Lcom/ralvalor/android/sdk/bitmap/internal/resizer/BitmapResizerModule;");
    Reflection.property1(resizerModuleProperty);
    properties[1] = resizerModuleProperty;
    PropertyReference1Impl decoderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BitmapGraph.class), "bitmapDecoder",
        "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
    Reflection.property1(decoderProperty);
    properties[2] = decoderProperty;
    PropertyReference1Impl resizerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BitmapGraph.class), "bitmapResizer",
        "getBitmapResizer()Lcom/ralvalor/android/sdk/bitmap/BitmapResizer;");
    Reflection.property1(resizerProperty);
    properties[3] = resizerProperty;
    delegatedProperties = properties;
    graphAccess = new GraphAccess(null);
  }

  public BitmapGraph(Context context, BitmapLoader.BitmapSource source, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.context = context;
    this.source = source;
    // LazyKt.lazy without a mode is synchronized, so each of these four values is built once even
    // when first reads happen concurrently.
    bitmapDecoderModule = LazyKt.lazy(BitmapDecoderModuleFactory.instance);
    bitmapResizerModule = LazyKt.lazy(BitmapResizerModuleFactory.instance);
    bitmapDecoder = LazyKt.lazy(new BitmapDecoderFactory(this));
    bitmapResizer = LazyKt.lazy(new BitmapResizerFactory(this));
  }

  public static final class GraphAccess {

    public GraphAccess(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * Static instance of the {@link BitmapLoader}
     */
    public final BitmapLoader getBitmapDecoder() {
      BitmapGraph instance = BitmapGraph.instance;
      if (instance == null) {
        throw new NullPointerException("Graph is null. Please initialize BitmapGraph first");
      }
      // The first call builds a CachedBitmapLoader through BitmapDecoderFactory; later calls
      // return that same object.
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
      // The first call creates a BitmapScaler through BitmapResizerFactory; later calls return the
      // same one.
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
