/*
 * The same path-list contract as the source, plus listener removal, with its own listener type.
 */
package app.imageimport2;

import java.util.List;

public interface ImportPathStore {
  void setImagePaths(List<String> imagePaths);

  List<String> getImagePaths();

  void addListener(ImportPathStoreListener listener);

  void removeListener(ImportPathStoreListener listener);

  interface ImportPathStoreListener {
    void onImagePathsChanged();
  }
}
