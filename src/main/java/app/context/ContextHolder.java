package app.context;

import android.content.Context;

import g.e.b.e.x.w;

/**
 * Hold a reference to the context.
 */
public class ContextHolder {

    public final Context context;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public String cachedValue;

    public ContextHolder(Context context) {
        w.o(context);
        this.context = context;
    }
}
