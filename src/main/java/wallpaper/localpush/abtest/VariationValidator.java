/*
 * Stateless singleton filter that accepts exactly the four variation strings that name a
 * LocalPushVariant and rejects every other string.
 */
package wallpaper.localpush.abtest;

import androidx.annotation.NonNull;

import app.abtest2.AbTestCallbacks;

public final class VariationValidator implements AbTestCallbacks.AbTestFilter {
    public static final VariationValidator INSTANCE = new VariationValidator();

    @Override
    public final boolean accepts(@NonNull String variation) {
        // This uses the same hash-then-equals pattern as getVariant, and a colliding but unequal
        // string breaks out to false. control is not among the cases, so accepts("control")
        // returns false even though getVariant maps control to the fallback variant.
        switch(variation.hashCode()) {
            case -915856490:
                if (variation.equals("local_push_off_import_off")) {
                    return true;
                }
                break;
            case -372631670:
                if (variation.equals("local_push_on_import_on")) {
                    return true;
                }
                break;
            case 1078834904:
                if (variation.equals("local_push_off_import_on")) {
                    return true;
                }
                break;
            case 1333319972:
                if (variation.equals("local_push_on_import_off")) {
                    return true;
                }
        }

        return false;
    }
}
