package app.wallpaper.cropscreen;

import app.home.navigation.BackPressedManager;

/**
 * Stateless; the presenter keeps one instance so the same object is added on resume and removed
 * after cropping.
 */
public final class BackPressedHandler implements BackPressedManager.BackPressedListener {
    /**
     * Initialization ----------------------------------------------------------------------------
     */
    public BackPressedHandler() {

    }

    /**
     * Queries ----------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onBackPressed() {
        // Consumes the back press until the image has been cropped.
        return true;
    }
}
