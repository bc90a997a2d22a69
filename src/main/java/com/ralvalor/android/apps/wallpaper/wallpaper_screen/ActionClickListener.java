/*
 * A single listener class serves five buttons: the index fixed at construction picks the presenter
 * call, and the target is cast to WallpaperScreenActivity on each click.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import android.view.View;

import app.wallpaper.screen.WallpaperScreenActivityProvider;

// Forwards clicks on the wallpaper screen buttons to the presenter, the button being chosen by index
public final class ActionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View it) {
        // Indexes match onCreate: 0 favorite, 1 set wallpaper, 2 fentaNix, 3 move left, 4 move
        // right.
        switch (index) {
            case 0: {
                ((WallpaperScreenActivity) target).getPresenter().onFavoriteClick();
                return;
            }
            case 1: {
                ((WallpaperScreenActivity) target).getPresenter().onSetWallpaperClick(new WallpaperScreenActivityProvider((WallpaperScreenActivity) target));
                return;
            }
            case 2: {
                ((WallpaperScreenActivity) target).getPresenter().onFentaNixClick();
                return;
            }
            case 3: {
                ((WallpaperScreenActivity) target).getPresenter().onMoveLeftClick();
                return;
            }
            case 4: {
                ((WallpaperScreenActivity) target).getPresenter().onMoveRightClick();
                return;
            }
            default:
                // Any other index throws a NullPointerException, and only when the button is
                // clicked.
                throw null;
        }
    }

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public final int index;
    public final Object target;
}
