package app.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.parallax.OrientationSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * Orientation from the accelerometer and the magnetometer, for devices without a gyroscope. The
 * sensors are registered with the first listener and released with the last one; the state below
 * is written by AccelMagSensorListener.
 */
public final class GyroscopeManager implements OrientationSensor {
    public final SensorManager sensorManager;
    public final AccelMagSensorListener sensorListener = new AccelMagSensorListener(this);
    public final List<OrientationSensor.OrientationListener> listeners = new ArrayList<>();
    public final float[] rotationMatrix = new float[9];
    public float[] previousMatrix;
    public final float[] angles = new float[3];
    public long lastUpdate;
    /** Per-axis noise threshold in radians: smaller angle changes are dropped. */
    public final float xFactor = 0.002f;
    public final float yFactor = 0.002f;
    public final float zFactor = 0.002f;

    public GyroscopeManager(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Drops an angle change smaller than the axis threshold, the jitter of the two sensors.
     */
    public static float filter(GyroscopeManager owner, float value, float factor) {
        return Math.abs(value) < factor ? 0f : value;
    }

    @Override
    public boolean isEnabled() {
        return !listeners.isEmpty();
    }

    @Override
    public void addListener(OrientationSensor.OrientationListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            previousMatrix = null;
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
            if (magnetometer != null) {
                sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public void removeListener(OrientationSensor.OrientationListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
