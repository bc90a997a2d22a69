/*
 * On a home content type change, ends the presenter's action mode if a view is attached; with no
 * view the event is dropped.
 */
package app.fentanix.screen;

import app.home.navigation.HomeContentTypeManager;

public final class RefreshListener implements HomeContentTypeManager.ContentTypeListener {
	public final FentaNixPresenter fentaNix;

	@Override public void onContentTypeChanged() {
		FentaNixPresenterView view = fentaNix.view;
		if (view != null) view.finishActionMode();
	}

	public RefreshListener(FentaNixPresenter fentaNix) {
		this.fentaNix = fentaNix;
	}
}
