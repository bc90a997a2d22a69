/*
 * Applies tint, scale type and image source to a plain ImageView, mirroring the AppCompat binder
 * but only for the android: tint and scale type names and through the framework's
 * setImageTintList. Handled attributes return true; unknown names and non-reference sources return
 * false.
 */
package app.view.attr;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import g.e.b.e.x.AppHelpers;

public final class ImageViewBinder implements AttributeBinder {

    /**
     * Every row maps to the same color, and the enabled and not-enabled pair covers any view, so
     * the tint never varies by state.
     */
    public int[][] tintStates = {
        new int[] { android.R.attr.state_enabled },
        new int[] { -android.R.attr.state_enabled },
        new int[] { -android.R.attr.state_checked },
        new int[] { android.R.attr.state_pressed }
    };

    @Override
    public boolean accepts(View view) {
        return view instanceof ImageView;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        ImageView imageView = (ImageView) view;

        switch (attr) {

            case "android:tint":
                ColorStateList colorStateList;
                if (value.startsWith("#")) {
                    int color = AppHelpers.parseColor(value);
                    int[] colorArray = { color, color, color, color };
                    colorStateList = new ColorStateList(tintStates, colorArray);
                } else {
                    colorStateList = AppHelpers.parseColorStateList(imageView.getContext(), value);
                }
                imageView.setImageTintList(colorStateList);
                return true;

            case "android:scaleType":
                imageView.setScaleType(AppHelpers.parseScaleType(value));
                return true;

            case "android:src":
            case "app:srcCompat":
                // Only an @ reference becomes a resource id; a literal path or other text falls
                // through to false without touching the view.
                if (value.startsWith("@")) {
                    imageView.setImageResource(AppHelpers.resolveResourceId(imageView.getContext(), value));
                    return true;
                }
                break;
        }

        return false;
    }
}
