package app.ui.layout;

/**
 * Implemented by classes that inflate layouts into a container.
 */
public interface ViewRenderer {
}
