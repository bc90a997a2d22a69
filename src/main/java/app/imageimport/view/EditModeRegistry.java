/*
 * Implements SelectionLogic for the image list. Clicks, long clicks and selection changes go to
 * the presenter of the wrapped ImageImportView, and selection callbacks are kept in the view's
 * editModeListeners without duplicates. MenuCallbacks later iterates those same callbacks when the
 * action mode changes.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.SelectionLogic;

public final class EditModeRegistry
  implements SelectionLogic
{
  public final ImageImportView imageImportView;

  @Override
  public void addSelectionCallback(SelectionCallback selectionCallback)
  {
    // A callback that is already registered is not added a second time, so MenuCallbacks notifies
    // it once per change.
    if (imageImportView.editModeListeners.contains(selectionCallback)) {
      return;
    }
    imageImportView.editModeListeners.add(selectionCallback);
  }

  @Override
  public void onImageClicked(String imageImportedPath)
  {
    ImageImportView.presenterOf(imageImportView).onItemClicked(imageImportedPath);
  }

  @Override
  public boolean isSelectionMode()
  {
    // The presenter's selection (edit) mode, not whether any image is selected.
    return ImageImportView.presenterOf(imageImportView).isSelectionMode();
  }

  @Override
  public void removeSelectionCallback(SelectionCallback selectionCallback)
  {
    imageImportView.editModeListeners.remove(selectionCallback);
  }

  @Override
  public void onImageLongClicked(String imageImportedPath)
  {
    // The path is ignored: any long click only switches the presenter into selection mode.
    ImageImportView.presenterOf(imageImportView).ensureSelectionMode();
  }

  @Override
  public void setImageSelected(boolean selected, String imageImportedPath)
  {
    ImageImportView.presenterOf(imageImportView).onItemSelectionChanged(selected, imageImportedPath);
  }

  public EditModeRegistry(ImageImportView imageImportView)
  {
    this.imageImportView = imageImportView;
  }
}
