/*
 * Assembles a DefaultLocalPushNotifier from a new LocalPushDependencies bundle: its context,
 * analytics sender, notification channel provider and string provider, plus a
 * NotificationManagerCompat made from that context. Each invoke call builds a new bundle and a new
 * notifier.
 */
package app.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.localpush.notification.DefaultLocalPushNotifier;
import app.localpush.notification.LocalPushDependencies;
import app.localpush.notification.LocalPushNotifier;
import app.analytics.AnalyticsSender;
import app.notification.channel.ChannelIdProvider;
import app.resources2.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LocalPushManagerFactory extends Lambda<LocalPushNotifier> implements Function0<LocalPushNotifier> {

  public static final LocalPushManagerFactory INSTANCE = new LocalPushManagerFactory();

  public LocalPushManagerFactory() {
    super(0);
  }

  @Override
  public LocalPushNotifier invoke() {
    LocalPushDependencies localPushDependencies = new LocalPushDependencies();
    Context context = (Context) localPushDependencies.context.getValue();
    // The compat manager is derived from the same context the notifier receives. The argument
    // order that follows is context, event sender, channel provider, compat manager, strings, and
    // it must match the DefaultLocalPushNotifier constructor.
    NotificationManagerCompat from = NotificationManagerCompat.from(context);
    Intrinsics.checkNotNullExpressionValue(from, "NotificationManagerCompat.from(context)");
    return new DefaultLocalPushNotifier((Context) localPushDependencies
        .context
        .getValue(),
        (AnalyticsSender) localPushDependencies.eventSender
            .getValue(),
        (ChannelIdProvider) localPushDependencies
            .notificationChannelManager
            .getValue(),
        from,
        (StringProvider) localPushDependencies.stringManager.getValue());
  }
}
