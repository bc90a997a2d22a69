package app.parallax2;

import androidx.annotation.NonNull;

/**
 * 一枚の画像を指す
 */
public final class ParallaxLayer {

    /**
     * Back to front; the loader maps layer_index 0, 1 and 2 to these in declared order.
     */
    public enum LayerPosition {
        LAYER_BACK, LAYER_MIDDLE, LAYER_FRONT
    }

    public final String filePath;

    /**
     * Copied from metadata unchanged; the offsets come from percent_offset_x and percent_offset_y.
     */
    public final float speed;
    public final float offsetX;
    public final float offsetY;

    // The layer position is not stored; callers use it as the map key.
    public ParallaxLayer(LayerPosition layerPosition, @NonNull String filePath, float speed, float offsetX, float offsetY) {
        this.filePath = filePath;
        this.speed = speed;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
