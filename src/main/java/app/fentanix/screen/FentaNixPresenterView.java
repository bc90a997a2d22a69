/*
 * View side of the auto changer screen that the presenter drives: list or empty state, interval
 * display and chooser, edit action mode with a selected count, removal dialogs, header and menu
 * visibility, and the outcome of setting a wallpaper.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

import java.util.List;

/**
 * Listeners call finishActionMode on a content type change, and launchFentaNixWallpaper once the
 * queue holds a downloaded wallpaper.
 */
public interface FentaNixPresenterView {
	void showRemoveSelectedDialog(int selectedCount);
	void setActionButtonVisible(boolean visible);
	void removeWallpapers(List<? extends Wallpaper> wallpapers);
	void showWallpapers(List<? extends Wallpaper> wallpapers);
	void setFentaNixActive(boolean active);
	void setSelectedCount(int selectedCount);
	void showSetSucceeded();
	void showList();
	void showIntervalChooser();
	void startActionMode();
	void showEmptyView();
	/**
	 * The interval arrives in minutes, the same unit the manager stores.
	 */
	void showInterval(long minutes);
	void showRemoveAllDialog();
	void openWallpaper(String wallpaperId);
	void finishActionMode();
	void launchFentaNixWallpaper();
	void setHeaderStateVisible(boolean visible);
	void setEditMenuItemVisible(boolean visible);
}
