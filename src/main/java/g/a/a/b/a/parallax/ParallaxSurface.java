/*
 * Drawing target the presenter drives: it takes layer metadata, orientation angle deltas in
 * radians and a reset.
 */
package g.a.a.b.a.parallax;

import app.parallax2.ParallaxConfig;

public interface ParallaxSurface {
    public void setMetadata(ParallaxConfig metadata);

    // //////////////
    // Angles
    // //////////////

    public void updateAngles(float[] angleChangeRad);

    // //////////////
    // Wallpaper
    // //////////////

    public void reset();
}
