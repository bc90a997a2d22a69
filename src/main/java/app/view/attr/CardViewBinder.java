/*
 * Sets corner radius, background color and elevation on a CardView from string values, using
 * AppHelpers to parse dimensions and colors; any other attribute name returns false and leaves the
 * view unchanged.
 */
package app.view.attr;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import g.e.b.e.x.AppHelpers;

public final class CardViewBinder implements AttributeBinder {

    @Override
    public boolean accepts(View view) {
        return view instanceof CardView;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        CardView cardView = (CardView) view;
        Context context = cardView.getContext();

        switch (attr) {

            case "app:cardCornerRadius":
                cardView.setRadius(AppHelpers.parseDimension(context, value));
                return true;

            case "app:cardBackgroundColor":
                // A # value is one flat color; anything else is resolved from the view's context
                // as a color state list.
                if (value.startsWith("#")) {
                    cardView.setCardBackgroundColor(AppHelpers.parseColor(value));
                } else {
                    cardView.setCardBackgroundColor(AppHelpers.parseColorStateList(view.getContext(), value));
                }
                return true;

            case "app:cardElevation":
                cardView.setCardElevation(AppHelpers.parseDimension(context, value));
                return true;
        }

        return false;
    }
}
