/*
 * Holds the current home tab, starting at DISCOVER, and calls every registered listener after it
 * changes. Listeners get no argument and read the new value through getContentType. The presenter
 * writes the value on attach and on each tab switch.
 */
package app.home.navigation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class HomeContentTypeManagerImpl implements HomeContentTypeManager {

    public HomeContentType contentType;
    public final ArrayList<ContentTypeListener> listeners;

    @Override // HomeContentTypeManager
    public void removeListener(ContentTypeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.listeners.remove(listener);
    }

    @Override // HomeContentTypeManager
    public void addListener(ContentTypeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override // HomeContentTypeManager
    public HomeContentType getContentType() {
        return this.contentType;
    }

    @Override // HomeContentTypeManager
    public void setContentType(HomeContentType contentType) {
        // Setting the same type again does nothing, so listeners hear only real changes; for
        // example, DISCOVER to DISCOVER notifies nobody.
        if (this.contentType == contentType) {
            return;
        }
        // The field is updated before notifying, so a listener that calls getContentType sees the
        // new type.
        this.contentType = contentType;
        Iterator<ContentTypeListener> iterator = this.listeners.iterator();
        while (iterator.hasNext())
            iterator.next().onContentTypeChanged();
    }
    
    public HomeContentTypeManagerImpl() {
        this.contentType = HomeContentType.DISCOVER;
        this.listeners = new ArrayList<>();
    }
}
