/*
 * Click handler that ignores the clicked View and tells the presenter of the wrapped
 * ImageImportView that an import was requested, so every click makes the same request.
 */
package app.imageimport.view;

import android.view.View;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

public final class ImageImportViewClickListener implements View.OnClickListener {
    public final ImageImportView imageImportView;

    @Override
    public final void onClick(View view) {
        ImageImportView.presenterOf(this.imageImportView).onImportRequested();
    }

    public ImageImportViewClickListener(ImageImportView imageImportView) {
        super();
        this.imageImportView = imageImportView;
    }
}
