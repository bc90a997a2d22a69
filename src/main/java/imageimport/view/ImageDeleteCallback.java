/*
 * Handles a deleted path by removing it from the presenter's list and from the view, then
 * recomputing the empty state; a null path throws.
 */
package imageimport.view;

import app.imageimport.ImageImportSource;

public final class ImageDeleteCallback implements ImageImportSource.ImportCallback {
    public final ImageImportPresenter presenter;

    public ImageDeleteCallback(ImageImportPresenter imageImportPresenter) {
        this.presenter = imageImportPresenter;
    }

    public void onImageDeleted(String imageFilePath) {
        if (imageFilePath != null) {
            // ArrayList.remove drops only the first equal entry, and an unknown path changes
            // nothing.
            presenter.imagePaths.remove(imageFilePath);
            presenter.view.removeImageItem(imageFilePath);
            presenter.updateEmptyState();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageFilePath");
        throw null;
    }
}
