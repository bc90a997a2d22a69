/*
 * Declares an empty final class with no members or behavior.
 */
package app.image.load;

public final class ImageLoaderDefaults {

}
