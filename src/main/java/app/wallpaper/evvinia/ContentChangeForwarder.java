/*
 * Bridges the content loader's download events to the repository's own subscribers: the repository
 * registers one instance with its WallpaperContentLoader, and each state change it receives is
 * passed on unchanged, in registration order, to every listener in the owner's listeners list.
 */
package app.wallpaper.evvinia;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ContentChangeForwarder implements WallpaperContentLoader.ContentLoadListener {

	/**
	 * Repository whose listeners list is read anew on every event, so listeners added later are
	 * still notified.
	 */
	public final EvviNiaRepositoryImpl owner;

	@Override
	public void onStateChanged(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, DownloadState state) {
		if (wallpaperId == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperId");
			throw null;
		}
		if (wallpaperContentPlacement == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
			throw null;
		}
		if (state == null) {
			Intrinsics.checkNotNullParameter(null, "status");
			throw null;
		}

		ArrayList<EvviNiaRepository.WallpaperChangeListener> arrayList = owner.listeners;

		Iterator<EvviNiaRepository.WallpaperChangeListener> it = arrayList.iterator();
		EvviNiaRepository.WallpaperChangeListener provider;

		while (it.hasNext()) {
			provider = it.next();
			provider.onWallpaperChanged(wallpaperId, wallpaperContentPlacement, state);

		}
	}

	public ContentChangeForwarder(EvviNiaRepositoryImpl impl) {
		this.owner = impl;
	}
}
