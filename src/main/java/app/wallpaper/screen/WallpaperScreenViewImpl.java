/*
 * Carries out the wallpaper screen's view commands on its activity. It fills the preview adapter
 * and moves the pager, swaps the favorite and fentaNix icons, dims controls, shows the placement
 * dialog, and reports results by toast or through the activity's success view. Icon state and
 * success messages are kept apart: the icon always follows the state, while a message needs a user
 * click that turns the state on.
 */
package app.wallpaper.screen;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenPlacementChooserDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScreenViewImpl implements WallpaperScreenView {

    public final WallpaperScreenActivity activity;

    @Override // WallpaperScreenView
    public void showSetWallpaperFailed() {
        // Failure uses a short toast with fixed English text, while success uses the localized
        // success view.
        Toast.makeText(
                this.activity, "Set wallpaper on screen failed",
                Toast.LENGTH_SHORT).show();
    }

    @Override // WallpaperScreenView
    public void showSetSucceed() {
        WallpaperScreenActivity.successViewOf(activity).showMessage(
                activity.getString(R.string.wallpaper_screen_set_succeed));
    }

    @Override // WallpaperScreenView
    public void finish() {
        activity.finish();
    }
    
    @Override // WallpaperScreenView
    public void setMoveLeftVisible(boolean isVisible) {
        // GONE also removes the view from layout. moveLeft's click goes back in LTR;
        // setMoveRightVisible drives moveRight.
        this.activity.moveLeft.getValue().setVisibility(
                isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrentPage(int currentItem) {
        // Scrolls with animation, unlike setWallpapers, which jumps straight to the first page.
        WallpaperScreenActivity.viewPagerOf(activity).setCurrentItem(currentItem, true);
    }
    
    @Override
    public void showFavoriteState(boolean isFavorite, boolean isUserClick) {
        Drawable drawableFavorite = isFavorite
                ? activity.favoriteSelectedDrawable.getValue()
                : activity.favoriteUnselectedDrawable.getValue();
        
        activity.favoriteIcon.getValue().setImageDrawable(drawableFavorite);
        
        // For example, a tap that adds a favorite shows the message; a tap that removes one, or
        // any call with isUserClick false, shows none.
        if (isUserClick && isFavorite) {
            String message = activity.getString(
                    R.string.wallpaper_screen_add_to_favorite_succeed);
            WallpaperScreenActivity.successViewOf(this.activity).showMessage(message);
        }
    }

    @Override
    public void setMoveRightVisible(boolean isVisible) {
        this.activity.moveRight.getValue().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setControlsEnabled(boolean isEnabled) {
        // Enabled gives alpha 1 and white, and disabled gives alpha 0.3 and black. Only the
        // set-wallpaper icon and text are tinted; the favorite and fentaNix icons only fade, so
        // they keep their drawables' colours.
        float alpha = isEnabled ? 1f : 0.3f;
        int tintColor = isEnabled ? Color.WHITE : Color.BLACK;

        // Set wallpaper block
        this.activity.setWallpaperIcon.getValue().setAlpha(alpha);
        this.activity.setWallpaperIcon.getValue().setColorFilter(tintColor);
        this.activity.setWallpaperText.getValue().setAlpha(alpha);
        this.activity.setWallpaperText.getValue().setTextColor(tintColor);

        // action block
        this.activity.favoriteIcon.getValue().setAlpha(alpha);
        this.activity.fentaNixIcon.getValue().setAlpha(alpha);
    }

    @Override
    public void showPlacementChooser() {
        WallpaperScreenPlacementChooserDialog dialog =
            new WallpaperScreenPlacementChooserDialog();
        // A new dialog instance is created on each call and shown under a fixed fragment tag.
        dialog.show(this.activity.getSupportFragmentManager(),
                "EvviNiaPlacementDialog");
    }

    @Override
    public void setWallpapers(
            List<? extends Wallpaper> wallpapers, int firstWallpaperPosition) {
        if (wallpapers == null) {
            Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
            throw null;
        }
        WallpaperPreviewAdapter adapter = activity.wallpaperAdapter.getValue();
        // Clearing before addAll replaces the list instead of appending to it, and
        // notifyDataSetChanged rebuilds every page.
        adapter.wallpapers.clear();
        adapter.wallpapers.addAll(wallpapers);
        adapter.notifyDataSetChanged();

        // The position is set after the data because the pager limits the item to the adapter's
        // count. For example, with 5 wallpapers and position 3, page 3 appears without animation.
        activity.getViewPager().setCurrentItem(firstWallpaperPosition, false);
    }

    @Override
    public void showFentaNixState(boolean isFentaNix, boolean isUserClick) {
        Drawable drawable = isFentaNix
                ? this.activity.fentaNixSelectedDrawable.getValue()
                : this.activity.fentaNixUnselectedDrawable.getValue();

        // Mirrors showFavoriteState, using the auto-changer success message instead.
        this.activity.fentaNixIcon.getValue().setImageDrawable(drawable);

        if (isUserClick && isFentaNix) {
            String message = this.activity.getString(
                    R.string.wallpaper_screen_add_to_auto_changer_succeed);
            WallpaperScreenActivity.successViewOf(this.activity).showMessage(message);
        }
    }

    @Override
    public void setWallpaperType2(WallpaperType wallpaperType2) {
        this.activity.tutorialCardView.getValue().setWallpaperType(wallpaperType2);
    }

    public WallpaperScreenViewImpl(WallpaperScreenActivity activity) {
        this.activity = activity;
    }
}
