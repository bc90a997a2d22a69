/*
 * Keeps a rendering flag, false at first, and notifies each registered listener in order on every
 * setRenderingEnabled call, even when the value is unchanged.
 */
package g.a.a.b.a.parallax;

import java.util.ArrayList;
import java.util.List;

/**
 * Default Implementation of the [ParallaxRenderingManager].
 */
public final class ParallaxRenderingManagerImpl implements ParallaxRenderingManager {

    public final List<ParallaxRenderingManager.RenderingListener> listeners = new ArrayList<>();

    public boolean enabled = false;

    @Override
    public boolean isRenderingEnabled() {
        return this.enabled;
    }

    @Override
    public void setRenderingEnabled(boolean isRenderingEnabled) {
        this.enabled = isRenderingEnabled;
        // Listeners must not add or remove listeners inside onRenderingChanged, because this
        // for-each over the ArrayList would then throw ConcurrentModificationException.
        for (RenderingListener listener : this.listeners) {
            listener.onRenderingChanged(isRenderingEnabled);
        }
    }

    @Override
    public void addRenderingListener(RenderingListener listener) {
        // Duplicates are detected with equals, so a listener registered twice is still notified
        // only once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeRenderingListener(ParallaxRenderingManager.RenderingListener listener) {
        this.listeners.remove(listener);
    }
}
