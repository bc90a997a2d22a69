/*
 * Declares no members; VideoController implements it and callers cast to that class.
 */
package app.onboarding.view;

public interface VideoHost {
}
