/*
 * The two view types a selection can have; each one maps to the content placement of the same
 * name.
 */
package app.wallpaper.presenter2;

public enum WallpaperViewType {
  THUMBNAIL, PREVIEW;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }
}
