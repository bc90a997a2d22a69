/*
 * Implements CategoryScreen on top of CategoryActivity, reaching into its adapter and its lazily
 * created views. Each method maps one presenter request to an Android action: updating the
 * adapter, showing a dialog or success message, setting the title, starting the wallpaper screen,
 * or finishing the activity.
 */
package app.category;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.AddToFentaNixActionChooserDialog;
import com.ralvalor.android.apps.wallpaper.category.CategoryActivity;
import com.ralvalor.android.apps.wallpaper.success.SuccessView;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;

import java.util.List;

import app.wallpaper.model.Wallpaper;

public final class CategoryScreenView implements CategoryScreen {

    public final CategoryActivity activity;

    public CategoryScreenView(@NonNull CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showWallpapers(@NonNull List<? extends Wallpaper> wallpapers) {
        WallpaperAdapter adapter = activity.adapter;
        // Clearing before adding leaves the adapter holding exactly the given list.
        // notifyDataSetChanged then redraws every item, because the positions of individual
        // changes are not tracked.
        adapter.wallpapers.clear();
        adapter.wallpapers.addAll(wallpapers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openFentaNixChooser() {
        // The string is the fragment tag under which the dialog is added.
        new AddToFentaNixActionChooserDialog().show(activity.getSupportFragmentManager(), "OverrideFentaNixChooserDialog");
    }

    @Override
    public void showFentaNixSuccess() {
        String fentaNixSuccessMsg = activity.getResources().getString(R.string.category_screen_wallpapers_added_to_auto_changer_succeed);
        ((SuccessView) activity.successView$delegate.getValue()).showMessage(fentaNixSuccessMsg);
    }

    @Override
    public void close() {
        activity.finish();
    }

    @Override
    public void setTitle(@NonNull String title) {
        ((TextView) activity.categoryName$delegate.getValue()).setText(title);
    }

    @Override
    public void openWallpaper(@NonNull String categoryId, @NonNull String wallpaperId) {
        WallpaperScreenActivity.Companion.startForCategory(activity, categoryId, wallpaperId);
    }
}
