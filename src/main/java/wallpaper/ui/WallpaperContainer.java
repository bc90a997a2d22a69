/*
 * Immutable triple of a view id, a wallpaper id and an optional payload, with a companion that
 * converts it to and from a JSONObject using three fixed keys. Only the view id is checked for
 * null at construction. equals is not overridden, so the repositories treat two containers with
 * equal fields as different. defaultContainer is the shared fallback that CombinedContainerSource
 * returns when no stored container applies.
 */
package wallpaper.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperContainer {
    public final String viewId;
    public final String wallpaperId;
    public final String payload;
    /**
     * A null viewId throws. wallpaperId and payload are stored as given, including null.
     */
    public WallpaperContainer(String viewId, String wallpaperId, String payload) {
        if (viewId != null) {
            this.viewId = viewId;
            this.wallpaperId = wallpaperId;
            this.payload = payload;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperViewId");
            throw null;
        }
    }
    /**
     * Utility to convert an instance from/to a Json representation
     */
    public static final class WallpaperContainerCompanion {

        public final JSONObject toJson(WallpaperContainer wallpaperContainer) {
            try {
                if (wallpaperContainer == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperContainer");
                    throw null;
                }
                // org.json's put with a null value removes or skips the key, so a null payload is
                // left out of the object, which matches the has() check in fromJson.
                JSONObject put = new JSONObject()
                        .put("wallpaper_view_id", wallpaperContainer.viewId)
                        .put("wallpaper_id", wallpaperContainer.wallpaperId)
                        .put("wallpaper_payload", wallpaperContainer.payload);
                return put;
            } catch (Throwable th) {
                // A JSONException from put reaches the caller unchecked.
                throw sneakyThrow(th);
            }
        }

        public WallpaperContainerCompanion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }

        /**
         * getString throws JSONException when a key is missing, so the view id and wallpaper id
         * are required. The payload stays null when its key is absent.
         */
        public final WallpaperContainer fromJson(JSONObject jsonObject) throws JSONException {

            String string = jsonObject.getString("wallpaper_view_id");
            String string2 = jsonObject.getString("wallpaper_id");
            String str = null;
            if (jsonObject.has("wallpaper_payload")) {
                str = jsonObject.getString("wallpaper_payload");
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "wallpaperViewId");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "wallpaperId");
            return new WallpaperContainer(string, string2, str);
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    static {
        // The companion is assigned before defaultContainer, within this one static block.
        WallpaperContainerCompanion wallpaperContainerCompanion = new WallpaperContainerCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        companion = wallpaperContainerCompanion;
        defaultContainer = new WallpaperContainer("DEFAULT_WALLPAPER_VIEW_ID", "DEFAULT_WALLPAPER_ID", "DEFAULT_WALLPAPER_PAYLOAD");
    }
    public static final WallpaperContainerCompanion companion;

    public static final WallpaperContainer defaultContainer;
}
