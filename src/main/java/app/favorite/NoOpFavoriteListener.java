/*
 * Store listener that ignores every change; FavoritePresenter registers it only while a view is
 * attached.
 */
package app.favorite;

public final class NoOpFavoriteListener implements WallpapersStore.WallpapersListener {
   public void onWallpapersChanged() {
   }
}
