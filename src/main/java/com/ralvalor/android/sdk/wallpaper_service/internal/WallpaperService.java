/*
 * Creates a new engine for each wallpaper instance. Each engine builds its presenter once in
 * onCreate and forwards surface, visibility and touch events to it, so the presenter exists before
 * any surface callback uses it.
 */
package com.ralvalor.android.sdk.wallpaper_service.internal;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.wallpaper.presenter.CombinedContainerSource;
import app.wallpaper.presenter.SurfaceDrawer;
import app.wallpaper.presenter.WallpaperPresenter;

import wallpaper.ui.ServiceLocator;

/**
 * The app's live wallpaper service. Each engine puts the preview or set container on its surface
 * through a WallpaperPresenter.
 */
public final class WallpaperService extends android.service.wallpaper.WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /**
     * A preview engine shows the preview container and falls back to the set one; the home screen
     * engine shows the set container.
     */
    public final class WallpaperEngine extends Engine {

        public WallpaperPresenter presenter;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine receives no touch events to forward.
            setTouchEventsEnabled(true);
            // Read once; the same flag sets the presenter's mode and the container source's
            // preview fallback.
            boolean preview = isPreview();
            presenter = new WallpaperPresenter(new SurfaceDrawer(this), preview,
                    new CombinedContainerSource(ServiceLocator.companion.getLastPreviewRepository(),
                            ServiceLocator.companion.getLastSetRepository(), preview),
                    ServiceLocator.instance.logicFactory);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            presenter.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            presenter.onSurfaceChanged(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The base class runs first on creation and change but last here, so the presenter
            // hears of destruction before the base engine handles it.
            presenter.onSurfaceDestroyed();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Forwarded without calling the base implementation.
            presenter.onVisibilityChanged(visible);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            presenter.onTouchEvent(event);
        }
    }
}
