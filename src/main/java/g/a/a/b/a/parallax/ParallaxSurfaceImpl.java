/*
 * Adapts presenter calls to the ParallaxView inside a ParallaxWallpaperView. setMetadata converts
 * layers for it, and updateAngles starts layer loading once the view has a size, then turns angle
 * deltas into clamped tilt. reset stops drawing.
 */
package g.a.a.b.a.parallax;

import com.ralvalor.android.sdk.parallax_view.ParallaxView;
import app.parallax2.ParallaxConfig;
import app.parallax2.ParallaxLayer;
import app.parallax.LayerLoader;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ParallaxSurfaceImpl implements ParallaxSurface {

    public final ParallaxWallpaperView view;

    public ParallaxSurfaceImpl(ParallaxWallpaperView view) {
        this.view = view;
    }

    /**
     * Converts the layers of the [ParallaxConfig] into the [ParallaxView]'s own metadata.
     */
    @Override
    public void setMetadata(ParallaxConfig metadata) {
        Map<ParallaxView.Layer, ParallaxView.LayerSpec> newLayers = new HashMap<>();
        for (Map.Entry<ParallaxLayer.LayerPosition, ParallaxLayer> layer: metadata.layers.entrySet()) {
            ParallaxLayer oldLayer = layer.getValue();

            ParallaxView.Layer newLayerName;
            // The mapping relies on the LayerPosition enum order, 0 back, 1 middle, 2 front;
            // reordering that enum would swap layers, and a fourth constant ends in
            // NoWhenBranchMatchedException.
            switch (layer.getKey().ordinal()) {
                case 0: newLayerName = ParallaxView.Layer.LAYER_BACK;
                    break;
                case 1: newLayerName = ParallaxView.Layer.LAYER_MIDDLE;
                    break;
                case 2: newLayerName = ParallaxView.Layer.LAYER_FRONT;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            newLayers.put(newLayerName, new ParallaxView.LayerSpec(newLayerName, oldLayer.filePath, oldLayer.speed, oldLayer.offsetX, oldLayer.offsetY));
        }
        // Layer files are always read from internal storage; the aspect ratio passes through
        // unchanged.
        ParallaxView.ParallaxMetadata.StorageType storage = ParallaxView.ParallaxMetadata.StorageType.INTERNAL_STORAGE;
        ParallaxView.ParallaxMetadata newMetadata = new ParallaxView.ParallaxMetadata(metadata.ratio, newLayers, storage);
        this.view.parallaxView.setParallaxMetadata(newMetadata);
    }

    @Override
    public void updateAngles(float[] angleChangeRad) {
        ParallaxView parallaxView = this.view.parallaxView;
        if (parallaxView.metadata != null) {
            // While metadataSet is true and the view has a nonzero width or height, layers load on
            // a new thread; clearing the flag afterwards keeps it to one loader per flag.
            if (parallaxView.metadataSet && (parallaxView.width != 0 || parallaxView.height != 0)) {
                new Thread(new LayerLoader(parallaxView)).start();
                parallaxView.metadataSet = false;
            }
            if (parallaxView.ready) {
                // Radians to degrees, added to the current tilt and clamped to +/-45 degrees
                Float[] newTiltOffsets = new Float[]{((float)((double)((parallaxView.verticalWeights[0] * angleChangeRad[parallaxView.horizontalWeights[0]])*180F)/3.141592653589793D)), (float)((double)((parallaxView.verticalWeights[1] * angleChangeRad[parallaxView.horizontalWeights[1]])*180F)/3.141592653589793D)};
                // horizontalWeights acts as indices into angleChangeRad and verticalWeights as
                // factors. With factor 1, a 0.1 rad change adds about 5.73 degrees, so an offset
                // of 42 clamps to 45 and tiltScale becomes 1.0.
                parallaxView.tiltOffsets[0] = Math.max(Math.min(parallaxView.tiltOffsets[0] + newTiltOffsets[0],45.0f), -45.0f);
                parallaxView.tiltOffsets[1] = Math.max(Math.min(parallaxView.tiltOffsets[1] + newTiltOffsets[1],45.0f), -45.0f);
                parallaxView.tiltScale[0] = parallaxView.tiltOffsets[0] / 45.0F;
                parallaxView.tiltScale[1] = parallaxView.tiltOffsets[1] / 45.0F;
                parallaxView.invalidate();
            }
        }

        // Runs on every call, even without metadata; ParallaxWallpaperView.invalidate also calls
        // stop on the attached wallpaper logic, if any.
        view.invalidate();
    }

    /**
     * Stops rendering and clears the loaded layers of the [ParallaxView].
     */
    @Override
    public void reset() {
        ParallaxView parallaxView = this.view.parallaxView;
        parallaxView.ready = false;
        parallaxView.bitmaps.clear();
    }
}
