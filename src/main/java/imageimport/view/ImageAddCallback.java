package imageimport.view;

import app.imageimport.ImageImportApi;

public final class ImageAddCallback implements ImageImportApi.ImportListener {
    public final ImageImportPresenter presenter;

    /**
     * Clears loading even when the pick ends without an import.
     */
    public void onPickFinished() {
        this.presenter.view.setLoading(false);
    }

    public ImageAddCallback(ImageImportPresenter imageImportPresenter) {
        this.presenter = imageImportPresenter;
    }

    /**
     * The path is added before updateEmptyState, so a first import hides the empty view. The
     * listeners hear of the file last, once the item exists in the view.
     */
    public void onImageImported(String imageFilePath) {
        if (imageFilePath != null) {
            this.presenter.imagePaths.add(imageFilePath);
            this.presenter.view.addImageItem(imageFilePath);
            this.presenter.view.setLoading(false);
            this.presenter.updateEmptyState();
            this.presenter.view.notifyFileChanged(imageFilePath);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageFilePath");
        throw null;
    }
}
