/*
 * Contract: accepts filters views; applyAttribute sets one named attribute from text.
 */
package app.view.attr;

import android.view.View;

public interface AttributeBinder<T extends View> {

    boolean accepts(View view);

    boolean applyAttribute(T view, String attr, String value);
}
