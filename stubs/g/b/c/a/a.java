package g.b.c.a;

/**
 * Stands for the build tool's shared string-building helper class that WallpaperContent's
 * toString methods call: u starts a StringBuilder with a text, r appends two texts and returns the
 * result. Only the members callers use.
 */
public final class a {
    private a() {
    }

    public static StringBuilder u(String start) {
        return new StringBuilder(start);
    }

    public static String r(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
