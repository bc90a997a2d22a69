/*
 * Keeps the developer flag in SharedPreferences under the key "developer". The flag is loaded
 * lazily on the first read or write, and listeners are notified only when the value actually
 * changes.
 */
package app.developer;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class DeveloperModeStore implements DeveloperMode {

  public final SharedPreferences preferences;
  public final ArrayList<DeveloperListener> listeners;
  public boolean developer;
  public boolean loaded;

  public DeveloperModeStore(SharedPreferences preferences) {
    this.preferences = preferences;
    this.listeners = new ArrayList<>();
  }

  @Override
  public boolean isDeveloper() {
    ensureLoaded();

    return developer;
  }

  @Override
  public void setDeveloper(boolean developer) {
    // Loading first makes the comparison use the stored value. For example, if preferences hold
    // true and the field still holds its default false, setDeveloper(true) returns early instead
    // of rewriting the value and notifying listeners.
    ensureLoaded();

    if (this.developer == developer) {
      return;
    }

    this.developer = developer;
    preferences.edit()
        .putBoolean("developer", this.developer)
        .apply();

    for (DeveloperListener listener : listeners) {
      listener.onChanged();
    }
  }

  // Reads the stored flag once, keeping the in-memory value as the default.
  public final void ensureLoaded() {
    if (loaded) {
      return;
    }

    developer = preferences.getBoolean("developer", developer);
    loaded = true;
  }
}
