package app.dispatch;

import app.onboarding2.ErrorEvent;
import app.threading.ThreadGuard;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers error events to the registered {@link SolleVik.Listener listeners} on the guarded thread.
 */
public class ScreenEventDispatcher implements EventSink {
    /**
     * The guard in charge of handling the thread-safety of the current sink.
     */
    public final ThreadGuard poster;
    public final List<SolleVik.Listener> listeners = new ArrayList<>();

    public ScreenEventDispatcher(ThreadGuard poster) {
        Intrinsics.checkNotNull(poster);
        this.poster = poster;
    }

    /**
     * Dispatches an error message to all registered listeners of this dispatcher.
     *
     * @param errorCode the code of the error
     * @param message   the error message to dispatch
     */
    public void dispatchMessage(ErrorEvent.ErrorCode errorCode, String message) {

        // Prefix the message with the value of the given code
        Intrinsics.checkNotNull(message);
        // A code whose value is 42 and message "timeout" give "42\ntimeout".
        String errorMessage = errorCode.value + "\n" + message;


        // Process the given result
        Intrinsics.checkNotNull(errorCode);
        Intrinsics.checkNotNull(errorMessage);
        final ErrorEvent event = new ErrorEvent(errorCode, errorMessage);
        deliverEvent(event);
    }

    /**
     * Dispatches an error event to all registered listeners of this dispatcher,
     * posting it to the guarded thread when called from another one.
     *
     * @param event the event to dispatch
     */
    public final void deliverEvent(final ErrorEvent event) {
        Intrinsics.checkNotNull(event);
        // Off the guarded thread, the call is posted and repeats this check when run. Listeners
        // are therefore called only when isCurrentThread is true.
        if (!this.poster.isCurrentThread()) {
            this.poster.handler.post(new Runnable() {
                @Override
                public void run() {
                    deliverEvent(event);
                }
            });
        } else {
            // Listeners must not change this list from onResult. Iteration over the live ArrayList
            // would then fail with ConcurrentModificationException.
            for (SolleVik.Listener listener : this.listeners) {
                listener.onResult(event);
            }
        }

    }
}
