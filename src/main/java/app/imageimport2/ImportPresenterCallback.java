/*
 * Bound to one presenter; each content-type change goes to that presenter's currently attached
 * screen.
 */
package app.imageimport2;

import app.home.navigation.HomeContentTypeManager;

/**
 * Finishes the selection mode whenever the home content type changes.
 */
public final class ImportPresenterCallback implements HomeContentTypeManager.ContentTypeListener {
  public final ImportPresenterImpl presenter;

  @Override
  public void onContentTypeChanged() {
    ImportScreen importScreen = presenter.screen;
    // A change that arrives with no screen attached throws here; the presenter removes this
    // listener on detach before it clears the screen.
    if (importScreen == null) throw new NullPointerException();
    importScreen.finishSelectionMode();
  }

  public ImportPresenterCallback(ImportPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
