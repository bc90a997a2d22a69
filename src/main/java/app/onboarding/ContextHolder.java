package app.onboarding;

import android.content.Context;

import g.e.b.e.x.w;

public class ContextHolder {

    public final Context appContext;

    public ContextHolder(Context context) {
        w.o(context);

        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        appContext = context.getApplicationContext();
    }
}
