/*
 * Zero-argument Kotlin function object that, when invoked, passes the captured view to
 * ImageImportView.createAdapter and returns the ImageImportAdapter it yields; super(0) gives
 * Lambda an arity of 0.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.view.ImageImportAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda<ImageImportAdapter>
  implements Function0<ImageImportAdapter>
{
  public final ImageImportView imageImportView;

  public AdapterProvider(ImageImportView imageImportView)
  {
    super(0);
    this.imageImportView = imageImportView;
  }

  @Override
  public final ImageImportAdapter invoke()
  {
    return ImageImportView.createAdapter(imageImportView);
  }
}
