package app.screen.wiring;

import app.expression.Marker;
import app.patch.sync.SyncContract;

import g.e.b.e.x.w;

/**
 * Holds the sync store and view factory in final fields that are set once at construction.
 */
public class ScreenDependencies implements Bindings {

    public final SyncContract store;
    public final Marker       viewFactory;

    public ScreenDependencies(SyncContract store,
                              Marker viewFactory) {
        w.o(store);
        w.o(viewFactory);
        this.store       = store;
        this.viewFactory = viewFactory;
    }
}
