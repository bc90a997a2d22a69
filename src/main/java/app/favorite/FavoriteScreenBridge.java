/*
 * Implements the favorites view contract on top of a FavoriteFragment. List updates go to the
 * fragment's adapter, and the empty and content states toggle its lazily created views. Dialogs,
 * the success message and the wallpaper screen are opened from the fragment's context. Edit mode
 * is an action mode on the toolbar whose callback is shared through the fragment: showEditMode
 * arms it, showSelectedCount updates its title and menu, and the confirmation dialogs and
 * finishEditMode end it. Methods that need a context throw a NullPointerException when the
 * fragment is not attached.
 */
package app.favorite;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.AddToFentaNixActionChooserDialog;
import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;
import com.ralvalor.android.apps.wallpaper.success.SuccessView;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.screen.WallpaperOrigin;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards the presenter's view calls to the FavoriteFragment.
 */
public final class FavoriteScreenBridge implements FavoriteView {
    public final FavoriteFragment fragment;
    public FavoriteScreenBridge(FavoriteFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void removeWallpapers(@NotNull List<? extends Wallpaper> removeWallpapers) {
        // Each wallpaper is matched by equality, and any that is not in the list is skipped. The
        // index is read before removal, so the adapter is told the position the row had. For
        // example, removing B from [A, B, C] notifies position 1 and leaves [A, C], and a later
        // removal in the same call uses the updated list.
        FavoriteFragment.WallpaperListAdapter adapter = FavoriteFragment.adapterOf(FavoriteScreenBridge.this.fragment);
        for (Wallpaper wallpaper : removeWallpapers) {
            if (adapter.wallpapers.contains(wallpaper)) {
                int index = adapter.wallpapers.indexOf(wallpaper);
                adapter.wallpapers.remove(wallpaper);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void showWallpapers(@NotNull List<? extends Wallpaper> wallpapers) {
        FavoriteFragment.WallpaperListAdapter adapter = FavoriteFragment.adapterOf(FavoriteScreenBridge.this.fragment);
        // The whole list is replaced, and every row is rebound by the data-set-changed notice.
        adapter.wallpapers.clear();
        adapter.wallpapers.addAll(wallpapers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddedToFentaNix() {
        // The success view is read through the fragment's lazy holder.
        SuccessView successView = (SuccessView) fragment.successViewLazy.getValue();
        String message = fragment.getResources().getString(R.string.favorite_screen_wallpapers_added_to_auto_changer_succeed);
        successView.showMessage(message);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState and showContent are exact opposites, so after either call exactly one of
        // the empty view and the list is visible.
        fragment.emptyViewLazy.getValue().setVisibility(View.VISIBLE);
        fragment.listViewLazy.getValue().setVisibility(View.GONE);
    }

    @Override
    public void showRemoveAllConfirmation() {
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.favorite_screen_dialog_message_remove_all);
        // Confirming removes every favorite through the presenter and then closes the action mode.
        // Cancel, a back press or a touch outside the dialog only dismisses it.
        builder.setPositiveButton(
                R.string.favorite_screen_dialog_button_confirm,
                (DialogInterface.OnClickListener) (dialog, which) -> {
                    FavoriteFragment.presenterOf(fragment).removeAll();
                    FavoriteFragment.getToolbarActionModeLogic(fragment).finishActionMode();
                }
        );
        builder.setNegativeButton(
                R.string.favorite_screen_dialog_button_cancel,
                null
        );
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showContent() {
        fragment.emptyViewLazy.getValue().setVisibility(View.GONE);
        fragment.listViewLazy.getValue().setVisibility(View.VISIBLE);
    }

    @Override
    public void openWallpaper(@NotNull String wallpaperId) {
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        WallpaperScreenActivity.Companion.start(context, WallpaperOrigin.FAVORITE, wallpaperId, null);
    }

    @Override
    public void showEditMode() {
        // This callback is shared with the rest of the fragment. Its context and listener are set
        // here because onDestroyActionMode cleared them at the end of the previous mode.
        EditModeCallback callback = FavoriteFragment.getToolbarActionModeLogic(fragment);
        View view = fragment.getToolbar3();
        FavoriteEditListenerImpl editListener = new FavoriteEditListenerImpl(fragment);
        callback.context = view.getContext();
        callback.listener = editListener;
        // Starting the mode on the toolbar view leads to onCreateActionMode, which stores the mode
        // and reports edit mode on to the new listener.
        view.startActionMode(callback);
    }

    @Override
    public void showSelectedCount(int selectedCount) {
        // With zero selected the default title is shown. Otherwise the selected-item format string
        // receives the count; for example, 3 fills its placeholder with 3.
        boolean hasSelection = selectedCount > 0;
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String title;
        if (selectedCount == 0) {
            title = context.getString(R.string.favorite_screen_menu_title_default);
        } else {
            String format = context.getString(R.string.favorite_screen_menu_title_selected_item);
            title =  String.format(format, selectedCount);
        }
        // Both reads of the action mode return null when edit mode is not active, and the title
        // and menu are then left alone.
        ActionMode actionMode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        if(actionMode != null) {
            actionMode.setTitle(title);
        }

        Menu editMenu = null;
        ActionMode currentActionMode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        if (currentActionMode != null) {
            editMenu = currentActionMode.getMenu();
        }
        if (editMenu != null) {
            for (int index = 0, size = editMenu.size(); index < size; index++) {
                MenuItem menuItem = editMenu.getItem(index);

                boolean isSelectedItemVisible = hasSelection;
                // The remove-all case falls through into the remove-selected case with the flag
                // inverted. As a result, remove-all shows only while nothing is selected and
                // remove-selected only while something is. For example, a count of 2 hides
                // remove-all and shows remove-selected. Other menu items keep their visibility.
                switch (menuItem.getItemId()) {
                    case R.id.favorite_screen_menu_item_edit_remove_all: {
                        isSelectedItemVisible = !isSelectedItemVisible;
                    }
                    case R.id.favorite_screen_menu_item_edit_remove_selected: {
                        menuItem.setVisible(isSelectedItemVisible);
                    }
                }
            }
        }
    }

    @Override
    public void finishEditMode() {
        // Finishing the mode triggers onDestroyActionMode, which reports edit mode off to the
        // listener and clears the callback's fields.
        FavoriteFragment.getToolbarActionModeLogic(fragment).finishActionMode();
    }

    @Override
    public void showRemoveSelectedConfirmation(int favoriteCount) {
        // Confirmation for the selected items, with the count filled into the message. Each
        // context read throws when detached. Confirm removes the selected wallpapers and ends the
        // action mode.
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Context messageContext = fragment.getContext();
        if (messageContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String format = messageContext.getString(R.string.favorite_screen_dialog_message_remove_selected);
        String message = String.format(format, favoriteCount);
        builder.setMessage(message);
        builder.setPositiveButton(
                R.string.favorite_screen_dialog_button_confirm,
                (DialogInterface.OnClickListener) (dialog, which) -> {
                    FavoriteFragment.presenterOf(fragment).removeSelectedWallpapers();
                    FavoriteFragment.getToolbarActionModeLogic(fragment).finishActionMode();
                }
        );
        builder.setNegativeButton(
                R.string.favorite_screen_dialog_button_cancel,
                null
        );
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setAddAllVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so the hidden button takes no layout space.
        fragment.addAllToFentaNixViewLazy.getValue().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddToFentaNixChooser() {
        AddToFentaNixActionChooserDialog dialog = new AddToFentaNixActionChooserDialog();
        // The target fragment, with request code 0, is where the chooser can hand its result back.
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), "OverrideFentaNixChooserDialog");
    }

    @Override
    public void setEditItemVisible(boolean visible) {
        // When the fragment finds no edit item, the call does nothing.
        MenuItem editMenuItem = FavoriteFragment.findEditMenuItem(fragment);
        if (editMenuItem != null)  {
            editMenuItem.setVisible(visible);
        }
    }
}
