package app.ui.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Factory returns custom views which are necessary to keep the look&feel of the
 * application.
 */
public class CompatViewFactory implements p.a.a.b.a {
  public final XmlViewInflater xmlInflater;

  public CompatViewFactory(XmlViewInflater xmlInflater) {
    this.xmlInflater = xmlInflater;
  }

  /**
   * Same lookup as the five-argument form, with no parent view.
   */
  @Override public View b(String name, Context context, AttributeSet attrs, p.a.a.a parent) {
    return a(null, name, context, attrs, parent);
  }

  /**
   * Returns a replacement view only for ImageView with srcCompat or tint, or TextView with
   * autoSizeTextType. Every other case returns null.
   */
  @Override public View a(View parent, String name, Context context, AttributeSet attrs,
                          p.a.a.a original) {
    View view = null;
    // Tag names must match exactly, so fully qualified class names are never replaced here.
    if ("ImageView".equals(name)) {
      // Only views using compat attributes need the AppCompat implementation.
      boolean hasCompatAttrs = false;
      int count = attrs.getAttributeCount();
      // The parser is namespace-aware, so names come without their prefix; the first match ends
      // the scan.
      for (int i = 0; i < count; i++) {
        String attributeName = attrs.getAttributeName(i);
        if ("srcCompat".equals(attributeName) || "tint".equals(attributeName)) {
          hasCompatAttrs = true;
          break;
        }
      }
      if (hasCompatAttrs) view = new AppCompatImageView(context);
    } else if ("TextView".equals(name)) {
      boolean hasAutoSize = false;
      int count = attrs.getAttributeCount();
      for (int i = 0; i < count; i++) {
        if ("autoSizeTextType".equals(attrs.getAttributeName(i))) {
          hasAutoSize = true;
          break;
        }
      }
      if (hasAutoSize) view = new AppCompatTextView(context, null);
    }
    return view;
  }
}
