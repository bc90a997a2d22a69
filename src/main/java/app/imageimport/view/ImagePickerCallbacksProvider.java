/*
 * Zero-argument Kotlin function object that calls ImageImportView.createAdapterLogic with the
 * captured view on each invoke and returns the resulting ImagePickerCallbacks; super(0) gives
 * Lambda its arity of 0.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerCallbacksProvider extends Lambda<ImagePickerCallbacks>
  implements Function0<ImagePickerCallbacks>
{
  public final ImageImportView imageImportView;

  public ImagePickerCallbacksProvider(ImageImportView imageImportView)
  {
    super(0);
    this.imageImportView = imageImportView;
  }

  @Override
  public final ImagePickerCallbacks invoke()
  {
    return ImageImportView.createAdapterLogic(imageImportView);
  }
}
