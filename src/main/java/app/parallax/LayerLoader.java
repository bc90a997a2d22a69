/*
 * Decodes a ParallaxView's layer bitmaps and hands them to the view on its handler. run derives
 * one scale from the back layer's bounds and builds each layer listed in the metadata through
 * ParallaxView.access$createLayer. If the view is attached, it posts a task that replaces the
 * view's bitmaps, centers the back bitmap through offsets, sets ready and posts a
 * ParallaxRefresher. Decoding runs on whatever thread calls run; the view's bitmap map changes
 * only in the posted task.
 */
package app.parallax;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvalor.android.sdk.parallax_view.ParallaxView;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LayerLoader implements Runnable {
    public final ParallaxView view;

    public LayerLoader(ParallaxView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ParallaxView.ParallaxMetadata parallaxMetadata = this.view.metadata;
        if (parallaxMetadata != null) {
            ParallaxView parallaxView = this.view;
            if (parallaxView != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This is a bounds-only decode: it fills outWidth and outHeight without allocating
                // pixels. A metadata map with no LAYER_BACK entry makes MapsKt.getValue throw.
                options.inJustDecodeBounds = true;
                ParallaxView.ParallaxMetadata parallaxMetadata2 = parallaxView.metadata;
                if (parallaxMetadata2 != null) {
                    BitmapFactory.decodeFile(MapsKt.getValue(parallaxMetadata2.layers, ParallaxView.Layer.LAYER_BACK).filePath, options);
                    // Ratio between the view height and the back layer's height.
                    float scale = ((float) parallaxView.height) / ((float) options.outHeight);
                    HashMap hashMap = new HashMap();
                    // Every layer gets the same scale, for example 1920 / 2400 = 0.8. Layers for
                    // which createLayer returns null are left out of the map.
                    for (ParallaxView.Layer layer : parallaxMetadata.layers.keySet()) {
                        ParallaxView.LayerBitmap layerBitmap = ParallaxView.access$createLayer(this.view, parallaxMetadata, layer, scale);
                        if (layerBitmap != null) {
                            hashMap.put(layer, layerBitmap);
                        }
                    }
                    ParallaxView parallaxView2 = this.view;
                    // When the view is not attached, the decoded bitmaps are dropped and nothing
                    // is posted.
                    if (parallaxView2.attached) {
                        parallaxView2.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                ParallaxView parallaxView = LayerLoader.this.view;
                                parallaxView.bitmaps.clear();
                                parallaxView.bitmaps.putAll(hashMap);
                                Bitmap bitmap = MapsKt.getValue(parallaxView.bitmaps, ParallaxView.Layer.LAYER_BACK).bitmap;
                                // The offsets center the back bitmap by half its excess over the
                                // view, with integer truncation: a width of 1201 in a 1080 view
                                // gives 121 / 2 = 60. getValue throws if no back bitmap was
                                // created.
                                parallaxView.offsets[0] = (bitmap.getWidth() - parallaxView.width) / 2;
                                parallaxView.offsets[1] = (bitmap.getHeight() - parallaxView.height) / 2;
                                parallaxView.ready = true;
                                parallaxView.handler.post(new ParallaxRefresher(parallaxView));
                            }
                        });
                        return;
                    }
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            throw null;
        }
    }
}
