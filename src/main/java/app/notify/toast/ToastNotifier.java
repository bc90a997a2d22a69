/*
 * Shows messages as Android toasts on one chosen UI thread. showMessageRes turns a string resource
 * id into text through the context and passes it to showMessage. showMessage compares the calling
 * thread with uiThread; on any other thread it reposts the same call through handler, so the toast
 * is made on the handler's thread. The context, thread and handler are fixed at construction.
 */
package app.notify.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.notify.MessageNotifier;

import kotlin.jvm.internal.Intrinsics;

public final class ToastNotifier implements MessageNotifier {
    public final Context context;
    public final Handler handler;
    public final Thread uiThread;

    /**
     * A null context throws through Kotlin's parameter check; the thread and handler are stored
     * without checks.
     */
    public ToastNotifier(Context context, Thread thread, Handler handler) {
        if (context != null) {
            this.context = context;
            this.uiThread = thread;
            this.handler = handler;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.notify.MessageNotifier
    public void showMessage(String message, boolean isLong) {
        if (message != null) {
            if (!(Thread.currentThread() == this.uiThread)) {
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ToastNotifier.this.showMessage(message, isLong);
                    }
                });
                return;
            }
            // 1 and 0 are Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
            Toast.makeText(this.context, message, isLong ? 1 : 0).show();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "message");
        throw null;
    }

    @Override // app.notify.MessageNotifier
    public void showMessageRes(int message, boolean isLong) {
        String string = this.context.getString(message);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(message)");
        showMessage(string, isLong);
    }
}
