/*
 * Holds a float ratio and the layers keyed by LayerPosition.
 */
package app.parallax2;

import androidx.annotation.NonNull;

import java.util.Map;

import kotlin.collections.MapsKt;

/***
 * 一つのwallpaperを表し、複数のlayerを保有している
 */
public final class ParallaxConfig {

    public final float ratio;
    public final Map<ParallaxLayer.LayerPosition, ParallaxLayer> layers;

    public ParallaxConfig(float ratio, @NonNull Map<ParallaxLayer.LayerPosition, ParallaxLayer> layers) {
        this.ratio = ratio;
        // Copied into a new map, so later changes to the caller's map do not alter this config.
        this.layers = MapsKt.toMap(layers);
    }

}
