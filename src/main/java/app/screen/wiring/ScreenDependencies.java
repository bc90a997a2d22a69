/*
 * Holds a required sync contract and a marker object as a Bindings implementation.
 */
package app.screen.wiring;

import app.expression.Marker;
import app.patch.sync.SyncContract;

import kotlin.jvm.internal.Intrinsics;

public class ScreenDependencies implements Bindings {

    public final SyncContract store;
    public final Marker       viewFactory;

    /**
     * A null store is reported before viewFactory is checked.
     */
    public ScreenDependencies(SyncContract store,
                              Marker viewFactory) {
        Intrinsics.checkNotNull(store);
        Intrinsics.checkNotNull(viewFactory);
        this.store       = store;
        this.viewFactory = viewFactory;
    }
}
