/*
 * Lists three page kinds; no behaviour is attached to the constants here.
 */
package app.onboarding;

public enum PageType {
    PAGE,
    DESCRIPTION,
    OVERLAY
}
