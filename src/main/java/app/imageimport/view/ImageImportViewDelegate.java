/*
 * Implements the import view contract by acting directly on an ImageImportView. Image changes
 * update the adapter's imagePaths list and then notify the RecyclerView adapter, with a precise
 * notification where the changed position is known. Visibility methods toggle the loader, import
 * button, empty view and list. Event methods forward to every listener in
 * importView.importListeners. Selection mode runs through the view's action mode callback, whose
 * menu and title track the selection count. The confirmation dialogs call the presenter and then
 * end action mode.
 */
package app.imageimport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import kotlin.collections.CollectionsKt;

import imageimport.view.ImageImportActionModeCallback;
import imageimport.view.ImageImportAdapter;
import imageimport.view.ImageImportViewContract;

import java.util.List;
import java.util.Objects;

public final class ImageImportViewDelegate implements ImageImportViewContract {

    public final ImageImportView importView;

    public ImageImportViewDelegate(ImageImportView view) {
        importView = view;
    }

    /**
     * Ignores a path already present, so the list holds no duplicates. New paths are appended, so
     * with three images the new one lands at index 3 and notifyItemRangeInserted(3, 1) animates
     * only that row.
     */
    @Override
    public void addImageItem(String imagePath) {
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        if (!adapter.imagePaths.contains(imagePath)) {
            adapter.imagePaths.add(imagePath);
            adapter.onImagesUpdated();
            // the new image sits at the last index
            int lastIndex = CollectionsKt.getLastIndex(adapter.imagePaths);
            adapter.notifyItemRangeInserted(lastIndex, 1);
        }
    }

    /**
     * Passes the same list to each registered listener, in the collection's iteration order.
     */
    @Override
    public void notifyImagesChanged(List<String> imagesPaths) {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onImagesChanged(imagesPaths);
        }
    }

    @Override
    public void openImage(String imagePath) {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onImageOpened(imagePath);
        }
    }

    /**
     * Replaces the whole list. Old and new positions are not matched, so the adapter gets a full
     * data-set refresh instead of per-item notifications.
     */
    @Override
    public void showImagePaths(List<String> imageImportedList) {
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        adapter.imagePaths.clear();
        adapter.imagePaths.addAll(imageImportedList);
        adapter.onImagesUpdated();
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes only the first matching path. With [a, b, c], removing b finds index 1, removes it
     * and calls notifyItemRemoved(1). A path that is not present changes nothing.
     */
    @Override
    public void removeImageItem(String imagePath) {
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        if (adapter.imagePaths.contains(imagePath)) {
            int size = adapter.imagePaths.size();
            for (int i = 0; i < size; i++) {
                if (Objects.equals(adapter.imagePaths.get(i), imagePath)) {
                    adapter.imagePaths.remove(i);
                    adapter.onImagesUpdated();
                    adapter.notifyItemRemoved(i);
                    // Returning right after the removal is required because size was read before
                    // the list shrank, so continuing the loop could index past its end.
                    return;
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden loader takes no layout space.
     */
    @Override
    public void setLoading(boolean visible) {
        importView.loaderContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImportButtonVisible(boolean visible) {
        importView.importImageFab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only forwards the event to listeners. Launching the picker is left to them or to the caller.
     */
    @Override
    public void onImagePickerLaunched() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onImagePickerLaunched();
        }
    }

    @Override
    public void onAllImagesDeleted() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onAllImagesDeleted();
        }
    }

    @Override
    public void notifyFileChanged(String filePath) {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onFileChanged(filePath);
        }
    }

    @Override
    public void onSelectedImagesDeleted() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onSelectedImagesDeleted();
        }
    }

    /**
     * The callback gets the current context and a MenuCallbacks bound to this view before
     * startActionMode hands it to the framework, so menu events can reach the view.
     */
    @Override
    public void showSelectionMode() {
        Context context = importView.getContext();
        ImageImportActionModeCallback actionModeCallback = ImageImportView.actionModeCallbackOf(importView);
        actionModeCallback.context = context;
        actionModeCallback.listener = new MenuCallbacks(importView);
        importView.startActionMode(actionModeCallback);
    }

    /**
     * The empty view and the list are kept mutually exclusive: showing one hides the other.
     * Listeners are then told the empty state is off.
     */
    @Override
    public void hideEmptyState() {
        importView.emptyView.setVisibility(View.GONE);
        importView.recyclerView.setVisibility(View.VISIBLE);
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onEmptyStateChanged(false);
        }
    }

    /**
     * Mirror of hideEmptyState: the list is hidden, the empty view is shown, and listeners receive
     * true.
     */
    @Override
    public void showEmptyState() {
        importView.emptyView.setVisibility(View.VISIBLE);
        importView.recyclerView.setVisibility(View.GONE);
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onEmptyStateChanged(true);
        }
    }

    @Override
    public void finishSelectionMode() {
        ImageImportView.actionModeCallbackOf(importView).finishActionMode();
    }

    /**
     * Zero selected uses the default title; otherwise the count is formatted into the
     * selected-item title. Menu items are then shown or hidden by count: with selectedNbr 2,
     * remove-all is hidden and remove-selected is shown, and with 0 it is the reverse. Other menu
     * items keep their visibility.
     */
    @Override
    public void showSelectionCount(int selectedNbr) {
        Context context = importView.getContext();
        String title = selectedNbr == 0 ?
                context.getString(StringResources.image_import_view_menu_title_default) :
                String.format(
                        context.getString(StringResources.image_import_view_menu_title_selected_item), selectedNbr
                );

        String originalTitle = title;

        ActionMode actionMode = ImageImportView.actionModeCallbackOf(importView).actionMode;
        // With no active action mode the title is not set.
        if (actionMode != null) {
            actionMode.setTitle(originalTitle);
        }

        Menu menu;
        int size;
        int i;

        ActionMode actionMode2 = ImageImportView.actionModeCallbackOf(importView).actionMode;
        if (actionMode2 != null) {
            menu = actionMode2.getMenu();
        } else {
            menu = null;
        }
        if (menu != null) {
            size = menu.size();
            i = 0;
        } else {
            // No action mode means there is no menu to adjust.
            return;
        }
        while (i < size) {
            MenuItem item = menu.getItem(i);
            boolean isSelection = selectedNbr > 0;
            if (item.getItemId() == ImageImportViewIds.image_import_view_menu_item_edit_remove_all) {
                item.setVisible(!isSelection);
            } else if (item.getItemId() == ImageImportViewIds.image_import_view_menu_item_edit_remove_selected) {
                item.setVisible(isSelection);
            }
            i += 1;
        }
    }

    /**
     * The count is formatted into the message. Confirming asks the presenter to delete the
     * selection and then ends action mode. Cancel has no listener, so it only dismisses. Because
     * the dialog is cancelable, back or an outside tap dismisses it without deleting.
     */
    @Override
    public void showRemoveSelectedDialog(int selectedNbr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(importView.getContext());
        builder.setMessage(String.format(importView.getContext().getString(StringResources.image_import_view_dialog_message_remove_selected), selectedNbr));
        builder.setPositiveButton(StringResources.image_import_view_dialog_button_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ImageImportView.presenterOf(importView).onDeleteRequested();
                ImageImportView.actionModeCallbackOf(importView).finishActionMode();
            }
        });
        builder.setNegativeButton(StringResources.image_import_view_dialog_button_cancel, null);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same confirm-then-finish pattern as the selected-items dialog, but confirm calls onDeleteAll
     * and the message carries no count.
     */
    @Override
    public void showRemoveAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(importView.getContext());
        builder.setMessage(StringResources.image_import_view_dialog_message_remove_all);
        builder.setPositiveButton(StringResources.image_import_view_dialog_button_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ImageImportView.presenterOf(importView).onDeleteAll();
                ImageImportView.actionModeCallbackOf(importView).finishActionMode();
            }
        });
        builder.setNegativeButton(StringResources.image_import_view_dialog_button_cancel, null);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }
}
