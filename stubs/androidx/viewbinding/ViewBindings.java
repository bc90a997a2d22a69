package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the helper of androidx.databinding:viewbinding (not on Maven Central) that the crop
 * view's library binds its layout with: finds a view by id among the root's children.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first child (depth first) of rootView with the id, or null. rootView itself is not matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
