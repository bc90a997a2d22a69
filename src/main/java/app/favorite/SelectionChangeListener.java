package app.favorite;

import app.home.navigation.HomeContentTypeManager;

public final class SelectionChangeListener implements HomeContentTypeManager.ContentTypeListener {
   public final FavoritePresenter presenter;

   /**
    * Refreshes the selection count, and does nothing while no view is attached.
    */
   public void onContentTypeChanged() {
      FavoriteView view = this.presenter.view;
      if (view != null) {
         view.updateSelectionCount();
      }

   }

   public SelectionChangeListener(FavoritePresenter presenter) {
      this.presenter = presenter;
   }
}
