package g.a.a.b.a.parallax;

/**
 * Holds whether parallax rendering is enabled and notifies the registered listeners when it changes.
 */
public interface ParallaxRenderingManager {

    boolean isRenderingEnabled();

    void setRenderingEnabled(boolean enabled);

    void addRenderingListener(RenderingListener listener);

    void removeRenderingListener(RenderingListener listener);

    /**
     * ParallaxRenderingManagerImpl calls this on every set, even when the value is unchanged.
     */
    interface RenderingListener {

        void onRenderingChanged(boolean isRenderingEnabled);
    }
}
