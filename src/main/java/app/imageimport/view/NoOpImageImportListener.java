/*
 * Implements ImageImportPresenterContract with empty bodies, so every call is accepted and has no
 * effect, and no state is kept between calls.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.ImageImportPresenterContract;

import java.util.List;

public final class NoOpImageImportListener
  implements ImageImportPresenterContract
{
  @Override
  public void finishSelectionMode() {}

  @Override
  public void onAttach() {}

  @Override
  public boolean isSelectionMode()
  {
    // No field records mode changes, so this stays false even right after setSelectionMode(true)
    // or ensureSelectionMode.
    return false;
  }

  @Override
  public void ensureSelectionMode() {}

  @Override
  public void onDeleteAll() {}

  @Override
  public void onDeleteRequested() {}

  @Override
  public void onDetach() {}

  @Override
  public void onImportRequested() {}

  @Override
  public void onItemClicked(String imagePath) {}

  @Override
  public void onItemSelectionChanged(boolean selected, String imagePath) {}

  /**
   * The list is neither stored nor read, so a null or empty list behaves like any other.
   */
  @Override
  public void onPathsChanged(List<String> paths) {}

  @Override
  public void onRefresh() {}

  @Override
  public void onReloadRequested(boolean reloadRequested) {}

  @Override
  public void confirmRemoveAll() {}

  @Override
  public void setFilter(ImageImportView.ImportedImageFilter filter) {}

  @Override
  public void setImagePaths(List<String> paths) {}

  @Override
  public void setSelectionMode(boolean selectionMode) {}

  @Override
  public void confirmRemoveSelected() {}
}
