/*
 * Maps TextView attributes given as strings (text, hint, colors, size, style, ellipsizing, a start
 * drawable and its padding, auto-size) onto the matching setters. Values starting with @ are
 * resolved to resource ids, values starting with # are literal colors, and free text passes
 * through unescape first. Each handled name returns true; unknown names return false.
 */
package app.view.attr;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.AutoSizeableTextView;

import g.e.b.e.x.AppHelpers;

public final class TextViewBinder implements AttributeBinder {

    /**
     * Replaces the literal text backslash-u0026 with &, backslash-n with a real newline and
     * backslash-apostrophe with an apostrophe; e.g. Tom\'s\nlist becomes Tom's, a line break, then
     * list. Other escapes stay as typed.
     */
    public static String unescape(String value) {
        return value
                .replace("\\u0026", "&")
                .replace("\\n", "\n")
                .replace("\\'", "'");
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof TextView;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        TextView textView = (TextView) view;

        switch (attr) {

            case "android:text":
                // The resolved int id goes to setText(int), which loads the string resource; any
                // other text is shown literally after unescape.
                if (value.startsWith("@")) {
                    textView.setText(AppHelpers.resolveResourceId(textView.getContext(), value));
                } else {
                    textView.setText(unescape(value));
                }
                return true;

            case "android:textSize":
                // The parsed size is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from
                // scaling it again as sp, as the one-argument overload would.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelpers.parseDimensionPixelSize(textView.getContext(), value));
                return true;

            case "android:textColor":
                if (value.startsWith("#")) {
                    textView.setTextColor(AppHelpers.parseColor(value));
                } else {
                    textView.setTextColor(AppHelpers.parseColorStateList(textView.getContext(), value));
                }
                return true;

            case "android:textColorHint":
                if (value.startsWith("#")) {
                    textView.setHintTextColor(AppHelpers.parseColor(value));
                } else {
                    textView.setHintTextColor(AppHelpers.parseColorStateList(textView.getContext(), value));
                }
                return true;

            case "android:hint":
                if (value.startsWith("@")) {
                    textView.setHint(AppHelpers.resolveResourceId(textView.getContext(), value));
                } else {
                    textView.setHint(unescape(value));
                }
                return true;

            case "android:textAllCaps":
                textView.setAllCaps(AppHelpers.parseBoolean(textView.getContext(), value));
                return true;

            case "android:gravity":
                textView.setGravity(AppHelpers.parseGravity(value));
                return true;

            case "android:maxLines":
                textView.setMaxLines(AppHelpers.parseInteger(value));
                return true;

            case "android:ellipsize":
                // An unrecognised value leaves ellipsize null, which switches ellipsizing off
                // rather than keeping the previous setting.
                TextUtils.TruncateAt ellipsize = null;
                switch (value) {
                    case "marquee": ellipsize = TextUtils.TruncateAt.MARQUEE; break;
                    case "start": ellipsize = TextUtils.TruncateAt.START; break;
                    case "middle": ellipsize = TextUtils.TruncateAt.MIDDLE; break;
                    case "end": ellipsize = TextUtils.TruncateAt.END; break;
                }
                textView.setEllipsize(ellipsize);
                return true;

            case "android:textStyle":
                // Keeps the current typeface so only the style changes; null or unlisted values
                // fall back to NORMAL, and both orders of bold|italic give the same flags.
                Typeface typeface = textView.getTypeface();
                int style = Typeface.NORMAL;
                if (value != null) {
                    switch (value) {
                        case "normal": break;
                        case "bold": style = Typeface.BOLD; break;
                        case "italic": style = Typeface.ITALIC; break;
                        case "bold|italic": style = Typeface.BOLD | Typeface.ITALIC; break;
                        case "italic|bold": style = Typeface.BOLD | Typeface.ITALIC; break;
                    }
                }
                textView.setTypeface(typeface, style);
                return true;

            case "android:drawableStart":
                // Sets a drawable only at the start edge; the zero ids clear any top, end and
                // bottom drawables already there.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppHelpers.resolveResourceId(textView.getContext(), value), 0, 0, 0);
                return true;

            case "android:drawablePadding":
                textView.setCompoundDrawablePadding(AppHelpers.parseDimensionPixelSize(textView.getContext(), value));
                return true;

            case "app:autoSizeTextType":
                if ("uniform".equals(value)) {
                    // From API 27 the framework setter is used; below that only
                    // AutoSizeableTextView implementations can auto-size, and plain TextViews are
                    // skipped. Values other than uniform or none change nothing but still return
                    // true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);

                    } else if (textView instanceof AutoSizeableTextView) {
                        ((AutoSizeableTextView) textView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    }
                } else if ("none".equals(value)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);

                    } else if (textView instanceof AutoSizeableTextView) {
                        ((AutoSizeableTextView) textView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                    }
                }
                return true;
        }

        return false;
    }
}
