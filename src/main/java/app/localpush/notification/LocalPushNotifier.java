package app.localpush.notification;

/**
 * Used to display a local push notification.
 */
public interface LocalPushNotifier {

    /**
     * Displays a notification for the provided [type].
     */
    void show(LocalPushType type);
}
