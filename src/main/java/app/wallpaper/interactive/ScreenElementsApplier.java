/*
 * ElementsSink bound to one InteractiveWallpaperView; metadata the presenter pushes through it
 * goes straight to that view's interactive view.
 */
package app.wallpaper.interactive;

import interactive.metadata.InteractiveMetadata;

public final class ScreenElementsApplier implements ElementsSink {

    public final InteractiveWallpaperView view;

    public ScreenElementsApplier(InteractiveWallpaperView view) {
        this.view = view;
    }

    @Override
    public void applyElements(InteractiveMetadata elements) {
        view.interactiveView.setElements(elements);
    }
}
