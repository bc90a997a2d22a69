/*
 * An empty final class with no fields or methods.
 */
package app.wallpaper.staticimport;

public final class StaticImportedModule {
}
