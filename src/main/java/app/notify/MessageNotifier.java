/*
 * Contract for showing a user message given as text or as a string resource id.
 */
package app.notify;

public abstract interface MessageNotifier {
    void showMessage(String message, boolean isLong);

    void showMessageRes(int message, boolean isLong);
}
