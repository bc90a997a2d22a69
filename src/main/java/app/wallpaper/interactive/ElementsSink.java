/*
 * Receives interactive metadata and applies it to a screen.
 */
package app.wallpaper.interactive;

import interactive.metadata.InteractiveMetadata;

public interface ElementsSink {

    void applyElements(InteractiveMetadata interactiveMetadata);
}
