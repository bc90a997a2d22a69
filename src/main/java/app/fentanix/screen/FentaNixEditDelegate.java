/*
 * Implements the list's item-selection contract on top of the fragment: listener registration
 * edits the fragment's items list directly, while opening, selecting and edit-mode requests go to
 * the presenter obtained through FentaNixFragment.getPresenterAccessor. Each reference parameter
 * is null-checked first; Intrinsics.checkNotNullParameter throws on null, so the throw null after
 * it is never reached.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FentaNixEditDelegate implements FentaNixItemSelectionLogic {
    public final FentaNixFragment fragment;

    @Override
    public void addListener(SelectionListener editModeListener) {
        if (editModeListener == null) {
            Intrinsics.checkNotNullParameter(null, "editModeListener");
            throw null;
        } else if (this.fragment.items.contains(editModeListener)) {
        } else {
            this.fragment.items.add(editModeListener);
        }
    }

    @Override
    public void openWallpaper(Wallpaper wallpaper) {
        if (wallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaper");
            throw null;
        } else {
            FentaNixFragment.getPresenterAccessor(fragment).showWallpaper(wallpaper);
        }
    }

    @Override
    public boolean isSelectionMode() {
        // Selection mode is exactly the presenter's editing flag, read fresh on every call with
        // nothing cached here.
        return FentaNixFragment.getPresenterAccessor(fragment).isEditing();
    }

    @Override
    public void removeListener(SelectionListener editModeListener) {
        if (editModeListener == null) {
            Intrinsics.checkNotNullParameter(null, "editModeListener");
            throw null;
        } else {
            // Removing a listener that was never added leaves items unchanged.
            this.fragment.items.remove(editModeListener);
        }
    }

    @Override
    public void enterEditMode(Wallpaper wallpaper) {
        if (wallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaper");
            throw null;
        } else {
            // The wallpaper is only null-checked; the presenter enters edit mode without receiving
            // it.
            FentaNixFragment.getPresenterAccessor(fragment).enterEditMode();
        }
    }

    @Override
    public void setWallpaperSelected(boolean selected, Wallpaper wallpaper) {
        if (wallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaper");
            throw null;
        } else {
            // Selection state lives in the presenter; this delegate keeps no copy of which
            // wallpapers are selected.
            FentaNixFragment.getPresenterAccessor(fragment).setWallpaperSelected(selected, wallpaper);
        }
    }

    public FentaNixEditDelegate(FentaNixFragment fragment) {
        this.fragment = fragment;
    }
}
