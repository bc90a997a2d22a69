/*
 * Static helpers that hold no state apart from the id cache. Most parsers trim their input,
 * resolve "@" and "?" references through resolveResourceId, resolveValue and resolveAttribute, and
 * turn literal forms into Android values. Unknown syntax throws IllegalArgumentException and a
 * missing resource throws Resources.NotFoundException. parseViewId reads ids by reflection on the
 * id classes and keeps a process-wide name-to-id map for names they lack.
 */
package g.e.b.e.x;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.ralvalor.android.sdk.dynamic_screen.internal.web.SolleVikWebActivity;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources.Ids;

/**
 * The app's shared helpers: parsing of layout attribute
 * values (dimensions, colours, resource names, gravity, ...), opening a URL and quiet closing.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    // ---------------------------------------------------------------------------------------
    // Streams, links and event values
    // ---------------------------------------------------------------------------------------

    /**
     * Closes each non-null argument, ignoring IOException.
     */
    public static void closeQuietly(Closeable... closeables) {
        // Null entries are skipped; only IOException is swallowed, so any other exception from
        // close stops the loop and leaves the remaining arguments unclosed.
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Opens the URL in the in-app web activity, started from the given activity.
     */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, SolleVikWebActivity.class);
        // The URL is put as a string extra under this fixed key, and the activity is started from
        // the caller with no added flags.
        intent.putExtra("Build_Key.URL", url);
        activity.startActivity(intent);
    }

    /**
     * Value of a dismiss event: {"reason": reason, "data": data} as JSON text.
     */
    public static String dismissEventValue(String reason, String data) {
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so
            // dismissEventValue("back", null) yields {"reason":"back"}.
            json.put("reason", reason);
            json.put("data", data);
        } catch (JSONException ignored) {
            // should not happen
        }
        return json.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Attribute values of dynamic layouts
    // ---------------------------------------------------------------------------------------

    /**
     * Ids made for "@+id/name" values that the app's resources do not hold, by name, so that
     * "@+id/name" and "@id/name" give the same id.
     */
    private static final Map<String, Integer> generatedIds = new HashMap<>();

    /**
     * Dimension in whole pixels: "match_parent"/"fill_parent", "wrap_content", a number with a
     * unit (px, dp, dip, sp, pt, in, mm; none means px), "@dimen/name" or "?attr/name". Rounded
     * like Resources.getDimensionPixelSize, so a non-zero size never becomes 0.
     */
    public static int parseDimensionPixelSize(Context context, String value) {
        String trimmed = value.trim();
        // The layout constants come back as their negative LayoutParams values, -1 and -2;
        // parseDimension does not accept them.
        if ("match_parent".equals(trimmed) || "fill_parent".equals(trimmed)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ("wrap_content".equals(trimmed)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (trimmed.startsWith("@") || trimmed.startsWith("?")) {
            // References use the framework's complex-dimension rounding on the resolved data
            // instead of the rounding below.
            TypedValue typedValue = resolveValue(context, trimmed, "dimen");
            return TypedValue.complexToDimensionPixelSize(typedValue.data,
                    context.getResources().getDisplayMetrics());
        }
        float pixels = parseDimension(context.getResources().getDisplayMetrics(), trimmed);
        // Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
        int rounded = (int) (pixels >= 0 ? pixels + 0.5f : pixels - 0.5f);
        if (rounded != 0) {
            return rounded;
        }
        // "0.3px" rounds to 0 and is returned as 1, and "-0.3px" as -1; only an exact zero stays
        // 0.
        if (pixels == 0) {
            return 0;
        }
        return pixels > 0 ? 1 : -1;
    }

    /**
     * Dimension in pixels as a float, for the same forms as parseDimensionPixelSize apart from the layout constants.
     */
    public static float parseDimension(Context context, String value) {
        // "match_parent" has no float form here: the unit parser reads "parent" as the unit and
        // "match_" as the number, and fails.
        String trimmed = value.trim();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (trimmed.startsWith("@") || trimmed.startsWith("?")) {
            TypedValue typedValue = resolveValue(context, trimmed, "dimen");
            return TypedValue.complexToDimension(typedValue.data, metrics);
        }
        return parseDimension(metrics, trimmed);
    }

    /**
     * Colour from "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB"; the short forms double each digit.
     */
    public static int parseColor(String value) {
        String hex = value.trim();
        if (!hex.startsWith("#")) {
            throw new IllegalArgumentException("Unknown color: " + value);
        }
        hex = hex.substring(1);
        // Short forms are expanded digit by digit; for example "#F0A" becomes "FF00AA" and then
        // 0xFFFF00AA.
        if (hex.length() == 3 || hex.length() == 4) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hex.length(); i++) {
                builder.append(hex.charAt(i)).append(hex.charAt(i));
            }
            hex = builder.toString();
        }
        long color;
        try {
            // Parsed as a long so that an 8-digit value with a high alpha fits before it is
            // narrowed to int.
            color = Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unknown color: " + value);
        }
        if (hex.length() == 6) {
            // Six digits get an opaque alpha; any length other than 6 or 8 after expansion, such
            // as 5, falls through to the error.
            return (int) (color | 0xFF000000L);
        }
        if (hex.length() == 8) {
            // The cast keeps the low 32 bits, so "#80FF0000" becomes a negative int, as Android
            // colours do.
            return (int) color;
        }
        throw new IllegalArgumentException("Unknown color: " + value);
    }

    /**
     * Colour state list from a resource reference ("@color/name", "@android:color/name",
     * "?attr/name"); a theme attribute holding a plain colour gives a one-colour list.
     */
    public static ColorStateList parseColorStateList(Context context, String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("?")) {
            TypedValue typedValue = resolveAttribute(context, trimmed);
            // A non-zero resourceId means the attribute points at a colour resource, possibly a
            // selector; otherwise data holds a literal colour.
            if (typedValue.resourceId != 0) {
                return AppCompatResources.getColorStateList(context, typedValue.resourceId);
            }
            return ColorStateList.valueOf(typedValue.data);
        }
        // Hex literals are not accepted here, because resolveResourceId rejects anything that does
        // not start with "@" or "?".
        return AppCompatResources.getColorStateList(context, resolveResourceId(context, trimmed));
    }

    /**
     * Resource id named by "@[+][package:]type/name" or "?[package:][attr/]name", looked up in
     * the app's package unless a package is given; an attribute missing there is looked up in
     * "android". 0 when no such resource exists.
     */
    public static int resolveResourceId(Context context, String value) {
        String trimmed = value.trim();
        boolean attribute = trimmed.startsWith("?");
        if (!attribute && !trimmed.startsWith("@")) {
            throw new IllegalArgumentException("Not a resource reference: " + value);
        }
        // Example: "?android:attr/textColorPrimary" yields package android, type attr and name
        // textColorPrimary, while "?colorAccent" has no slash and becomes type attr, name
        // colorAccent.
        String reference = trimmed.substring(1);
        if (reference.startsWith("+")) {
            // Dropping the plus makes "@+id/x" and "@id/x" look up the same resource.
            reference = reference.substring(1);
        }
        String packageName = null;
        int colon = reference.indexOf(':');
        if (colon >= 0) {
            packageName = reference.substring(0, colon);
            reference = reference.substring(colon + 1);
        }
        String type;
        String name;
        int slash = reference.indexOf('/');
        if (slash >= 0) {
            type = reference.substring(0, slash);
            name = reference.substring(slash + 1);
        } else if (attribute) {
            type = "attr";
            name = reference;
        } else {
            // A "@" reference must name a type, so "@name" is rejected.
            throw new IllegalArgumentException("Not a resource reference: " + value);
        }
        Resources resources = context.getResources();
        if (packageName != null) {
            // An explicit package is searched alone, without the android fallback.
            return resources.getIdentifier(name, type, packageName);
        }
        // getIdentifier gives 0 when nothing matches; only attributes get a second try in the
        // framework package.
        int id = resources.getIdentifier(name, type, context.getPackageName());
        if (id == 0 && "attr".equals(type)) {
            id = resources.getIdentifier(name, type, "android");
        }
        return id;
    }

    /**
     * Text of a string reference such as "@string/name".
     */
    public static String resolveString(Context context, String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("?")) {
            // A theme attribute yields its value coerced to text, which can be null when the value
            // has no string form. A plain literal is rejected later, in resolveResourceId.
            CharSequence text = resolveAttribute(context, trimmed).coerceToString();
            return text == null ? null : text.toString();
        }
        int id = resolveResourceId(context, trimmed);
        // A missing name comes back as id 0, so the error is raised here rather than by getString.
        if (id == 0) {
            throw new Resources.NotFoundException("String resource not found: " + value);
        }
        return context.getResources().getString(id);
    }

    /**
     * Boolean from "true"/"false", "@bool/name" or "?attr/name".
     */
    public static boolean parseBoolean(Context context, String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("?")) {
            // Any non-zero attribute data counts as true.
            return resolveAttribute(context, trimmed).data != 0;
        }
        if (trimmed.startsWith("@")) {
            int id = resolveResourceId(context, trimmed);
            if (id == 0) {
                throw new Resources.NotFoundException("Bool resource not found: " + value);
            }
            return context.getResources().getBoolean(id);
        }
        // Literals are matched ignoring case, so "TRUE" is accepted.
        if ("true".equalsIgnoreCase(trimmed)) {
            return true;
        }
        if ("false".equalsIgnoreCase(trimmed)) {
            return false;
        }
        throw new IllegalArgumentException("Not a boolean: " + value);
    }

    /**
     * Gravity flags from names joined by '|', e.g. "center_vertical|start".
     */
    public static int parseGravity(String value) {
        int gravity = 0;
        // Names are ORed together, so no flag can clear bits another set. split drops trailing
        // empty parts, so "top|" works, but an empty value or a leading "|" yields an empty name
        // and throws.
        for (String part : value.split("\\|")) {
            String flag = part.trim();
            switch (flag) {
                case "top": gravity |= Gravity.TOP; break;
                case "bottom": gravity |= Gravity.BOTTOM; break;
                case "left": gravity |= Gravity.LEFT; break;
                case "right": gravity |= Gravity.RIGHT; break;
                case "start": gravity |= Gravity.START; break;
                case "end": gravity |= Gravity.END; break;
                case "center": gravity |= Gravity.CENTER; break;
                case "center_vertical": gravity |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": gravity |= Gravity.CENTER_HORIZONTAL; break;
                case "fill": gravity |= Gravity.FILL; break;
                case "fill_vertical": gravity |= Gravity.FILL_VERTICAL; break;
                case "fill_horizontal": gravity |= Gravity.FILL_HORIZONTAL; break;
                case "clip_vertical": gravity |= Gravity.CLIP_VERTICAL; break;
                case "clip_horizontal": gravity |= Gravity.CLIP_HORIZONTAL; break;
                default: throw new IllegalArgumentException("Unknown gravity: " + flag);
            }
        }
        return gravity;
    }

    /**
     * Whole number such as a line count.
     */
    public static int parseInteger(String value) {
        // Accepts only a decimal literal; a resource reference throws NumberFormatException.
        return Integer.parseInt(value.trim());
    }

    /**
     * View id of "@+id/name", "@id/name" or "@android:id/name". An app id comes from
     * app.resources.Ids, so views the code looks up by id are found; any other name gets an id
     * made once by View.generateViewId. A plain number is taken as is; anything else is
     * View.NO_ID.
     */
    public static int parseViewId(String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("@android:id/")) {
            // Framework ids are read by reflection from android.R.id, and an unknown name gives
            // View.NO_ID.
            return staticIntField(android.R.id.class, trimmed.substring("@android:id/".length()));
        }
        String name;
        if (trimmed.startsWith("@+id/")) {
            name = trimmed.substring("@+id/".length());
        } else if (trimmed.startsWith("@id/")) {
            name = trimmed.substring("@id/".length());
        } else {
            try {
                return Integer.parseInt(trimmed);
            } catch (NumberFormatException e) {
                return View.NO_ID;
            }
        }
        int id = staticIntField(Ids.class, name);
        if (id != View.NO_ID) {
            return id;
        }
        // The lookup and the insert share one lock, so two threads parsing the same new name
        // receive the same id.
        synchronized (generatedIds) {
            Integer generated = generatedIds.get(name);
            if (generated == null) {
                generated = View.generateViewId();
                generatedIds.put(name, generated);
            }
            return generated;
        }
    }

    /**
     * Visibility from "visible", "invisible" or "gone".
     */
    public static int parseVisibility(String value) {
        // Names must match exactly, in lower case, after trimming.
        switch (value.trim()) {
            case "visible": return View.VISIBLE;
            case "invisible": return View.INVISIBLE;
            case "gone": return View.GONE;
            default: throw new IllegalArgumentException("Unknown visibility: " + value);
        }
    }

    /**
     * Scale type from its XML name, e.g. "centerCrop" or "fitXY".
     */
    public static ImageView.ScaleType parseScaleType(String value) {
        // XML names are matched case-sensitively after trimming.
        switch (value.trim()) {
            case "matrix": return ImageView.ScaleType.MATRIX;
            case "fitXY": return ImageView.ScaleType.FIT_XY;
            case "fitStart": return ImageView.ScaleType.FIT_START;
            case "fitCenter": return ImageView.ScaleType.FIT_CENTER;
            case "fitEnd": return ImageView.ScaleType.FIT_END;
            case "center": return ImageView.ScaleType.CENTER;
            case "centerCrop": return ImageView.ScaleType.CENTER_CROP;
            case "centerInside": return ImageView.ScaleType.CENTER_INSIDE;
            default: throw new IllegalArgumentException("Unknown scale type: " + value);
        }
    }

    /**
     * Pixels of a number with an optional unit; without a unit the number is taken as pixels.
     */
    private static float parseDimension(DisplayMetrics metrics, String value) {
        String lower = value.toLowerCase(Locale.US);
        int end = lower.length();
        // The unit is the run of trailing letters: "12.5dp" splits into 12.5 and "dp". "3 dp" also
        // works because the number part is trimmed.
        while (end > 0 && Character.isLetter(lower.charAt(end - 1))) {
            end--;
        }
        String unit = lower.substring(end);
        float number;
        try {
            // An input with no digits, such as "dp" alone, leaves an empty number and fails here.
            number = Float.parseFloat(lower.substring(0, end).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unknown dimension: " + value);
        }
        int complexUnit;
        switch (unit) {
            case "":
            case "px": complexUnit = TypedValue.COMPLEX_UNIT_PX; break;
            case "dp":
            case "dip": complexUnit = TypedValue.COMPLEX_UNIT_DIP; break;
            case "sp": complexUnit = TypedValue.COMPLEX_UNIT_SP; break;
            case "pt": complexUnit = TypedValue.COMPLEX_UNIT_PT; break;
            case "in": complexUnit = TypedValue.COMPLEX_UNIT_IN; break;
            case "mm": complexUnit = TypedValue.COMPLEX_UNIT_MM; break;
            default: throw new IllegalArgumentException("Unknown dimension unit: " + value);
        }
        // Scales by the display metrics: 12.5dp at density 2 gives 25 pixels, while px returns the
        // number unchanged.
        return TypedValue.applyDimension(complexUnit, number, metrics);
    }

    /**
     * The value of a "@type/name" resource or a "?attr/name" theme attribute.
     */
    private static TypedValue resolveValue(Context context, String reference, String kind) {
        // kind is used only in the error message.
        if (reference.startsWith("?")) {
            return resolveAttribute(context, reference);
        }
        int id = resolveResourceId(context, reference);
        if (id == 0) {
            throw new Resources.NotFoundException("No " + kind + " resource: " + reference);
        }
        TypedValue typedValue = new TypedValue();
        // Reference chains are followed to the final value, so a dimension that aliases another
        // resolves to its target.
        context.getResources().getValue(id, typedValue, true);
        return typedValue;
    }

    /**
     * The value of a "?attr/name" theme attribute in the context's theme.
     */
    private static TypedValue resolveAttribute(Context context, String reference) {
        int attr = resolveResourceId(context, reference);
        TypedValue typedValue = new TypedValue();
        // A name missing from the resources and an attribute the theme does not set both raise the
        // same error.
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, typedValue, true)) {
            throw new Resources.NotFoundException("Theme attribute not found: " + reference);
        }
        return typedValue;
    }

    /**
     * A public static int field of the class by name, or View.NO_ID when there is none.
     */
    private static int staticIntField(Class<?> holder, String name) {
        try {
            Field field = holder.getField(name);
            // Read as a static field, with null as the instance; a missing or inaccessible field
            // gives NO_ID.
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return View.NO_ID;
        }
    }
}
