/*
 * Implements the manager's dispatcher by posting each block to one of two Android Handlers, one
 * for the main looper and one for a background looper.
 */
package app.imageimport.internal;

import android.os.Handler;

public final class HandlerThreadDispatcher implements ImageImportManager.ThreadDispatcher {

    public final Handler backgroundHandler;
    public final Handler mainHandler;

    public HandlerThreadDispatcher(Handler backgroundHandler, Handler mainHandler) {
        this.backgroundHandler = backgroundHandler;
        this.mainHandler = mainHandler;
    }

    @Override
    public void runOnMain(Runnable block) {
        this.mainHandler.post(block);
    }

    @Override
    public void runInBackground(Runnable block) {
        // Blocks posted here run one at a time, in posting order, on the background handler's
        // looper thread.
        this.backgroundHandler.post(block);
    }
}
