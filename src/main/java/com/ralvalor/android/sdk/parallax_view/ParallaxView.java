/*
 * Draws up to three bitmap layers (back, middle, front), each centered in the view and then
 * shifted by a fraction of the view size plus an offset scaled by the tilt scale and the layer's
 * depth. setParallaxMetadata stores the layer specs and clears ready. onDraw paints nothing until
 * ready is true, and then paints only layers that have an entry in the bitmaps map.
 * access$createLayer turns one spec into a LayerBitmap: it decodes the file with the lazily
 * created decoder, scales it, and returns null whenever the view is not attached. Detaching clears
 * ready and drops every cached layer.
 */
package com.ralvalor.android.sdk.parallax_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.bitmap.BitmapLoader;
import app.parallax.SensorProviderFactory;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Parallax view is a custom view that renders bitmap files stored on the device's memory.
 */
public final class ParallaxView extends View {

    /**
     * Holds the property reference for the bitmapDecoder delegate at index 0, which
     * getBitmapDecoder reads.
     */
    public static final kotlin.reflect.KProperty[] properties;

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bitmapDecoderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParallaxView.class), "bitmapDecoder",
                "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
        Reflection.property1(bitmapDecoderProperty);
        propertyArray[0] = bitmapDecoderProperty;
        properties = propertyArray;
    }

    /**
     * Decoded layers keyed by Layer; drawLayer skips any layer with no entry here.
     */
    public final HashMap<Layer, LayerBitmap> bitmaps = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first getBitmapDecoder call, with SensorProviderFactory.INSTANCE as the
     * initializer; the value is then cast to BitmapLoader.
     */
    public final kotlin.Lazy bitmapDecoderDelegate = LazyKt.lazy(SensorProviderFactory.INSTANCE);

    public ParallaxMetadata metadata;
    public RenderingAvailableListener renderingAvailableListener;
    public boolean metadataSet;
    public boolean ready;
    public boolean attached;

    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int[] horizontalWeights = new int[2];
    public int[] verticalWeights = new int[2];
    /**
     * Raw per-axis offsets (x at index 0, y at index 1), multiplied by tiltScale on the same axis
     * in drawLayer.
     */
    public int[] offsets = new int[2];
    public float[] tiltOffsets = new float[2];
    public float[] tiltScale = new float[2];

    public ParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Orientation 1 fills horizontalWeights with {2, 1} and verticalWeights with {1, -1}.
        setOrientation(1);
    }

    public final void setParallaxMetadata(ParallaxView.ParallaxMetadata parallaxMetadata) {
        if (parallaxMetadata == null) {
            Intrinsics.checkNotNullParameter(null, "parallaxMetadata");
            throw null;
        }
        this.metadata = parallaxMetadata;
        this.metadataSet = true;
        // New metadata invalidates the current layers, so onDraw paints nothing until ready is set
        // again.
        this.ready = false;
    }

    public final void setRenderingAvailableListener(RenderingAvailableListener renderingAvailableListener) {
        this.renderingAvailableListener = renderingAvailableListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(null, "canvas");
            throw null;
        }
        super.onDraw(canvas);
        if (!this.ready) {
            return;
        }
        // The order is back, middle, front, so the front layer is painted last and ends up on top.
        drawLayer(canvas, ParallaxView.Layer.LAYER_BACK);
        drawLayer(canvas, ParallaxView.Layer.LAYER_MIDDLE);
        drawLayer(canvas, ParallaxView.Layer.LAYER_FRONT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        // Integer halving truncates, so a width of 1081 gives centerX 540.
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // ready is cleared before the map is emptied, so onDraw stops reading layers. Clearing
        // attached makes any later access$createLayer call return null.
        this.ready = false;
        this.bitmaps.clear();
        this.attached = false;
        super.onDetachedFromWindow();
    }

    private final BitmapLoader getBitmapDecoder() {
        kotlin.Lazy delegate = this.bitmapDecoderDelegate;
        kotlin.reflect.KProperty property = properties[0];
        return (BitmapLoader) delegate.getValue();
    }

    public final void drawLayer(Canvas canvas, Layer layer) {
        if (!this.bitmaps.containsKey(layer)) {
            return;
        }
        LayerBitmap layerBitmap = (LayerBitmap) MapsKt.getValue(this.bitmaps, layer);
        int[] layerOffsets = this.offsets;
        float offsetX = layerOffsets[0];
        float[] scales = this.tiltScale;
        float scaledOffsetX = offsetX * scales[0];
        float scaledOffsetY = layerOffsets[1] * scales[1];
        float depth = layerBitmap.depth;
        int viewWidth = this.width;
        float xFactor = layerBitmap.xFactor;
        float shiftX = viewWidth * xFactor;
        float shiftY = layerBitmap.yFactor * this.height;
        int halfWidth = layerBitmap.bitmap.getWidth() / 2;
        int halfHeight = layerBitmap.bitmap.getHeight() / 2;
        float originX = (float) (this.centerX - halfWidth);
        // The depth-scaled offset is truncated to a whole pixel (14.7 becomes 14, -2.5 becomes
        // -2). For example, take a 1000x800 view and a 1200x1000 bitmap: originX is 500-600 =
        // -100. With xFactor 0.1, shiftX is 100. With offsets[0] 20, tiltScale[0] 0.5 and depth
        // 1.5, the depth term is 15, so left is 15.
        float left = shiftX + originX + ((float) ((int) (scaledOffsetX * depth)));
        float originY = (float) (this.centerY - halfHeight);
        float top = shiftY + originY + ((float) ((int) (depth * scaledOffsetY)));
        canvas.drawBitmap(layerBitmap.bitmap, left, top, (Paint) null);
    }

    /**
     * Decodes and scales the bitmap of the given layer; returns null when the view is not attached.
     */
    public static final LayerBitmap access$createLayer(ParallaxView parallaxView, ParallaxMetadata parallaxMetadata, Layer layer, float sizeFactor) {
        LayerBitmap result = null;
        if (parallaxView == null) {
            throw null;
        }
        // MapsKt.getValue throws NoSuchElementException if the metadata has no spec for this
        // layer.
        LayerSpec spec = (LayerSpec) MapsKt.getValue(parallaxMetadata.layers, layer);
        if (parallaxView.attached) {
            String filePath = spec.filePath;
            float scale = parallaxMetadata.scale;
            // Only storage ordinal 0 (INTERNAL_STORAGE) is handled; any other ordinal throws.
            if (parallaxMetadata.storage.ordinal() != 0) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Bitmap bitmap = parallaxView.getBitmapDecoder().decodeFile(filePath,
                    "Was trying to decode parallax-wallpaper content.", false);
            // The target size is the source size times sizeFactor times scale, truncated. For
            // example, a 2000 px width with sizeFactor 0.5 and scale 1.2 gives 1200.
            // Bitmap.createScaledBitmap throws if either result is 0.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * sizeFactor * scale),
                    (int) (bitmap.getHeight() * sizeFactor * scale), true);
            // createScaledBitmap can hand back the source bitmap itself when the size is
            // unchanged, so the source is recycled only when a new bitmap was made.
            if (resizedBitmap != bitmap) {
                bitmap.recycle();
            }
            Intrinsics.checkNotNullExpressionValue(resizedBitmap, "resizedBitmap");
            // attached is checked again after decoding and scaling; if it became false in the
            // meantime, the scaled bitmap is not wrapped and null is returned.
            if (parallaxView.attached) {
                result = new LayerBitmap(resizedBitmap, spec.depth, spec.xFactor, spec.yFactor);
            }
        }
        return result;
    }

    public interface RenderingAvailableListener {
        void onRenderingAvailable();
    }

    public static final class LayerBitmap {
        public final Bitmap bitmap;
        public final float depth;
        public final float xFactor;
        public final float yFactor;

        public LayerBitmap(Bitmap bitmap, float depth, float xFactor, float yFactor) {
            this.bitmap = bitmap;
            this.depth = depth;
            this.xFactor = xFactor;
            this.yFactor = yFactor;
        }
    }

    /**
     * Describes one layer to load. The layer argument is not kept, because the layer's identity
     * comes from its key in ParallaxMetadata.layers.
     */
    public static final class LayerSpec {
        public final float depth;
        public final String filePath;
        public final float xFactor;
        public final float yFactor;

        public LayerSpec(Layer layer, String filePath, float depth, float xFactor, float yFactor) {
            if (filePath == null) {
                Intrinsics.checkNotNullParameter(null, "filePath");
                throw null;
            }
            this.filePath = filePath;
            this.depth = depth;
            this.xFactor = xFactor;
            this.yFactor = yFactor;
        }
    }

    public static final class ParallaxMetadata {
        public final float scale;
        public final StorageType storage;
        public final Map<Layer, LayerSpec> layers;

        public enum StorageType {
            INTERNAL_STORAGE
        }

        public ParallaxMetadata(float scale, Map<Layer, LayerSpec> layers, StorageType storage) {
            this.scale = scale;
            this.storage = storage;
            // toMap makes a separate read-only map, so later changes to the caller's map do not
            // reach this metadata.
            this.layers = MapsKt.toMap(layers);
        }
    }

    public enum Layer {
        LAYER_BACK,
        LAYER_MIDDLE,
        LAYER_FRONT
    }

    /**
     * Fills the two weight arrays for orientation 1 or 2 with mirrored values. Any other value
     * leaves them unchanged.
     */
    private final void setOrientation(int orientation) {
        if (orientation == 1) {
            int[] horizontal = this.horizontalWeights;
            horizontal[0] = 2;
            horizontal[1] = 1;
            int[] vertical = this.verticalWeights;
            vertical[0] = 1;
            vertical[1] = -1;
        } else if (orientation == 2) {
            int[] horizontal = this.horizontalWeights;
            horizontal[0] = 1;
            horizontal[1] = 2;
            int[] vertical = this.verticalWeights;
            vertical[0] = -1;
            vertical[1] = 1;
        }
    }
}
