/*
 * The two ways category wallpapers can reach the auto changer: replace the existing ones or append
 * to them.
 */
package app.category;

public enum FentaNixMode {
    OVERRIDE,
    ADD_ALL
}
