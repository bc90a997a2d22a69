/*
 * Lists the three reminder types that DefaultLocalPushNotifier maps to texts, an analytics day and
 * a broadcast extra string.
 */
package app.localpush.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Supported local push types.
 */
public enum LocalPushType {
    PUSH_D1,
    PUSH_D7,
    PUSH_D21;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
