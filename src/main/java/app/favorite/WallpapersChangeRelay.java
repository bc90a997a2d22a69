/*
 * Registered by WallpapersStoreImpl on its id store. Each reported change is passed on, in
 * registration order, to every listener in the owner's list at that moment.
 */
package app.favorite;

import java.util.Iterator;

/**
 * Forwards the id store changes to the registered WallpapersListeners.
 */
public final class WallpapersChangeRelay implements FavoriteIdStore.Listener {
    public final WallpapersStoreImpl owner;

    public WallpapersChangeRelay(WallpapersStoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        Iterator iterator = owner.listeners.iterator();

        while(iterator.hasNext()) {
            WallpapersStore.WallpapersListener listener = (WallpapersStore.WallpapersListener)iterator.next();
            listener.onWallpapersChanged();
        }
    }
}
