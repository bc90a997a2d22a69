/*
 * Relays each orientation change from the sensor straight to the presenter's screen, passing the
 * radian angle deltas to updateAngles; that screen must be set before callbacks arrive.
 */
package g.a.a.b.a.parallax;

import app.parallax.OrientationSensor;

public final class AngleChangeListener implements OrientationSensor.OrientationListener {

    public final ParallaxWallpaperPresenter2 presenter;

    public AngleChangeListener(ParallaxWallpaperPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOrientationChanged(float[] angleChangeRad) {
        this.presenter.screen.updateAngles(angleChangeRad);
    }
}
