/*
 * Holds a context and a lazily built gyroscope-support object. The first read of
 * gyroscopeManager$delegate runs the supplier, which wraps the same context in a new
 * SensorGyroscopeSupport. Later reads reuse that instance. The static properties array carries the
 * Kotlin reflection descriptor for that property.
 */
package app.parallax;

import android.content.Context;

import app.parallax.sensor.GyroscopeSupport;
import app.parallax.sensor.SensorGyroscopeSupport;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ParallaxSensors {
    public final Context context;
    /**
     * LazyKt.lazy without a mode argument initializes under synchronization, so concurrent first
     * reads still run the supplier once.
     */
    public final kotlin.Lazy gyroscopeManager$delegate;
    public static final kotlin.reflect.KProperty[] properties;

    static {
        PropertyReference1Impl gyroscopeManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParallaxSensors.class), "gyroscopeManager", "getGyroscopeManager()Lcom/ralvalor/android/sdk/parallax_view/internal/GyroscopeManager;");
        Reflection.property1(gyroscopeManagerProperty);
        properties = new kotlin.reflect.KProperty[]{gyroscopeManagerProperty};
    }

    /**
     * A null context throws through Kotlin's parameter check before any field is set.
     */
    public ParallaxSensors(Context context) {
        if (context != null) {
            this.context = context;
            // The supplier handed to LazyKt.lazy builds a new SensorGyroscopeSupport from this object's
            // context.
            this.gyroscopeManager$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<GyroscopeSupport>() {
                @Override // kotlin.jvm.functions.Function0
                public final SensorGyroscopeSupport invoke() {
                    ParallaxSensors parallaxSensors = ParallaxSensors.this;
                    if (parallaxSensors != null) {
                        return new SensorGyroscopeSupport(parallaxSensors.context);
                    }
                    throw null;
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }
}
