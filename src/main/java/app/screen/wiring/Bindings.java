/*
 * Empty marker interface that ScreenDependencies implements.
 */
package app.screen.wiring;

public interface Bindings {
}
