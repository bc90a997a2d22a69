/*
 * Keeps one favorite cell in step with the shared selection logic. While bound, it listens through
 * a SelectionStateListener that updates the selectionMode flag and the overlay. Clicks, long
 * clicks and overlay check changes are forwarded to the logic together with this cell's wallpaper.
 * Those paths throw a NullPointerException while no wallpaper is set, so setWallpaper has to run
 * first. With no selection logic set, all input is ignored.
 */
package app.favorite;

import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperViewType;

import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter holding the logic of a favorite item view.
 */
public final class ItemPresenterImpl implements ItemPresenter {
    public final ItemView view;
    public final SelectionStateListener listener;
    /**
     * Cached copy of the logic's selection mode, written in the shown code only by
     * SelectionStateListener. It starts false, and bind reads this flag, not the logic.
     */
    public boolean selectionMode;
    @Nullable public ItemSelectionLogic selectionLogic;
    @Nullable public Wallpaper wallpaper;

    public ItemPresenterImpl(ItemView view) {
        this.view = view;
        // One listener instance exists per presenter, so bind and unbind add and remove the same
        // object.
        this.listener = new SelectionStateListener(this);
    }

    @Override
    public void bind() {
        ItemSelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            selectionLogic.addSelectionListener(listener);
        }
        // Syncs the overlay to the cached mode on every attach. Outside selection mode the check
        // mark is cleared, so no stale check stays visible.
        view.setOverlayVisible(selectionMode);
        if (!selectionMode) {
            view.setOverlaySelected(false);
        }
    }

    @Override
    public void unbind() {
        ItemSelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            // Removes the listener from whichever logic is set now, so the logic should stay the
            // same while the cell is attached.
            selectionLogic.removeSelectionListener(listener);
        }
    }

    @Override
    public void onItemLongClicked() {
        ItemSelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            if (wallpaper == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A long click is forwarded in or out of selection mode, and the logic decides how to
            // react.
            selectionLogic.onItemLongClicked(wallpaper);
        }
    }

    @Override
    public void onItemClicked() {
        // In selection mode a click only toggles the overlay and never reaches onItemClicked.
        if (selectionMode) {
            view.toggleOverlaySelected();
        } else {
            ItemSelectionLogic selectionLogic = this.selectionLogic;
            if (selectionLogic != null) {
                if (wallpaper == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                selectionLogic.onItemClicked(wallpaper);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Reports the overlay's checked state to the selection logic. The selectionMode flag is
        // not changed here.
        ItemSelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            if (wallpaper == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            selectionLogic.onItemSelectionChanged(selected, wallpaper);
        }
    }

    @Override
    public void setWallpaper(@NotNull Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        WallpaperViewType viewType;
        // The placement is read from a static field on every call. THUMBNAIL and PREVIEW map to
        // the view type of the same name. FULLSCREEN throws an IllegalStateException, and any
        // other value throws NoWhenBranchMatchedException.
        WallpaperContentPlacement placement = FavoriteFragment.defaultViewType;
        switch (placement) {
            case THUMBNAIL:
                viewType = WallpaperViewType.THUMBNAIL;
                break;
            case PREVIEW:
                viewType = WallpaperViewType.PREVIEW;
                break;
            case FULLSCREEN:
                throw new IllegalStateException("Not supported");
            default:
                throw new NoWhenBranchMatchedException();
        }

        WallpaperSelection wallpaperSelection = new WallpaperSelection(wallpaper, viewType);
        view.setWallpaper(wallpaperSelection);
    }

    @Override
    public void setSelectionLogic(@Nullable ItemSelectionLogic selectionLogic) {
        // Passing null detaches the cell from selection: input is then dropped, and bind registers
        // nothing.
        this.selectionLogic = selectionLogic;
    }
}
