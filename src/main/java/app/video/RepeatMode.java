/*
 * Three repeat options, in order OFF, ONE, ALL (ordinals 0 to 2).
 */
package app.video;

public enum RepeatMode {

    REPEAT_MODE_OFF,
    REPEAT_MODE_ONE,
    REPEAT_MODE_ALL;

    RepeatMode() {
    }
}
