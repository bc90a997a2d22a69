package app.notification.channel;

/**
 * It aims to provide notification channel id as per Android version.
 */
public interface ChannelIdProvider {
    /**
     * Returns the notification channel id for a notification
     */
    String getChannelId();
}
