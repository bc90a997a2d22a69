/*
 * Converts rotation-vector sensor events into throttled orientation-change angles for a
 * RotationState. Each event's vector becomes the state's rotationMatrix. The angle change against
 * previousMatrix lands in the state's angles and goes to the state's listeners, unfiltered, at
 * most once per 32 ms.
 */
package app.parallax.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.parallax.OrientationSensor;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RotationVectorListener implements SensorEventListener {
    public final RotationState state;

    public RotationVectorListener(RotationState rotationState) {
        this.state = rotationState;
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy is ignored; only a null sensor is rejected.
        if (sensor != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "sensor");
            throw null;
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            Sensor sensor = sensorEvent.sensor;
            Intrinsics.checkNotNullExpressionValue(sensor, "event.sensor");
            // Type 11 is Sensor.TYPE_ROTATION_VECTOR; events of any other type are ignored.
            if (sensor.getType() == 11) {
                SensorManager.getRotationMatrixFromVector(this.state.rotationMatrix, sensorEvent.values);
                RotationState rotationState = this.state;
                float[] previousMatrix = rotationState.previousMatrix;
                // The first matrix is stored as the baseline without notifying anyone.
                if (previousMatrix == null) {
                    rotationState.previousMatrix = rotationState.rotationMatrix.clone();
                    return;
                }
                SensorManager.getAngleChange(rotationState.angles, rotationState.rotationMatrix, previousMatrix);
                long currentTimeMillis = System.currentTimeMillis();
                RotationState rotationState2 = this.state;
                // Notify listeners at most once every 32 ms.
                if (currentTimeMillis - rotationState2.lastUpdate > 32) {
                    rotationState2.lastUpdate = currentTimeMillis;
                    float[] angles = rotationState2.angles;
                    Iterator<OrientationSensor.OrientationListener> it = rotationState2.listeners.iterator();
                    while (it.hasNext()) {
                        // Listeners share the state's angles array, which later reports overwrite.
                        it.next().onOrientationChanged(angles);
                    }
                    RotationState rotationState3 = this.state;
                    // The baseline moves only after a report, so events inside the 32 ms window
                    // add up, and the next report covers all rotation since the previous one.
                    rotationState3.previousMatrix = rotationState3.rotationMatrix.clone();
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "event");
        throw null;
    }
}
