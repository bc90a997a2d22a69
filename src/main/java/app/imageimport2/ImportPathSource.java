/*
 * Contract for reading, replacing and observing a list of image paths.
 */
package app.imageimport2;

import java.util.List;

public interface ImportPathSource {
  void setImagePaths(List<String> imagePaths);

  List<String> getImagePaths();

  void addListener(ImportPathSourceListener listener);

  interface ImportPathSourceListener {
    void onImagePathsChanged();
  }
}
