package app.notification.channel;

import android.os.Build;

/**
 * Implementation of [ChannelIdProvider] for Android versions below 26, which don't support
 * notification channels: asking for a channel id throws.
 */
public final class UnsupportedChannelProvider implements ChannelIdProvider {

    /**
     * Any call on these versions is a programming error. The message includes the running SDK
     * level to help diagnose it.
     */
    @Override
    public String getChannelId() {
        throw new IllegalStateException("Notification channels not supported bellow api 26. Here " +
                "the API is: " + Build.VERSION.SDK_INT);
    }
}
