package app.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.parallax.OrientationSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * Orientation from the rotation vector sensor, for devices with a gyroscope. The sensor is
 * registered with the first listener and released with the last one; the state below is written
 * by RotationVectorListener.
 */
public final class RotationState implements OrientationSensor {
    public final SensorManager sensorManager;
    public final RotationVectorListener sensorListener = new RotationVectorListener(this);
    public final List<OrientationSensor.OrientationListener> listeners = new ArrayList<>();
    public final float[] rotationMatrix = new float[9];
    public float[] previousMatrix;
    public final float[] angles = new float[3];
    public long lastUpdate;

    public RotationState(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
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
            Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotationVector != null) {
                sensorManager.registerListener(sensorListener, rotationVector, SensorManager.SENSOR_DELAY_GAME);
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
