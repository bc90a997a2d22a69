/*
 * Answers one question: whether gyroscope support is available.
 */
package app.parallax.sensor;

public abstract interface GyroscopeSupport {
    boolean isSupported();
}
