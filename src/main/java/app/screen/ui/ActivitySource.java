/*
 * Empty marker interface; ActivityHolder implements it and ScreenConfig stores one.
 */
package app.screen.ui;

public interface ActivitySource {
}
