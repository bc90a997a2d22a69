/*
 * A source of orientation readings that pushes float arrays to added listeners and reports whether
 * it is enabled.
 */
package app.parallax;

public abstract interface OrientationSensor {

    public static abstract interface OrientationListener {
        void onOrientationChanged(float[] values);
    }

    boolean isEnabled();

    void addListener(OrientationListener listener);

    void removeListener(OrientationListener listener);
}
