/*
 * A bottom sheet with three buttons, each bound to one ScreenType. Any click dismisses the sheet
 * and hands the chosen type to the host activity, which must implement OnPlacementSelected.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.approver.wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.wallpaper.screen.ScreenType;

/**
 * Asks where a static wallpaper goes: home screen, lock screen or both. The host activity gets the
 * choice through OnPlacementSelected.
 */
public final class WallpaperScreenPlacementChooserDialog extends BottomSheetDialogFragment {

    /**
     * Implemented by the host activity.
     */
    public interface OnPlacementSelected {
        void onPlacementSelected(ScreenType screenType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_screen_placement_chooser_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.wallpaper_screen_placement_chooser_home).setOnClickListener(v -> notifyHost(ScreenType.HOME_SCREEN));
        view.findViewById(R.id.wallpaper_screen_placement_chooser_lock).setOnClickListener(v -> notifyHost(ScreenType.LOCK_SCREEN));
        view.findViewById(R.id.wallpaper_screen_placement_chooser_both).setOnClickListener(v -> notifyHost(ScreenType.HOME_AND_LOCK_SCREEN));
    }

    private void notifyHost(ScreenType screenType) {
        // The cast throws ClassCastException if the host activity does not implement
        // OnPlacementSelected. The host is fetched before dismiss, so the reference is still at
        // hand when the callback runs.
        OnPlacementSelected host = (OnPlacementSelected) requireActivity();
        dismiss();
        host.onPlacementSelected(screenType);
    }
}
