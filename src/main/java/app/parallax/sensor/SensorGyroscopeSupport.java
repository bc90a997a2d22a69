/*
 * Answers whether the device declares a gyroscope, asking the PackageManager once and caching the
 * answer. The constructor wraps that query in a Kotlin lazy. isSupported forces and unboxes the
 * lazy value, so only the first call reaches the PackageManager, and later calls return the same
 * boolean.
 */
package app.parallax.sensor;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SensorGyroscopeSupport implements GyroscopeSupport {
    public final Context context;
    public final kotlin.Lazy hasGyroscope$delegate;
    /**
     * Holds the Kotlin reflection descriptor for the cached property, built once in the static
     * block.
     */
    public static final kotlin.reflect.KProperty[] properties;

    static {
        PropertyReference1Impl hasGyroscopeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SensorGyroscopeSupport.class), "hasGyroscopeInternally", "getHasGyroscopeInternally()Z");
        Reflection.property1(hasGyroscopeProperty);
        properties = new kotlin.reflect.KProperty[]{hasGyroscopeProperty};
    }

    /**
     * A null context is rejected through Intrinsics.checkNotNullParameter(null, "context"), followed by throw null.
     */
    public SensorGyroscopeSupport(Context context) {
        if (context != null) {
            this.context = context;
            // The feature check lives in the supplier given to LazyKt.lazy. isSupported only reads the
            // delegate's value.
            this.hasGyroscope$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<Boolean>() {
                @Override // kotlin.jvm.functions.Function0
                public Boolean invoke() {
                    PackageManager packageManager = SensorGyroscopeSupport.this.context.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                    // The queried name is the platform's FEATURE_SENSOR_GYROSCOPE string. The
                    // result is boxed because this Function0 returns Boolean.
                    return Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.sensor.gyroscope"));
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.parallax.sensor.GyroscopeSupport
    public boolean isSupported() {
        kotlin.Lazy lazy = this.hasGyroscope$delegate;
        kotlin.reflect.KProperty property = properties[0];
        // The cast and unboxing depend on the supplier returning a non-null Boolean, which
        // Boolean.valueOf always gives.
        return ((Boolean) lazy.getValue()).booleanValue();
    }
}
