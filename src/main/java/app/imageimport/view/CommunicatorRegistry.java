/*
 * Implements ImageImportObservable by forwarding selection-mode and image-path requests to the
 * presenter obtained from the wrapped ImageImportView. It also keeps the view's importListeners
 * collection free of duplicates.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import java.util.List;

public final class CommunicatorRegistry
  implements ImageImportObservable
{
  public final ImageImportView imageImportView;

  @Override
  public void removeListener(ImageImportListener communicator)
  {
    imageImportView.importListeners.remove(communicator);
  }

  @Override
  public void enterSelectionMode()
  {
    ImageImportView.presenterOf(imageImportView).ensureSelectionMode();
  }

  @Override
  public void finishSelectionMode()
  {
    ImageImportView.presenterOf(imageImportView).finishSelectionMode();
  }

  @Override
  public void setImages(List<String> paths)
  {
    ImageImportView.presenterOf(imageImportView).setImagePaths(paths);
  }

  @Override
  public void addListener(ImageImportListener communicator, boolean reloadRequested)
  {
    // A listener that is already present is ignored entirely, so the reload request reaches the
    // presenter only when the listener is newly added.
    if (imageImportView.importListeners.contains(communicator)) {
      return;
    }
    imageImportView.importListeners.add(communicator);
    ImageImportView.presenterOf(imageImportView).onReloadRequested(reloadRequested);
  }

  public CommunicatorRegistry(ImageImportView imageImportView)
  {
    this.imageImportView = imageImportView;
  }
}
