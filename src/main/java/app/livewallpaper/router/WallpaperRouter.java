/*
 * Switches what the container's views show when a Wallpaper arrives. A wallpaper of the current
 * type is only routed to its view. A new type detaches the old type's logic, updates
 * host.currentType, routes the wallpaper, attaches the new type's logic to the stored pair, and
 * shows the pair's surface only for VIDEO media. The pair's readiness, read once at the start,
 * decides the play, release, pause and stop calls around the switch.
 */
package app.livewallpaper.router;

import app.livewallpaper.LiveWallpaper;
import app.livewallpaper.view.LiveWallpaperView;
import g.a.a.b.a.parallax.ParallaxWallpaperView;
import app.parallax2.ParallaxWallpaper;
import app.evvinia.EvviNiaView;
import app.wallpaper.evvinia.EvviNia;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive.InteractiveWallpaperView;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;
import app.wallpaper.preview.image.StaticImportedWallpaperView;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import wallpaper.ui.WallpaperEvents;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

public final class WallpaperRouter implements FentaNixScreen {
    public final WallpaperViewsContainer host;

    @Override
    public void showWallpaper(Wallpaper wallpaper) {
        WallpaperType newType = wallpaper.getType();
        // host.wallpaperHost is dereferenced without a null check, so a pair must already be
        // attached before showWallpaper runs.
        WallpaperLogicPair wallpaperHost = host.wallpaperHost;
        WallpaperEvents logic = wallpaperHost.logic;
        boolean isVisible = logic.isReady();
        WallpaperType previousType = host.currentType;
        if (newType == previousType) {
            routeWallpaper(wallpaper);
            // On the same type, a ready pair is stopped unless the wallpaper is LIVE.
            if (isVisible && newType != WallpaperType.LIVE) {
                logic.stop();
            }
            return;
        }
        if (isVisible) {
            logic.play();
        }
        // The old type's logic is detached before currentType changes, so routing and the attach
        // below both work with the new type.
        WallpaperViewsContainer.getWallpaperLogicFor(host, previousType).attach(null);
        host.currentType = newType;
        routeWallpaper(wallpaper);
        WallpaperLogic.MediaType mediaType = WallpaperViewsContainer.getWallpaperLogicFor(host, newType).attach(wallpaperHost);
        // The surface is made visible only when the new logic's attach reports VIDEO, and hidden
        // otherwise.
        wallpaperHost.surface.setVisible(mediaType == WallpaperLogic.MediaType.VIDEO);
        if (!isVisible) {
            return;
        }
        logic.release();
        logic.pause();
        if (newType != WallpaperType.LIVE) {
            // After a live one the surface format changed above; the engine reports the changed
            // surface, and its onSurfaceChanged lays out and draws.
            if (previousType != WallpaperType.LIVE) {
                logic.stop();
            }
        } else {
            // Asks the live view's presenter to play, which starts video only if that presenter is
            // attached and the preview is downloaded.
            host.liveWallpaperView.getValue().play();
        }
    }

    /**
     * Dispatches by runtime class to the matching lazily created view. Live and parallax views
     * receive only the id, and interactive content loads FULLSCREEN. Any other class throws
     * IllegalStateException.
     */
    public final void routeWallpaper(Wallpaper wallpaper) {
        if (wallpaper instanceof EvviNia) {
            host.evviNiaView.getValue().setWallpaper((EvviNia) wallpaper);
        } else if (wallpaper instanceof StaticImportedWallpaper) {
            host.staticImportedWallpaperView.getValue().setWallpaper((StaticImportedWallpaper) wallpaper);
        } else if (wallpaper instanceof LiveWallpaper) {
            host.liveWallpaperView.getValue().setWallpaperId(wallpaper.wallpaperId);
        } else if (wallpaper instanceof ParallaxWallpaper) {
            host.parallaxWallpaperView.getValue().setWallpaperId(wallpaper.wallpaperId);
        } else {
            if (!(wallpaper instanceof InteractiveWallpaper)) {
                throw new IllegalStateException("Type not supported: " + wallpaper.getClass());
            }
            host.interactiveWallpaperView.getValue().loadWallpaper(wallpaper.wallpaperId, WallpaperContentPlacement.FULLSCREEN);
        }
    }

    public WallpaperRouter(WallpaperViewsContainer host) {
        this.host = host;
    }
}
