/*
 * When run, delivers one apply result, its success flag and screen target, to each callback in the
 * owner's listeners list in list order, on whichever thread runs it.
 */
package app.wallpaper.setter;

import java.util.Iterator;

public final class NotifyCallbacksRunnable implements Runnable {
	public final WallpaperSetter2 owner;
	public final boolean success;
	public final WallpaperSetter.ScreenTarget target;

	public NotifyCallbacksRunnable(WallpaperSetter2 owner, boolean success, WallpaperSetter.ScreenTarget target) {
		this.owner = owner;
		this.success = success;
		this.target = target;
	}

	@Override
	public final void run() {
		Iterator<WallpaperSetter.SetCallback> iterator = owner.listeners.iterator();
		while (iterator.hasNext()) {
			(iterator.next()).onResult(success, target);
		}
	}
}
