/*
 * Base class for both orientation sources: subclasses name their sensor types and listener, and
 * addListener and removeListener count the orientation listeners to decide when to register and
 * unregister. The matrices, angles and timestamp are public fields that the subclasses' sensor
 * listeners fill.
 */
package app.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.parallax.OrientationSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The state the sensor listeners write (matrices, angles, last update) and the listener list of an
 * orientation sensor. Its sensors are registered with the first listener and released with the last.
 */
public abstract class SensorOrientation implements OrientationSensor {
    public final SensorManager sensorManager;
    public final List<OrientationSensor.OrientationListener> listeners = new ArrayList<>();
    /**
     * A 3x3 rotation matrix stored row by row in nine floats.
     */
    public final float[] rotationMatrix = new float[9];
    /**
     * Cleared each time the sensors are registered again, so whatever a sensor listener kept there
     * from an earlier registration is dropped.
     */
    public float[] previousMatrix;
    public final float[] angles = new float[3];
    public long lastUpdate;

    SensorOrientation(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The listener fed by the sensors below. */
    abstract SensorEventListener sensorListener();

    /** The sensor types this orientation is computed from. */
    abstract int[] sensorTypes();

    @Override
    public boolean isEnabled() {
        return !listeners.isEmpty();
    }

    @Override
    public void addListener(OrientationSensor.OrientationListener listener) {
        // A listener already present is ignored, so it counts once and a single removal is enough
        // to drop it.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // A size of one means the list was empty before this add, so the sensors are registered
        // only on that transition.
        if (listeners.size() == 1) {
            previousMatrix = null;
            for (int type : sensorTypes()) {
                Sensor sensor = sensorManager.getDefaultSensor(type);
                // A sensor type the device lacks is skipped, so nothing is registered for it.
                if (sensor != null) {
                    sensorManager.registerListener(sensorListener(), sensor, SensorManager.SENSOR_DELAY_GAME);
                }
            }
        }
    }

    @Override
    public void removeListener(OrientationSensor.OrientationListener listener) {
        // remove returns false for a listener that was never added, so the sensors are
        // unregistered only when a real removal empties the list.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            // Unregistering this listener detaches it from every sensor it was registered for.
            sensorManager.unregisterListener(sensorListener());
        }
    }
}
