/*
 * The four combinations of local push on or off with import on or off; LocalPushAbTest maps the
 * server's variation strings onto them.
 */
package wallpaper.localpush.abtest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LocalPushVariant {
    LOCAL_PUSH_ON_IMPORT_ON, LOCAL_PUSH_ON_IMPORT_OFF, LOCAL_PUSH_OFF_IMPORT_ON, LOCAL_PUSH_OFF_IMPORT_OFF;

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
