package app.onboarding2;

/**
 * Marker interface for in-app items.
 */
public interface InAppItem {
}
