/*
 * Chooses the OrientationSensor implementation according to the device's gyroscope support,
 * checked through a ParallaxSensors built on the container's context. Each invoke call creates a
 * new ParallaxSensors and a new sensor.
 */
package app.di;

import android.content.Context;

import app.parallax.OrientationSensor;
import app.parallax.ParallaxSensors;
import app.parallax.sensor.GyroscopeManager;
import app.parallax.sensor.RotationState;
import app.parallax.sensor.GyroscopeSupport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ContextBoundFactory extends Lambda<OrientationSensor> implements Function0<OrientationSensor> {

  public final ServiceLocator container;

  public ContextBoundFactory(ServiceLocator container) {
    super(0);
    this.container = container;
  }

  @Override
  public OrientationSensor invoke() {
    ParallaxSensors parallaxSensors = new ParallaxSensors(container.context);
    OrientationSensor sensor;
    // When isSupported() returns true the result is a RotationState; otherwise it is a
    // GyroscopeManager, so callers get an OrientationSensor either way.
    if (((GyroscopeSupport) parallaxSensors.gyroscopeManager$delegate.getValue()).isSupported()) {
      // Both branches give the sensor the application context, which lives for the whole process,
      // rather than the context ParallaxSensors was built with.
      Context applicationContext = parallaxSensors.context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      sensor = new RotationState(applicationContext);
    } else {
      Context applicationContext = parallaxSensors.context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      sensor = new GyroscopeManager(applicationContext);
    }
    return sensor;
  }
}
