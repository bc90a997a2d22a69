/*
 * Wraps an ImageImportView as a Kotlin zero-argument function. Each invoke returns the presenter
 * that ImageImportView.createPresenter yields for the held view.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.ImageImportPresenterContract;

public final class ImageImportModelProvider extends kotlin.jvm.internal.Lambda<ImageImportPresenterContract> implements kotlin.jvm.functions.Function0<ImageImportPresenterContract> {
    public final ImageImportView importView;

    public ImageImportModelProvider(ImageImportView view) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        importView = view;
    }

    public ImageImportPresenterContract invoke() {
        return ImageImportView.createPresenter(importView);
    }
}
