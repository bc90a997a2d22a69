/*
 * Wraps another WallpaperRepository so that adding or setting wallpapers first makes sure one
 * wallpaper's fullscreen content is downloaded: it asks the content loader for the fullscreen
 * download state and starts a download when that state counts as not placed. List methods check
 * only their first element and addWallpaper checks its one wallpaper; every other call passes
 * straight to the delegate after its null checks.
 */
package app.fentanix.screen;

import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuardedFentaNix implements WallpaperRepository {
	public final WallpaperRepository delegate;
	public final WallpaperContentLoader wallpaperContentProvider;

	public GuardedFentaNix(WallpaperRepository delegate, WallpaperContentLoader wallpaperContentProvider) {
		this.delegate = delegate;

		if (wallpaperContentProvider == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperContentProvider");
			throw null;
		}
		this.wallpaperContentProvider = wallpaperContentProvider;
	}

	@Override public void setWallpapers(List<? extends Wallpaper> wallpapers) {
		if (wallpapers == null) {
			Intrinsics.checkNotNullParameter(null, "wallpapers");
			throw null;
		}

		// Only index 0 is checked: with [a, b, c] just a may get a download, and an empty list
		// skips the check but still reaches the delegate.
		if (!wallpapers.isEmpty()) {
			Wallpaper wallpaper = wallpapers.get(0);
			if (!isFullscreenPlaced(wallpaper)) {
				// The delegate is updated below whatever the download state, so the queue changes
				// even when content is not yet present.
				wallpaperContentProvider.startDownload(wallpaper, WallpaperContentPlacement.FULLSCREEN);
			}
		}
		delegate.setWallpapers(wallpapers);
	}

	@Override public void addWallpaper(Wallpaper wallpaper) {
		// Same placed test as the list methods, applied to the single wallpaper.
		if (!isFullscreenPlaced(wallpaper)) {
			wallpaperContentProvider.startDownload(wallpaper, WallpaperContentPlacement.FULLSCREEN);
		}
		delegate.addWallpaper(wallpaper);
	}

	@Override public void addWallpapers(List<? extends Wallpaper> wallpapers) {
		if (wallpapers == null) {
			Intrinsics.checkNotNullParameter(null, "wallpapers");
			throw null;
		}

		if (!wallpapers.isEmpty()) {
			Wallpaper wallpaper = wallpapers.get(0);
			if (!isFullscreenPlaced(wallpaper)) {
				wallpaperContentProvider.startDownload(wallpaper, WallpaperContentPlacement.FULLSCREEN);
			}
		}
		delegate.addWallpapers(wallpapers);
	}

	/**
	 * Maps the fullscreen DownloadState ordinal to a placed flag. Ordinal 0 or 1 gives true and 2
	 * gives false; any higher ordinal throws NoWhenBranchMatchedException, so adding or reordering
	 * DownloadState constants changes or breaks this result.
	 */
	public final boolean isFullscreenPlaced(Wallpaper wallpaper) {
		// The first two statuses count as placed, the third as not placed
		int ordinal = wallpaperContentProvider.getDownloadHolder(wallpaper, WallpaperContentPlacement.FULLSCREEN).state.ordinal();
		boolean placed = true;
		if (ordinal != 0 && ordinal != 1) {
			if (ordinal != 2) {
				throw new kotlin.NoWhenBranchMatchedException();
			}
			placed = false;
		}
		return placed;
	}

	@Override public void removeWallpaper(Wallpaper wallpaper) {
		if (wallpaper == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaper");
			throw null;
		}
		delegate.removeWallpaper(wallpaper);
	}

	@Override public void removeWallpapers(List<? extends Wallpaper> wallpapers) {
		if (wallpapers == null) {
			Intrinsics.checkNotNullParameter(null, "wallpapers");
			throw null;
		}
		delegate.removeWallpapers(wallpapers);
	}

	@Override public void addListener(WallpaperRepositoryListener listener) {
		if (listener == null) {
			Intrinsics.checkNotNullParameter(null, "listener");
			throw null;
		}
		delegate.addListener(listener);
	}

	@Override public void removeRemovalListener(WallpaperRemovalListener wallpapersListener) {
		if (wallpapersListener == null) {
			Intrinsics.checkNotNullParameter(null, "wallpapersListener");
			throw null;
		}
		delegate.removeRemovalListener(wallpapersListener);
	}

	@Override public void addRemovalListener(WallpaperRepository.WallpaperRemovalListener wallpapersListener) {
		if (wallpapersListener == null) {
			Intrinsics.checkNotNullParameter(null, "wallpapersListener");
			throw null;
		}
		delegate.addRemovalListener(wallpapersListener);
	}

	@Override public void removeListener(WallpaperRepositoryListener listener) {
		if (listener == null) {
			Intrinsics.checkNotNullParameter(null, "listener");
			throw null;
		}
		delegate.removeListener(listener);
	}

	@Override public boolean containsWallpaper(Wallpaper wallpaper) {
		if (wallpaper == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaper");
			throw null;
		}
		return delegate.containsWallpaper(wallpaper);
	}

	/**
	 * Reads are not guarded; list contents and order come from the delegate unchanged.
	 */
	@Override public List<Wallpaper> getWallpapers() {
		return delegate.getWallpapers();
	}

	@Override public void setAutoChangeInterval(long interval) {
		delegate.setAutoChangeInterval(interval);
	}

	@Override public void notifyChanged() {
		delegate.notifyChanged();
	}

	@Override public boolean isRunning() {
		return delegate.isRunning();
	}

	@Override public long getAutoChangeInterval() {
		return delegate.getAutoChangeInterval();
	}

	@Override public void start() {
		delegate.start();
	}

	@Override public void stop() {
		delegate.stop();
	}
}
