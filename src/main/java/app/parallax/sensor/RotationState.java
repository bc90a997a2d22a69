/*
 * Supplies SensorOrientation with the rotation vector type and a RotationVectorListener
 * constructed with this instance, so that listener writes the shared matrices and angles.
 */
package app.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;

/**
 * Orientation from the rotation vector sensor, for devices with a gyroscope. The sensor is
 * registered with the first listener and released with the last one; the inherited state is written
 * by RotationVectorListener.
 */
public final class RotationState extends SensorOrientation {
    /**
     * The same object is passed to both registration and unregistration, which is what lets the
     * last removal detach it.
     */
    public final RotationVectorListener sensorListener = new RotationVectorListener(this);

    public RotationState(Context context) {
        super(context);
    }

    @Override
    SensorEventListener sensorListener() {
        return sensorListener;
    }

    @Override
    int[] sensorTypes() {
        return new int[] {Sensor.TYPE_ROTATION_VECTOR};
    }
}
