/*
 * Four screen edges that the metadata can name as generation sides.
 */
package interactive.metadata;

public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM
}
