/*
 * Pairs a thread with a Handler and reports whether the caller runs on that thread, comparing it
 * with Thread.currentThread by identity.
 */
package app.threading;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public class ThreadGuard {

    public final Handler handler;
    public final Thread thread;

    public ThreadGuard(Thread thread, Handler handler) {
        Intrinsics.checkNotNull(thread);
        Intrinsics.checkNotNull(handler);

        this.thread = thread;
        this.handler = handler;
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == this.thread;
    }
}
