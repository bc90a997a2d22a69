/*
 * Supplies the analytics sender to the local push dependencies by returning the sender held in
 * AnalyticsHolder's static slot, so that slot must be assigned before the first read.
 */
package app.localpush.notification;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides [AnalyticsSender] to the [LocalPushDependencies].
 */
public final class AppEventSenderProvider extends Lambda<AnalyticsSender> implements kotlin.jvm.functions.Function0<AnalyticsSender> {

    public static final AppEventSenderProvider INSTANCE = new AppEventSenderProvider();

    public AppEventSenderProvider() {
        super(0);
    }

    @Override
    public AnalyticsSender invoke() {
        AnalyticsSender sender = AnalyticsHolder.appEventSender;
        if (sender != null) {
            return sender;
        } else {
            // An unset slot throws UninitializedPropertyAccessException naming appEventSender; the
            // throw null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("appEventSender");
            throw null;
        }
    }
}
