package app.parallax;

import android.content.Context;

import app.parallax.sensor.GyroscopeSupport;
import app.parallax.sensor.SensorGyroscopeSupport;

import g.e.b.e.x.w;

import m.x.c.h;
import m.x.c.k_2;
import m.x.c.p_2;

public final class ParallaxSensors {
    public final Context context;
    public final m.d gyroscopeManager$delegate;
    public static final m.a0.e[] properties;

    static {
        k_2 gyroscopeManagerProperty = new k_2(p_2.a(ParallaxSensors.class), "gyroscopeManager", "getGyroscopeManager()Lcom/ralvalor/android/sdk/parallax_view/internal/GyroscopeManager;");
        p_2.b(gyroscopeManagerProperty);
        properties = new m.a0.e[]{gyroscopeManagerProperty};
    }

    /**
     * A null context is rejected. h.f is given "context", and if it returns, throw null raises a
     * NullPointerException.
     */
    public ParallaxSensors(Context context) {
        if (context != null) {
            this.context = context;
            // The supplier handed to w.G0 builds a new SensorGyroscopeSupport from this object's
            // context.
            this.gyroscopeManager$delegate = w.G0(new m.x.b.a<GyroscopeSupport>() {
                @Override // m.x.b.a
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
        h.f("context");
        throw null;
    }
}
