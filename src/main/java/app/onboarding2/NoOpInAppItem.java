/*
 * A memberless, final implementation of the InAppItem marker.
 */
package app.onboarding2;

public final class NoOpInAppItem implements InAppItem {
}
