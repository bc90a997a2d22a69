package app.region;

import android.content.Context;

import g.e.b.e.x.w;

/**
 * Holds a context and a cached region code.
 */
public class RegionHolder {

    /**
     * Starts null; nothing in this class assigns it.
     */
    public String cachedValue;
    public final Context context;

    public RegionHolder(Context context) {
        w.o(context);
        this.context = context;
    }

}
