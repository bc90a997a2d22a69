/*
 * Adapts adapter events to the presenter of the wrapped ImageImportView: a changed path list is
 * passed on as given, and moving an image only makes sure that selection mode is on.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.AdapterChangeListener;

import java.util.List;

public final class ImagePickerCallbacks
  implements AdapterChangeListener
{
  public final ImageImportView imageImportView;

  @Override
  public void onPathsChanged(List<String> paths)
  {
    ImageImportView.presenterOf(imageImportView).onPathsChanged(paths);
  }

  @Override
  public void onImageMoved()
  {
    ImageImportView.presenterOf(imageImportView).ensureSelectionMode();
  }

  public ImagePickerCallbacks(ImageImportView imageImportView)
  {
    this.imageImportView = imageImportView;
  }
}
