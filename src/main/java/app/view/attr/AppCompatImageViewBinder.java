/*
 * Applies tint, scale type and image source to an AppCompatImageView from string values, accepting
 * both the android: and app: spelling of each name. Scale types and @ source references return
 * true once set; a tint is set but reports false, and unknown names or non-reference sources
 * return false untouched.
 */
package app.view.attr;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import g.e.b.e.x.AppHelpers;

public final class AppCompatImageViewBinder implements AttributeBinder {

    /**
     * One color fills all four rows, and the enabled and not-enabled rows together match any view,
     * so the tint is identical in every state.
     */
    public int[][] tintStates = {
        new int[] { android.R.attr.state_enabled },
        new int[] { -android.R.attr.state_enabled },
        new int[] { -android.R.attr.state_checked },
        new int[] { android.R.attr.state_pressed }
    };

    @Override
    public boolean accepts(View view) {
        return view instanceof AppCompatImageView;
    }

    /**
     * setSupportImageTintList is restricted to the AppCompat library group, so the lint check is
     * silenced.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        AppCompatImageView imageView = (AppCompatImageView) view;

        switch (attr) {

            case "android:tint":
            case "app:tint":
                ColorStateList colorStateList;
                // A leading # means a literal color copied into all four rows; any other form is
                // resolved as a color state list.
                if (value.startsWith("#")) {
                    int color = AppHelpers.parseColor(value);
                    int[] colorArray = { color, color, color, color };
                    colorStateList = new ColorStateList(tintStates, colorArray);
                } else {
                    colorStateList = AppHelpers.parseColorStateList(imageView.getContext(), value);
                }
                imageView.setSupportImageTintList(colorStateList);
                return false;

            case "app:scaleType":
            case "android:scaleType":
                imageView.setScaleType(AppHelpers.parseScaleType(value));
                return true;

            case "app:src":
            case "android:src":
            case "app:srcCompat":
                if (value.startsWith("@")) {
                    imageView.setImageResource(AppHelpers.resolveResourceId(imageView.getContext(), value));
                    return true;
                }
                break;
        }

        return false;
    }
}
