package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import app.wallpaper.screen.WallpaperScreenAdapter;

import m.x.b.a;
import m.x.c.i_2;

/**
 * Holds no state, so the single INSTANCE serves every activity; each invoke builds a new adapter.
 */
public final class NewPresenterFactory extends i_2 implements a<WallpaperScreenAdapter> {

    public static final NewPresenterFactory INSTANCE = new NewPresenterFactory();

    @Override
    public final WallpaperScreenAdapter invoke() {
        return new WallpaperScreenAdapter();
    }

    public NewPresenterFactory() {
        super(0);
    }

}
