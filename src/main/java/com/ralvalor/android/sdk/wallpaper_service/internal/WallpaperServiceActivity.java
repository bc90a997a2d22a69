/*
 * Reads a container from its intent. If the app's wallpaper service is already the system
 * wallpaper it finishes at once; otherwise it launches the system live-wallpaper chooser and waits
 * for the result. Every exit goes through finishWith, which tells the shared applier the outcome,
 * passing the container only when it was applied, then sets the result code and finishes.
 */
package com.ralvalor.android.sdk.wallpaper_service.internal;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.wallpaper.presenter.WallpaperApplier;

import org.json.JSONObject;

import wallpaper.ui.ServiceLocator;
import wallpaper.ui.WallpaperContainer;

/**
 * Opens the system live-wallpaper preview of the app's WallpaperService for a container (already
 * stored as the preview by WallpaperLauncherImpl), then applies or drops it through the launcher's
 * apply(...). Results: -1 set, -99 the preview could not be opened, -100 the service is active but
 * the system did not say whether this container was chosen; a cancel is passed on as is.
 */
public final class WallpaperServiceActivity extends Activity {

    public static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    public static final String KEY_CONTAINER = "KEY_CONTAINER";
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_SET = -1;
    public static final int RESULT_FAILED = -99;
    public static final int RESULT_SET_UNKNOWN = -100;

    public static final Companion companion = new Companion();

    public WallpaperContainer container;

    public static final class Companion {
        /**
         * Only the container extra is written; without a KEY_REQUEST_CODE extra the chooser is
         * started with request code 0.
         */
        public final Intent createIntent(Context context, WallpaperContainer wallpaperContainer) {
            Intent intent = new Intent(context, WallpaperServiceActivity.class);
            intent.putExtra(KEY_CONTAINER, WallpaperContainer.companion.toJson(wallpaperContainer).toString());
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extra or malformed JSON fails here, and finishWith then reports failure
            // with no container.
            container = WallpaperContainer.companion.fromJson(new JSONObject(getIntent().getStringExtra(KEY_CONTAINER)));
        } catch (Exception exception) {
            finishWith(false, RESULT_FAILED);
            return;
        }
        // After re-creation the container is parsed again, but the chooser opened earlier is still
        // pending, so only its result is awaited.
        if (savedInstanceState != null) {
            return;
        }
        if (isServiceActive()) {
            // The engine follows the set container, so no system preview is needed.
            finishWith(true, RESULT_SET);
            return;
        }
        Intent preview = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Points the chooser directly at this app's service component.
        preview.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, serviceComponent());
        try {
            startActivityForResult(preview, getIntent().getIntExtra(KEY_REQUEST_CODE, 0));
        } catch (ActivityNotFoundException exception) {
            finishWith(false, RESULT_FAILED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finishWith(true, RESULT_SET);
        } else if (isServiceActive()) {
            finishWith(true, RESULT_SET_UNKNOWN);
        } else {
            finishWith(false, Activity.RESULT_CANCELED);
        }
    }

    public final ComponentName serviceComponent() {
        return new ComponentName(this, WallpaperService.class);
    }

    public final boolean isServiceActive() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        // Active only when the current wallpaper is a live one whose component is exactly this
        // service; a static wallpaper gives no info.
        return info != null && serviceComponent().equals(info.getComponent());
    }

    public final void finishWith(boolean isApplied, int resultCode) {
        WallpaperApplier applier = (WallpaperApplier) ServiceLocator.instance.serviceManager.getValue();
        // The applier receives null in place of the container whenever nothing was applied.
        applier.apply(isApplied, isApplied ? container : null);
        setResult(resultCode);
        finish();
    }
}
