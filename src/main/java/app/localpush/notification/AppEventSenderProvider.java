package app.localpush.notification;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;

import m.x.c.h;
import m.x.c.i_2;

/**
 * Provides [AnalyticsSender] to the [LocalPushDependencies].
 */
public final class AppEventSenderProvider extends i_2 implements m.x.b.a<AnalyticsSender> {

    public static final AppEventSenderProvider INSTANCE = new AppEventSenderProvider();

    public AppEventSenderProvider() {
        super(0);
    }

    @Override
    public AnalyticsSender invoke() {
        // The holder field must be set before first use. A null sender ends in throw null rather
        // than returning null.
        AnalyticsSender sender = AnalyticsHolder.appEventSender;
        if (sender != null) {
            return sender;
        } else {
            h.g("appEventSender");
            throw null;
        }
    }
}
