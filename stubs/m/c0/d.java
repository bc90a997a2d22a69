// Stand-in: kotlin.text.StringsKt under the obfuscated name the first commit calls
// (b = startsWith, c = endsWith, both through their default-argument forms; l = isBlank).
package m.c0;

import kotlin.text.StringsKt;

public final class d {
    private d() {}

    public static boolean b(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.startsWith(text, prefix, (defaultsMask & 2) != 0 ? false : ignoreCase);
    }

    public static boolean c(String text, String suffix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.endsWith(text, suffix, (defaultsMask & 2) != 0 ? false : ignoreCase);
    }

    public static boolean l(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
