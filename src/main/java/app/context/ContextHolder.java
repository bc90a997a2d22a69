/*
 * Keeps a non-null Android context, checked at construction, beside a string field that starts as
 * null.
 */
package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hold a reference to the context.
 */
public class ContextHolder {

    public final Context context;
    public String cachedValue;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNull(context);
        this.context = context;
    }
}
