/*
 * Contract for reading and setting a developer flag, with a listener for change notification.
 */
package app.developer;

public interface DeveloperMode {
  boolean isDeveloper();

  void setDeveloper(boolean enabled);

  interface DeveloperListener {
    void onChanged();
  }
}
