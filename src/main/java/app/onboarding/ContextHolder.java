/*
 * Keeps the application context taken from the given context, so holding it does not retain a
 * shorter-lived context such as an activity.
 */
package app.onboarding;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public class ContextHolder {

    public final Context appContext;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNull(context);

        appContext = context.getApplicationContext();
    }
}
