/*
 * Keeps the list of imported image paths in shared preferences as a JSON array string under one
 * key. The list is loaded into memory lazily, on the first read or write. A write replaces the
 * whole list, saves it with apply, then notifies each registered source listener.
 */
package app.imageimport2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ImportPathRepository implements ImportPathSource {

  public final SharedPreferences preferences;
  /**
   * getImagePaths hands out this very list, so callers see later replacements in place.
   */
  public final ArrayList<String> imagePaths;
  public final ArrayList<ImportPathSourceListener> listeners;
  /**
   * Set before parsing starts, so loading runs at most once per instance, even if parsing throws.
   */
  public boolean loaded;

  @Override
  public void setImagePaths(List<String> paths) {
    // Marks the list as loaded, so later reads use the memory copy instead of parsing the
    // preferences again.
    loadImagePaths();
    // The argument is copied before the list is cleared, so passing the repository's own list from
    // getImagePaths keeps its contents.
    ArrayList<String> newPaths = new ArrayList<>(paths);
    imagePaths.clear();
    imagePaths.addAll(newPaths);
    JSONArray pathsArray = new JSONArray();
    for (String path : imagePaths) {
      pathsArray.put(path);
    }
    // apply saves in the background. For example, paths a and b are stored as the string
    // ["a","b"].
    preferences.edit().putString("image_import_paths", pathsArray.toString()).apply();
    for (ImportPathSourceListener listener : listeners) {
      listener.onImagePathsChanged();
    }
  }

  public ImportPathRepository(SharedPreferences preferences) {
    this.preferences = preferences;
    imagePaths = new ArrayList<>();
    listeners = new ArrayList<>();
  }

  @Override
  public List<String> getImagePaths() {
    loadImagePaths();
    return imagePaths;
  }

  @Override
  public void addListener(ImportPathSourceListener listener) {
    // Adding the same listener twice is ignored, so each listener hears a change once.
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
  }

  public final void loadImagePaths() {
    if (loaded) {
      return;
    }
    loaded = true;
    ArrayList<String> loadedImagePaths = new ArrayList<>();
    // When nothing is saved, the default empty array string gives an empty list.
    String savedPathsString = preferences.getString("image_import_paths", "[]");
    if (savedPathsString == null) {
      throw new NullPointerException();
    }
    try {
      JSONArray pathsArray = new JSONArray(savedPathsString);
      int len = pathsArray.length();
      for (int i = 0; i < len; i++) {
        // Each element is turned into text with toString, so entries that are not strings are kept
        // in their string form.
        loadedImagePaths.add(pathsArray.get(i).toString());
      }
    } catch (JSONException e) {
      // Propagates the JSON error itself, without wrapping it
      throw rethrow(e);
    }
    // The in-memory list is swapped only after the whole array has parsed; on a JSON error it
    // stays as it was.
    imagePaths.clear();
    imagePaths.addAll(loadedImagePaths);
  }

  /**
   * The unchecked cast lets a checked exception escape without being declared. The method never
   * returns normally; its return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
