/*
 * ThreadRunner backed by two Android Handlers: background work and completion callbacks are posted
 * to the Looper of the matching handler, so runnables posted to one handler run one after another
 * in posting order.
 */
package imageimport.cache;

import android.os.Handler;

public final class AndroidThreadRunner implements ImageImportManager.ThreadRunner {

    public final Handler backgroundHandler;
    public final Handler mainHandler;

    @Override
    public void runInBackground(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    @Override
    public void runOnMainThread(Runnable completionRunnable) {
        mainHandler.post(completionRunnable);
    }

    public AndroidThreadRunner(Handler backgroundHandler, Handler mainHandler) {
        this.backgroundHandler = backgroundHandler;
        this.mainHandler = mainHandler;
    }
}
