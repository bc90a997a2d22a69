/*
 * Only the presence of this type on the test class path matters: it has no members, and the
 * private constructor keeps any code from creating an instance.
 */
package android.app.wallpaper;

/**
 * Test-only stand-in for the SDK 36 class. Robolectric 4.18.1's ShadowWallpaperManager declares
 * fields and methods of this type; on SDK 35 (android-all 15, no such class) the JVM cannot list
 * the shadow's methods and WallpaperManager fails to initialize. The shadow only touches the type
 * on SDK 36+, so an empty class on the test class path is enough (as a compileSdk 36 stubs jar
 * would give in a Gradle build).
 */
public final class WallpaperDescription {
  private WallpaperDescription() {}
}
