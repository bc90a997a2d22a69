/*
 * Picks the ChannelIdProvider by Android version, using a new NotificationDependencies bundle for
 * the context and the string provider.
 */
package app.di;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.notification.channel.ChannelIdProvider;
import app.notification.channel.LocalPushChannelProvider;
import app.notification.channel.UnsupportedChannelProvider;
import app.notification.channel.NotificationDependencies;
import app.resources2.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFactory extends Lambda<ChannelIdProvider> implements Function0<ChannelIdProvider> {

  public static final NotificationsFactory INSTANCE = new NotificationsFactory();

  public NotificationsFactory() {
    super(0);
  }

  @Override
  public ChannelIdProvider invoke() {
    NotificationDependencies notificationsDependencies = new NotificationDependencies();
    Context context = (Context) notificationsDependencies.context.getValue();
    NotificationManagerCompat from = NotificationManagerCompat.from(context);
    Intrinsics.checkNotNullExpressionValue(from, "NotificationManagerCompat.from(context)");
    // Notification channels exist only from API 26 (VERSION_CODES.O). On those versions the
    // channel provider gets the compat manager and the strings; on older devices an
    // UnsupportedChannelProvider is returned instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return new LocalPushChannelProvider(from,
          (StringProvider) notificationsDependencies.stringManager.getValue());
    } else {
      return new UnsupportedChannelProvider();
    }
  }
}
