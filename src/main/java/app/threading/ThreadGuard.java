package app.threading;

import android.os.Handler;

import g.e.b.e.x.w;

/**
 * Pairs a thread with the handler meant to post work to it.
 */
public class ThreadGuard {

    public final Handler handler;
    public final Thread thread;

    public ThreadGuard(Thread thread, Handler handler) {
        w.o(thread);
        w.o(handler);

        this.thread = thread;
        this.handler = handler;
    }

    /**
     * Identity check, so only the stored thread itself counts as current.
     */
    public boolean isCurrentThread() {
        return Thread.currentThread() == this.thread;
    }
}
