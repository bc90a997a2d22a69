/*
 * Sets gravity and orientation on a LinearLayout from attribute strings, delegating gravity
 * parsing to AppHelpers.
 */
package app.view.attr;

import android.view.View;
import android.widget.LinearLayout;

import g.e.b.e.x.AppHelpers;

public final class LinearLayoutBinder implements AttributeBinder {

    @Override
    public boolean accepts(View view) {
        return view instanceof LinearLayout;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        LinearLayout linearLayout = (LinearLayout) view;

        switch (attr) {

            case "android:gravity":
                linearLayout.setGravity(AppHelpers.parseGravity(value));
                return true;

            case "android:orientation":
                // Only the exact lowercase words vertical and horizontal are mapped; any other
                // value, such as "Vertical", breaks out to false and keeps the current
                // orientation.
                switch (value) {
                    case "vertical": linearLayout.setOrientation(LinearLayout.VERTICAL); return true;
                    case "horizontal": linearLayout.setOrientation(LinearLayout.HORIZONTAL); return true;
                }
                break;
        }

        return false;
    }
}
