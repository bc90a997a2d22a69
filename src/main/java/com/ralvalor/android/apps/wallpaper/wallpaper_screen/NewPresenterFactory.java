/*
 * Supplies a new WallpaperPreviewAdapter on each invoke; the activity passes the shared INSTANCE
 * to a lazy, so one adapter is made per activity.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import app.wallpaper.screen.WallpaperPreviewAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewPresenterFactory extends Lambda<WallpaperPreviewAdapter> implements Function0<WallpaperPreviewAdapter> {

    public static final NewPresenterFactory INSTANCE = new NewPresenterFactory();

    @Override
    public final WallpaperPreviewAdapter invoke() {
        return new WallpaperPreviewAdapter();
    }

    public NewPresenterFactory() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

}
