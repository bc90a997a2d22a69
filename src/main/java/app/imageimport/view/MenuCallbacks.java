/*
 * Reacts to action-mode events for the wrapped ImageImportView. A state change is stored in the
 * presenter and then broadcast first to the selection callbacks and then to the import listeners,
 * while menu items map to remove-all or remove-selected confirmations.
 */
package app.imageimport.view;

import android.view.MenuItem;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.ActionModeListener;
import imageimport.view.SelectionLogic;

public final class MenuCallbacks
  implements ActionModeListener
{
  public final ImageImportView imageImportView;

  @Override
  public void onActionModeStateChanged(boolean selectionMode)
  {
    // The presenter is updated first, so callbacks that read isSelectionMode through
    // EditModeRegistry already see the new state.
    ImageImportView.presenterOf(imageImportView).setSelectionMode(selectionMode);
    for (SelectionLogic.SelectionCallback selectionCallback : imageImportView.editModeListeners)
    {
      selectionCallback.onSelectionChanged();
    }
    for (ImageImportListener communicator : imageImportView.importListeners)
    {
      communicator.onSelectionModeChanged(selectionMode);
    }
  }

  @Override
  public void onMenuItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    // Any other item id is ignored.
    if (itemId == ImageImportViewIds.image_import_view_menu_item_edit_remove_all)
    {
      ImageImportView.presenterOf(imageImportView).confirmRemoveAll();
    }
    else if (itemId == ImageImportViewIds.image_import_view_menu_item_edit_remove_selected)
    {
      ImageImportView.presenterOf(imageImportView).confirmRemoveSelected();
    }
  }

  public MenuCallbacks(ImageImportView imageImportView)
  {
    this.imageImportView = imageImportView;
  }
}
