/*
 * Three asset roles that key the metadata's asset path map.
 */
package interactive.metadata;

public enum ElementVisibilityMode {
    BACKGROUND, OFF, ON
}
