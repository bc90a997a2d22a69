/*
 * Two scaling options: scale to fit, or scale to fit with cropping.
 */
package app.video;

public enum VideoScalingMode {

    VIDEO_SCALING_MODE_SCALE_TO_FIT,
    VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;

    VideoScalingMode() {
    }
}
