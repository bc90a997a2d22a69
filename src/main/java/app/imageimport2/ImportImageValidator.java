/*
 * Filters imported images by asking the fragment's presenter whether each path is importable;
 * ImportPresenterImpl answers yes only for paths the crop manager reports as cropped.
 */
package app.imageimport2;

import com.ralvalor.android.apps.wallpaper.import_.ImportFragment;
import com.ralvalor.android.sdk.image_import.view.ImageImportView;

public final class ImportImageValidator implements ImageImportView.ImportedImageFilter {
  public final ImportFragment fragment;

  @Override
  public boolean accept(String imagePath) {
    return ImportFragment.getPresenterOf(fragment).isImageImportable(imagePath);
  }

  public ImportImageValidator(ImportFragment fragment) {
    this.fragment = fragment;
  }
}
