/*
 * Five resize options, with ordinals 0 (FIT) through 4 (ZOOM).
 */
package app.video;

public enum ResizeMode {

    RESIZE_MODE_FIT,
    RESIZE_MODE_FIXED_WIDTH,
    RESIZE_MODE_FIXED_HEIGHT,
    RESIZE_MODE_FILL,
    RESIZE_MODE_ZOOM;

    ResizeMode() {
    }
}
