package app.image;

import android.widget.ImageView;

/**
 * Loads image resources, relying on the given delegate loader when there is one.
 */
public class ImageLoader {

    /**
     * The loader to delegate to, or null to load resources directly.
     */
    public final ImageLoader fallback;

    /**
     * A null fallback makes this loader set resources itself; a non-null one receives every call.
     */
    public ImageLoader(ImageLoader fallback) {
        this.fallback = fallback;
    }


    /**
     * Load an image using the delegate loader, or directly as a resource when there is none.
     *
     * @param identifier an android identifier to the image of interest
     * @param target     the target component, i.e {@code ImageView}
     */
    public void loadImage(int identifier, ImageView target) {

        // Keep loading given resources as long as we rely on a loader delegate.
        if (fallback != null) {
            // Each loader hands off to its own fallback, so the last loader in the chain sets the
            // resource.
            fallback.loadImage(identifier, target);
        } else {

            // Load the entry as-is
            target.setImageResource(identifier);
        }
    }
}
