/*
 * Builds a ToastNotifier as the MessageNotifier from the container's context, the main thread and
 * a Handler on the main looper.
 */
package app.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.notify.MessageNotifier;
import app.notify.toast.ToastNotifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadFactory extends Lambda<MessageNotifier> implements Function0<MessageNotifier> {

  public final ServiceLocator container;

  public MainThreadFactory(ServiceLocator container) {
    super(0);
    this.container = container;
  }

  @Override
  public MessageNotifier invoke() {
    Context context = container.context;
    // A null container context throws here, naming "context", before any Handler is created.
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    Looper mainLooper = Looper.getMainLooper();
    Intrinsics.checkNotNullExpressionValue(mainLooper, "mainLooper");
    Thread thread = mainLooper.getThread();
    Intrinsics.checkNotNullExpressionValue(thread, "mainLooper.thread");
    // The handler is bound to the main looper, so anything posted to it runs on the main thread,
    // whichever thread called invoke.
    Handler handler = new Handler(mainLooper);
    return new ToastNotifier(context, thread, handler);
  }
}
