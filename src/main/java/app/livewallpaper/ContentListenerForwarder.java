/*
 * Relays content load events from a WallpaperContentLoader to a LiveWallpaperManager's status
 * listeners. LiveWallpaperManager registers one of these on its loader in its constructor; each
 * onStateChanged call then passes the id, placement and state unchanged to every listener in the
 * manager's shared list.
 */
package app.livewallpaper;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListenerForwarder implements WallpaperContentLoader.ContentLoadListener {
    public final LiveWallpaperManager manager;

    public ContentListenerForwarder(LiveWallpaperManager liveWallpaperManager) {
        this.manager = liveWallpaperManager;
    }

    @Override // app.wallpaper.download.WallpaperContentLoader.ContentLoadListener
    public void onStateChanged(String str, app.wallpaper.download.WallpaperContentPlacement wallpaperContentPlacement, DownloadState downloadState) {
        // The three arguments are checked in order, id, placement, status, and a null one ends the
        // call with an exception naming it before any listener runs.
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperId");
            throw null;
        } else if (wallpaperContentPlacement == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
            throw null;
        } else if (downloadState != null) {
            // Listeners run in the order they were added. The list is iterated directly, so a
            // listener that adds or removes listeners during its callback can make the iterator
            // throw ConcurrentModificationException.
            Iterator it = this.manager.listeners.iterator();
            while (it.hasNext()) {
                ((LiveWallpaperRepository.StatusListener) it.next()).onStatusChanged(str, wallpaperContentPlacement, downloadState);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }
}
