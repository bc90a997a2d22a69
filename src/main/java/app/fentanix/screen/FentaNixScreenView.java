/*
 * Implements the presenter's view contract on top of FentaNixFragment: it switches lazily created
 * views, formats the interval and selection titles, shows confirm dialogs, starts the action mode
 * and launches the wallpaper activities. List changes go to the fragment's adapter, and a copy of
 * the resulting list goes back to the presenter's setWallpapers, so the repository follows the
 * adapter. The confirm buttons of both remove dialogs call the presenter and then finish the
 * action mode. Most methods need the fragment to have a context and throw otherwise.
 */
package app.fentanix.screen;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixTimeIntervalChooserDialog;
import com.ralvalor.android.apps.wallpaper.success.SuccessView;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;

import app.di.ServiceLocator;
import app.wallpaper.factory.WallpaperLauncher;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.screen.WallpaperOrigin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FentaNixScreenView implements FentaNixPresenterView {

    public final FentaNixFragment fragment;
    public FentaNixScreenView(FentaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setEditMenuItemVisible(boolean visible) {
        MenuItem findEditMenuItem;
        // The menu may not exist yet, so a missing item is skipped; the presenter sets visibility
        // again from onOptionsMenuCreated once the menu is built.
        findEditMenuItem = FentaNixFragment.findEditMenuItem(this.fragment);
        if (findEditMenuItem != null) {
            findEditMenuItem.setVisible(visible);
        }
    }

    @Override
    public void showList() {
        // showList and showEmptyView are opposites: one shows the list and hides the empty view,
        // the other does the reverse.
        Lazy dVar = this.fragment.listView;
        // The Lazy holders create the list and empty views on first access, so the first call here
        // creates them.
        View view = (View)dVar.getValue();
        view.setVisibility(View.VISIBLE);

        Lazy dVar2 = this.fragment.emptyView;
        ((View)dVar2.getValue()).setVisibility(View.GONE);
    }

    @Override
    public void launchFentaNixWallpaper() {
        WallpaperLauncher wallpaperLauncher = ServiceLocator.Companion.getWallpaperServiceManager2();
        // Hands the fragment to the launcher with the auto-changer type, the fixed tag and the
        // fixed number shown.
        wallpaperLauncher.launchWallpaperForFragment(this.fragment, "auto-changer-wallpaper", WallpaperLauncher.WallpaperType.AUTO_CHANGER, 425);
    }

    @Override
    public void finishActionMode() {
        EditModeCallback editModeCallback = FentaNixFragment.getActionModeLogic(this.fragment);
        // Ends the action mode kept by the fragment's edit callback.
        editModeCallback.finishActionMode();
    }



    @Override
    public void removeWallpapers(List<? extends Wallpaper> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "removeWallpapers");
            throw null;
        } else {
            FentaNixFragment.WallpaperListAdapter listAdapter;
            listAdapter = FentaNixFragment.getWallpaperListAdapterAccessor(this.fragment);
            // Each index is looked up just before removal, so the position sent to
            // notifyItemRemoved matches the adapter after earlier removals. Items the adapter
            // doesn't hold are skipped without error.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Wallpaper itemWallpaper = (Wallpaper) it.next();
                List<Wallpaper> wallpaperList = listAdapter.wallpapers;
                if (wallpaperList.contains(itemWallpaper)) {
                    int index = wallpaperList.indexOf(itemWallpaper);
                    listAdapter.wallpapers.remove(index);
                    listAdapter.notifyItemRemoved(index);
                }
            }

            FentaNixFragment fragment = listAdapter.fragment;
            // A new ArrayList is passed, so the presenter and repository get their own list rather
            // than the adapter's list object.
            fragment.getPresenter().setWallpapers(new ArrayList<>(listAdapter.wallpapers));
        }
    }

    @Override
    public void showWallpapers(List<? extends Wallpaper> list) {
        if (list != null) {
            FentaNixFragment.WallpaperListAdapter listAdapter;
            listAdapter = FentaNixFragment.getWallpaperListAdapterAccessor(this.fragment);
            // Contents are replaced in place and the whole list rebinds through
            // notifyDataSetChanged.
            listAdapter.wallpapers.clear();
            listAdapter.wallpapers.addAll(list);
            listAdapter.notifyDataSetChanged();
            FentaNixFragment fragment = listAdapter.fragment;
            // The copy goes back through setWallpapers, so even attachView's initial fill writes
            // the same items back to the repository.
            fragment.getPresenter().setWallpapers(new ArrayList<>(list));
        }
        else {
            Intrinsics.checkNotNullParameter(null, "wallpapers");
            throw null;
        }
    }


    @Override
    public void showInterval(long j) {
        Lazy dVar;
        TextView textView;

        String s, s2;
        dVar = this.fragment.timeInterval;
        textView = (TextView)dVar.getValue();
        Context context = this.fragment.getContext();
        if (context != null) {
            // The value is minutes. Under 60, the minutes string is used, for example 30 gives the
            // minutes text with 30.
            if (j < TimeUnit.HOURS.toMinutes(1)) {
                String string = context.getString(R.string.auto_changer_screen_time_interval_minutes, new Object[] { Long.valueOf(j) });
                s = "context.getString(R.stri\u2026l_minutes, timeInMinutes)";
                s2 = string;
            } else {
                // toHours truncates: 90 minutes gives 1 and the singular hour string, 150 gives 2
                // and the plural string with 2.
                long hours = TimeUnit.MINUTES.toHours(j);
                if (hours == 1) {
                    String string2 = context.getString(R.string.auto_changer_screen_time_interval_hour);
                    s = "context.getString(R.stri\u2026creen_time_interval_hour)";
                    s2 = string2;
                } else {
                    String string3 = context.getString(R.string.auto_changer_screen_time_interval_hours, new Object[] { Long.valueOf(hours) });
                    s = "context.getString(R.stri\u2026ours, timeInMinutes / 60)";
                    s2 = string3;
                }
            }
            // The second argument only names the call for the Intrinsics check.
            Intrinsics.checkNotNullExpressionValue(s2, s);
            textView.setText(s2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void showEmptyView() {
        Lazy dVar;
        ((View)this.fragment.listView.getValue()).setVisibility(View.GONE);

        dVar = this.fragment.emptyView;
        ((View)dVar.getValue()).setVisibility(View.VISIBLE);
    }

    @Override
    public void showRemoveAllDialog() {
        // With no context the call throws and no dialog is built.
        Context context = this.fragment.getContext();
        if (context != null) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.auto_changer_screen_dialog_message_remove_all);
            builder.setPositiveButton(R.string.auto_changer_screen_dialog_button_confirm, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The presenter removes everything first, then the action mode closes.
                    FentaNixFragment.getPresenterAccessor(FentaNixScreenView.this.fragment).removeAllWallpapers();
                    FentaNixFragment.getActionModeLogic(FentaNixScreenView.this.fragment).finishActionMode();
                }
            });
            builder.setNegativeButton(R.string.auto_changer_screen_dialog_button_cancel, null);
            builder.setCancelable(true);
            Dialog create = builder.create();
            Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(cont\u2026                .create()");
            create.show();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void setFentaNixActive(boolean active) {
        // One flag picks both texts: the state label says activated or deactivated, and the action
        // button offers disable or enable.
        int i = active ? R.string.auto_changer_screen_auto_changer_activated : R.string.auto_changer_screen_auto_changer_deactivated;
        String text = this.fragment.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(titleTextRes)");

        Lazy dVar = this.fragment.fentaNixState;
        ((TextView)dVar.getValue()).setText(text);
        int i3 = active ? R.string.auto_changer_screen_disable_auto_changer : R.string.auto_changer_screen_enable_auto_changer;

        text = this.fragment.getResources().getString(i3);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(textRes)");

        dVar = this.fragment.actionButton;
        ((TextView)dVar.getValue()).setText(text);
    }

    @Override
    public void setActionButtonVisible(boolean visible) {
        Lazy dVar;
        dVar = this.fragment.fentaNixStatus;
        ((View)dVar.getValue()).setVisibility(visible ? 0 : 8 );
    }

    @Override
    public void setHeaderStateVisible(boolean visible) {
        Lazy dVar = this.fragment.headerStateContainer;
        ((FrameLayout)dVar.getValue()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIntervalChooser() {
        FentaNixTimeIntervalChooserDialog fentaNixTimeIntervalChooserDialog;
        fentaNixTimeIntervalChooserDialog = new FentaNixTimeIntervalChooserDialog();
        // The chooser is a child fragment of this fragment, shown under the tag given.
        fentaNixTimeIntervalChooserDialog.show(this.fragment.getChildFragmentManager(), "EvviNiaPlacementDialog");
    }

    @Override
    public void startActionMode() {
        EditModeCallback editModeCallback;
        // The callback gets the toolbar's context and a FentaNixEditCallbacks listener before
        // startActionMode, so both are set when the action mode is created.
        editModeCallback = FentaNixFragment.getActionModeLogic(this.fragment);
        View view = this.fragment.getToolbarView();
        FentaNixEditCallbacks fentaNixEditCallbacks = new FentaNixEditCallbacks(this.fragment);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        editModeCallback.context = view.getContext();
        editModeCallback.listener = fentaNixEditCallbacks;
        view.startActionMode(editModeCallback);
    }

    @Override
    public void setSelectedCount(int selectedNbr) {
        String str;
        Context context = this.fragment.getContext();
        ActionMode actionMode;
        MenuItem item;
        Menu menu = null;

        // Zero selected uses the default title; otherwise the selected-item format gets the count,
        // for example 3.
        if (selectedNbr == 0) {
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            str = context.getString(R.string.auto_changer_screen_menu_title_default);
        } else {
            if (context != null) {
                String string = context.getString(R.string.auto_changer_screen_menu_title_selected_item);
                Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st\u2026menu_title_selected_item)");
                str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(selectedNbr)}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Intrinsics.checkNotNullExpressionValue(str, "if (selectedNbr == 0) {\n\u2026          )\n            }");

        EditModeCallback editModeCallback = FentaNixFragment.getActionModeLogic(this.fragment);
        actionMode = editModeCallback.actionMode;
        // Without a running action mode, the title and menu stay unchanged, though the text was
        // still built and the context still required.
        if (actionMode != null) {
            actionMode.setTitle(str);
        }
        EditModeCallback editModeCallback2 = FentaNixFragment.getActionModeLogic(this.fragment);
        ActionMode actionMode2 = editModeCallback2.actionMode;
        if (actionMode2 != null) {
            menu = actionMode2.getMenu();
        }
        if (menu != null) {
            int id = menu.size();
            for (int i = 0; i < id; i++) {
                item = menu.getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                // True when at least one wallpaper is selected.
                boolean visible = (selectedNbr > 0 ? (byte)1 : 0) != 0;
                switch (item.getItemId()) {
                    // The remove-all case inverts the flag and falls through into setVisible. With
                    // 0 selected, remove-all is shown and remove-selected hidden; with 3 selected
                    // it is the reverse. Other items are left as they are.
                    case R.id.auto_changer_screen_menu_item_edit_remove_all:
                        visible = !visible;
                    case R.id.auto_changer_screen_menu_item_edit_remove_selected:
                        item.setVisible(visible);
                }
            }
        }
    }

    @Override
    public void showRemoveSelectedDialog(int selectedCount) {
        AlertDialog.Builder builder;
        Context context = this.fragment.getContext();
        String message, expression;
        if (context != null) {
            builder = new AlertDialog.Builder(context);
            context = this.fragment.getContext();
            if (context != null) {
                String str = context.getString(R.string.auto_changer_screen_dialog_message_remove_selected);
                Intrinsics.checkNotNullExpressionValue(str, "context!!.getString(R.st\u2026_message_remove_selected)");
                // The selected count is formatted into the confirm message.
                message = String.format(str, Arrays.copyOf(new Object[]{selectedCount}, 1));
                expression = "java.lang.String.format(format, *args)";
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(message, expression);
        builder.setMessage(message);
        // Confirm removes the current selection through removeSelectedWallpapers and then closes
        // the action mode.
        builder.setPositiveButton(R.string.auto_changer_screen_dialog_button_confirm, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                FentaNixFragment.getPresenterAccessor(FentaNixScreenView.this.fragment).removeSelectedWallpapers();
                FentaNixFragment.getActionModeLogic(FentaNixScreenView.this.fragment).finishActionMode();
            }
        });
        // Cancel has no listener, so cancelling or dismissing the dialog leaves the selection and
        // action mode as they are.
        builder.setNegativeButton(R.string.auto_changer_screen_dialog_button_cancel, null);
        builder.setCancelable(true);
        Dialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(cont\u2026                .create()");
        create.show();
    }

    @Override
    public void showSetSucceeded() {
        Lazy dVar;
        String str;
        dVar = this.fragment.successView;
        // The text goes to the fragment's success view; calling it again shows the same message
        // again.
        str = this.fragment.getResources().getString(R.string.auto_changer_screen_set_succeed);
        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st\u2026anger_screen_set_succeed)");

        SuccessView successView = (SuccessView)dVar.getValue();

        successView.showMessage(str);
    }

    @Override
    public void openWallpaper(String str) {
        if (str != null) {
            // A null id throws; otherwise the wallpaper screen opens with the AUTO_CHANGER origin
            // and a null last argument.
            WallpaperScreenActivity.Starter companion = WallpaperScreenActivity.Companion;
            Context context = this.fragment.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                companion.start(context, WallpaperOrigin.AUTO_CHANGER, str, null);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "wallpaperId");
            throw null;
        }
    }

}
