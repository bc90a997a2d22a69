/*
 * Declares an empty final class with no members or behavior.
 */
package app.image.transform;

public final class TransformDefaults {

}
