package app.notification.channel;

/**
 * It aims to describe the various notification channels supported by the app.
 *
 */
public enum ChannelType {

    /**
     * The only channel type, and the single key in LocalPushChannelProvider's map.
     */
    LOCAL_PUSH_NOTIFICATION;

    ChannelType() {
    }
}
