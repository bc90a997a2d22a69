package app.region;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNull(context);
        this.context = context;
    }

}
