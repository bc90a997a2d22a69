/*
 * Handles only android:gravity on a RelativeLayout, parsing the text with AppHelpers.parseGravity;
 * every other attribute name returns false and leaves the view unchanged.
 */
package app.view.attr;

import android.view.View;
import android.widget.RelativeLayout;

import g.e.b.e.x.AppHelpers;

public final class RelativeLayoutBinder implements AttributeBinder {

    @Override
    public boolean accepts(View view) {
        return view instanceof RelativeLayout;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        RelativeLayout linearLayout = (RelativeLayout) view;

        switch (attr) {

            case "android:gravity":
                linearLayout.setGravity(AppHelpers.parseGravity(value));
                return true;
        }

        return false;
    }
}
