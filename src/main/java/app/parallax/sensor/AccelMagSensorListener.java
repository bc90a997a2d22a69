/*
 * Turns accelerometer and magnetometer events into throttled, filtered orientation-change angles
 * for a GyroscopeManager. onSensorChanged keeps the latest reading of each sensor. Once both
 * readings exist, it writes a rotation matrix into the owner and measures the angle change against
 * the owner's previous matrix. It then smooths each axis with GyroscopeManager.filter and that
 * axis's factor, and hands the angles to the owner's listeners. The matrices, angles, timestamp
 * and listener list are all fields of the owner.
 */
package app.parallax.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.parallax.OrientationSensor;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AccelMagSensorListener implements SensorEventListener {
    /**
     * These hold the latest event array for each sensor, stored by reference. Each stays null
     * until its sensor first reports.
     */
    public float[] accelerometerValues;
    public float[] magnetometerValues;
    public final GyroscopeManager owner;

    public AccelMagSensorListener(GyroscopeManager gyroscopeManager) {
        this.owner = gyroscopeManager;
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are ignored beyond the null check.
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
            int type = sensor.getType();
            // Type 1 is Sensor.TYPE_ACCELEROMETER and type 2 is Sensor.TYPE_MAGNETIC_FIELD. Events
            // of other types still fall through to a recompute with the stored readings.
            if (type == 1) {
                this.accelerometerValues = sensorEvent.values;
            } else if (type == 2) {
                this.magnetometerValues = sensorEvent.values;
            }
            float[] accelerometer = this.accelerometerValues;
            if (accelerometer != null) {
                float[] magnetometer = this.magnetometerValues;
                if (magnetometer != null) {
                    float[] inclinationMatrix = new float[9];
                    // getRotationMatrix returns false when it cannot build a matrix, and the event
                    // is then dropped.
                    if (SensorManager.getRotationMatrix(this.owner.rotationMatrix, inclinationMatrix, accelerometer, magnetometer)) {
                        GyroscopeManager gyroscopeManager = this.owner;
                        float[] previousMatrix = gyroscopeManager.previousMatrix;
                        // The first successful matrix only becomes the baseline; no angles are
                        // reported for it.
                        if (previousMatrix == null) {
                            gyroscopeManager.previousMatrix = gyroscopeManager.rotationMatrix.clone();
                            return;
                        }
                        SensorManager.getAngleChange(gyroscopeManager.angles, gyroscopeManager.rotationMatrix, previousMatrix);
                        long currentTimeMillis = System.currentTimeMillis();
                        GyroscopeManager gyroscopeManager2 = this.owner;
                        // Notify listeners at most once every 32 ms.
                        if (currentTimeMillis - gyroscopeManager2.lastUpdate > 32) {
                            gyroscopeManager2.lastUpdate = currentTimeMillis;
                            float[] anglesX = gyroscopeManager2.angles;
                            anglesX[0] = GyroscopeManager.filter(gyroscopeManager2, anglesX[0], gyroscopeManager2.xFactor);
                            GyroscopeManager gyroscopeManager3 = this.owner;
                            float[] anglesY = gyroscopeManager3.angles;
                            anglesY[1] = GyroscopeManager.filter(gyroscopeManager3, anglesY[1], gyroscopeManager3.yFactor);
                            GyroscopeManager gyroscopeManager4 = this.owner;
                            float[] anglesZ = gyroscopeManager4.angles;
                            anglesZ[2] = GyroscopeManager.filter(gyroscopeManager4, anglesZ[2], gyroscopeManager4.zFactor);
                            GyroscopeManager gyroscopeManager5 = this.owner;
                            float[] filteredAngles = gyroscopeManager5.angles;
                            Iterator<OrientationSensor.OrientationListener> it = gyroscopeManager5.listeners.iterator();
                            while (it.hasNext()) {
                                // Every listener receives the owner's angles array itself, which
                                // the next reported event overwrites in place.
                                it.next().onOrientationChanged(filteredAngles);
                            }
                            GyroscopeManager gyroscopeManager6 = this.owner;
                            gyroscopeManager6.previousMatrix = gyroscopeManager6.rotationMatrix.clone();
                            return;
                        }
                        return;
                    }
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
