/*
 * Keeps back-press listeners in registration order and offers a back press to them one by one
 * until one consumes it. Each listener is stored once, and a null listener fails with a
 * NullPointerException naming the parameter.
 */
package app.home.navigation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressedManagerImpl implements BackPressedManager {

    public final ArrayList<BackPressedListener> listeners;

    @Override // BackPressedManager
    public void removeListener(BackPressedListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.listeners.remove(listener);
    }
    
    @Override // BackPressedManager
    public void addListener(BackPressedListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        // contains compares by equals, so adding the same listener twice keeps one entry and gives
        // one callback per press.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }
    
    @Override // BackPressedManager
    public boolean dispatchBackPressed() {
        // The first listener returning true stops the loop; with no listeners, or none consuming
        // the press, the result is false.
        for (BackPressedListener listener : this.listeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
    
    public BackPressedManagerImpl() {
        this.listeners = new ArrayList<>();
    }
}
