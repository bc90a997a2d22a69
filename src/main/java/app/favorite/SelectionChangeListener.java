package app.favorite;

import app.home.navigation.HomeContentTypeManager;

public final class SelectionChangeListener implements HomeContentTypeManager.ContentTypeListener {
   public final FavoritePresenter presenter;

   /**
    * Ends edit mode when the home content type changes, and does nothing while no view is
    * attached.
    */
   public void onContentTypeChanged() {
      FavoriteView view = this.presenter.view;
      if (view != null) {
         view.finishEditMode();
      }

   }

   public SelectionChangeListener(FavoritePresenter presenter) {
      this.presenter = presenter;
   }
}
