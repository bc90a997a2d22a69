package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import app.wallpaper.screen.WallpaperPreviewAdapter;

import m.x.b.a;
import m.x.c.i_2;

/**
 * Holds no state, so the single INSTANCE serves every activity; each invoke builds a new adapter.
 */
public final class NewPresenterFactory extends i_2 implements a<WallpaperPreviewAdapter> {

    public static final NewPresenterFactory INSTANCE = new NewPresenterFactory();

    @Override
    public final WallpaperPreviewAdapter invoke() {
        return new WallpaperPreviewAdapter();
    }

    public NewPresenterFactory() {
        super(0);
    }

}
