package app.parallax.sensor;

import android.content.Context;
import android.content.pm.PackageManager;

import g.e.b.e.x.w;

import m.x.c.h;
import m.x.c.k_2;
import m.x.c.p_2;

/**
 * Support is decided by the package manager's declared hardware feature, not by reading any
 * sensor.
 */
public final class SensorGyroscopeSupport implements GyroscopeSupport {
    public final Context context;
    public final m.d hasGyroscope$delegate;
    public static final m.a0.e[] properties;

    static {
        k_2 hasGyroscopeProperty = new k_2(p_2.a(SensorGyroscopeSupport.class), "hasGyroscopeInternally", "getHasGyroscopeInternally()Z");
        p_2.b(hasGyroscopeProperty);
        properties = new m.a0.e[]{hasGyroscopeProperty};
    }

    /**
     * A null context is rejected through h.f("context"), followed by throw null.
     */
    public SensorGyroscopeSupport(Context context) {
        if (context != null) {
            this.context = context;
            // The feature check lives in the supplier given to w.G0. isSupported only reads the
            // delegate's value.
            this.hasGyroscope$delegate = w.G0(new m.x.b.a<Boolean>() {
                @Override // m.x.b.a
                public Boolean invoke() {
                    PackageManager packageManager = SensorGyroscopeSupport.this.context.getPackageManager();
                    h.b(packageManager, "context.packageManager");
                    // The flag is the device's declared gyroscope feature. It does not show
                    // whether the sensor is currently delivering events.
                    return Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.sensor.gyroscope"));
                }
            });
            return;
        }
        h.f("context");
        throw null;
    }

    @Override // app.parallax.sensor.GyroscopeSupport
    public boolean isSupported() {
        m.d lazy = this.hasGyroscope$delegate;
        m.a0.e property = properties[0];
        return ((Boolean) lazy.getValue()).booleanValue();
    }
}
