/*
 * Lazy initializer for the view's screen: invoke wraps the view in a ScreenElementsApplier through
 * createElementsSink, and the lazy delegate keeps that first instance.
 */
package app.wallpaper.interactive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenFactory extends Lambda<ScreenElementsApplier> implements Function0<ScreenElementsApplier> {
    public final InteractiveWallpaperView view;

    @Override
    public ScreenElementsApplier invoke() {
        return InteractiveWallpaperView.createElementsSink(view);
    }

    public ScreenFactory(InteractiveWallpaperView view) {
        super(0);
        this.view = view;
    }
}
