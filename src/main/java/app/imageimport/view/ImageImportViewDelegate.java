package app.imageimport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import g.e.b.e.x.w;

import imageimport.view.ImageImportActionModeCallback;
import imageimport.view.ImageImportAdapter;
import imageimport.view.ImageImportViewContract;

import java.util.List;
import java.util.Objects;

/**
 * Applies presenter-driven changes to the wrapped ImageImportView. It keeps the adapter's path
 * list in step with the presenter and forwards each event to every registered listener.
 */
public final class ImageImportViewDelegate implements ImageImportViewContract {

    public final ImageImportView importView;

    public ImageImportViewDelegate(ImageImportView view) {
        importView = view;
    }

    @Override
    public void addImage(String imagePath) {
        // Paths are unique in the adapter. Adding one that is already present changes nothing and
        // sends no adapter notification.
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        if (!adapter.imagePaths.contains(imagePath)) {
            adapter.imagePaths.add(imagePath);
            // The list is changed before onImagesUpdated and the row notification, so both see the
            // appended path.
            adapter.onImagesUpdated();
            // the new image sits at the last index
            int lastIndex = w.d0(adapter.imagePaths);
            adapter.a_5.d(lastIndex, 1);
        }
    }

    @Override
    public void notifyImagesChanged(List<String> imagesPaths) {
        // Each notify method passes its value through unchanged to every registered listener. With
        // no listeners registered it does nothing.
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onImagesChanged(imagesPaths);
        }
    }

    @Override
    public void notifyImageOpened(String imagePath) {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onImageOpened(imagePath);
        }
    }

    @Override
    public void setImportedImages(List<String> imageImportedList) {
        // This replaces the whole list. Unlike addImage, it does not check for duplicates, so
        // repeated paths in imageImportedList are kept. An empty list clears the adapter.
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        adapter.imagePaths.clear();
        adapter.imagePaths.addAll(imageImportedList);
        adapter.onImagesUpdated();
        adapter.a_5.b();
    }

    @Override
    public void removeImage(String imagePath) {
        ImageImportAdapter adapter = ImageImportView.adapterOf(importView);
        // Unknown paths are ignored. Only the first matching entry is removed, and removing inside
        // the loop works because the method returns right after. Example: removing a from [a, b,
        // a] leaves [b, a], and index 0 is reported.
        if (adapter.imagePaths.contains(imagePath)) {
            int size = adapter.imagePaths.size();
            for (int i = 0; i < size; i++) {
                if (Objects.equals(adapter.imagePaths.get(i), imagePath)) {
                    adapter.imagePaths.remove(i);
                    adapter.onImagesUpdated();
                    adapter.e(i);
                    return;
                }
            }
        }
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        importView.loaderContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoaderVisible(boolean visible) {
        importView.importImageFab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyLoadStarted() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onLoadStarted();
        }
    }

    @Override
    public void notifyLoadFinished() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onLoadFinished();
        }
    }

    @Override
    public void notifyFileChanged(String filePath) {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onFileChanged(filePath);
        }
    }

    @Override
    public void notifyRefresh() {
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onRefresh();
        }
    }

    @Override
    public void startActionMode() {
        // The callback gets its context and menu listener before startActionMode, because the
        // platform may call into it while the mode starts.
        Context context = importView.getContext();
        ImageImportActionModeCallback actionModeCallback = ImageImportView.actionModeCallbackOf(importView);
        actionModeCallback.context = context;
        actionModeCallback.actionMenuListener = new MenuCallbacks(importView);
        importView.startActionMode(actionModeCallback);
    }

    @Override
    public void enterSelectionMode() {
        importView.emptyView.setVisibility(View.GONE);
        importView.recyclerView.setVisibility(View.VISIBLE);
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onSelectionModeChanged(true);
        }
    }

    @Override
    public void exitSelectionMode() {
        importView.emptyView.setVisibility(View.VISIBLE);
        importView.recyclerView.setVisibility(View.GONE);
        for (ImageImportListener importListener : importView.importListeners) {
            importListener.onSelectionModeChanged(false);
        }
    }

    @Override
    public void finishActionMode() {
        ImageImportView.actionModeCallbackOf(importView).finishActionMode();
    }

    @Override
    public void updateSelectionTitle(int selectedNbr) {
        Context context = importView.getContext();
        // A count of zero gets the default title. Any other count, including a negative one, is
        // formatted into the selected-items string; for example, 3 gives that string with 3 filled
        // in.
        String title = selectedNbr == 0 ?
                context.getString(StringResources.image_import_view_menu_title_default) :
                String.format(
                        context.getString(StringResources.image_import_view_menu_title_selected_item), selectedNbr
                );

        String originalTitle = title;

        // Without an active action mode the title is not set, and the menu pass below returns
        // early for the same reason.
        ActionMode actionMode = ImageImportView.actionModeCallbackOf(importView).actionMode;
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
            return;
        }
        while (i < size) {
            MenuItem item = menu.getItem(i);
            // Exactly one of the two remove items is visible. Remove-all shows while selectedNbr
            // <= 0, and remove-selected shows once it is at least 1. Other menu items are left as
            // they are.
            boolean isSelection = selectedNbr > 0;
            if (item.getItemId() == ImageImportViewIds.image_import_view_menu_item_edit_remove_all) {
                item.setVisible(!isSelection);
            } else if (item.getItemId() == ImageImportViewIds.image_import_view_menu_item_edit_remove_selected) {
                item.setVisible(isSelection);
            }
            i += 1;
        }
    }

    @Override
    public void showRemoveSelectedDialog(int selectedNbr) {
        j.b.k.g_2.a builder = new j.b.k.g_2.a(importView.getContext());
        // The count fills the message's placeholder, so that string needs an int format specifier.
        builder.a.h = String.format(importView.getContext().getString(StringResources.image_import_view_dialog_message_remove_selected), selectedNbr);
        // Confirm asks the presenter to delete first and then closes the action mode. Cancel
        // passes no listener, so nothing is deleted and the mode stays open.
        builder.d(StringResources.image_import_view_dialog_button_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ImageImportView.presenterOf(importView).onDeleteRequested();
                ImageImportView.actionModeCallbackOf(importView).finishActionMode();
            }
        });
        builder.c(StringResources.image_import_view_dialog_button_cancel, null);
        builder.a.m = true;
        Dialog dialog = builder.a();
        dialog.show();
    }

    @Override
    public void showRemoveAllDialog() {
        j.b.k.g_2.a builder = new j.b.k.g_2.a(importView.getContext());
        builder.b(StringResources.image_import_view_dialog_message_remove_all);
        // Same flow as showRemoveSelectedDialog, except the presenter is asked to delete every
        // image.
        builder.d(StringResources.image_import_view_dialog_button_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ImageImportView.presenterOf(importView).onDeleteAll();
                ImageImportView.actionModeCallbackOf(importView).finishActionMode();
            }
        });
        builder.c(StringResources.image_import_view_dialog_button_cancel, null);
        builder.a.m = true;
        Dialog dialog = builder.a();
        dialog.show();
    }
}
