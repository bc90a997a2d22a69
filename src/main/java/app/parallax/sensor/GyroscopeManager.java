/*
 * Supplies SensorOrientation with the accelerometer and magnetometer types and an
 * AccelMagSensorListener bound to this instance; the static filter zeroes any per-axis change
 * whose magnitude is below that axis's factor.
 */
package app.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;

/**
 * Orientation from the accelerometer and the magnetometer, for devices without a gyroscope. The
 * sensors are registered with the first listener and released with the last one; the inherited state
 * is written by AccelMagSensorListener.
 */
public final class GyroscopeManager extends SensorOrientation {
    /**
     * Built at field initialization with this instance, but the sensors deliver to it only after
     * the first orientation listener is added.
     */
    public final AccelMagSensorListener sensorListener = new AccelMagSensorListener(this);
    /** Per-axis noise threshold in radians: smaller angle changes are dropped. */
    public final float xFactor = 0.002f;
    /**
     * The same 0.002 rad as the x axis, so all three axes are filtered alike.
     */
    public final float yFactor = 0.002f;
    public final float zFactor = 0.002f;

    public GyroscopeManager(Context context) {
        super(context);
    }

    @Override
    SensorEventListener sensorListener() {
        return sensorListener;
    }

    @Override
    int[] sensorTypes() {
        return new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};
    }

    /**
     * Drops an angle change smaller than the axis threshold, the jitter of the two sensors.
     */
    public static float filter(GyroscopeManager owner, float value, float factor) {
        // Strict comparison: with factor 0.002f, 0.0015f and -0.0015f become 0, while 0.002f and
        // -0.003f pass through unchanged.
        return Math.abs(value) < factor ? 0f : value;
    }
}
