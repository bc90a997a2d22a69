/*
 * Zero-argument Kotlin function object whose invoke hands the captured ImageImportView to
 * ImageImportView.createCalledCommunicator and returns the CommunicatorRegistry produced; super(0)
 * declares arity 0 to Lambda.
 */
package app.imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerProvider extends Lambda<CommunicatorRegistry>
  implements Function0<CommunicatorRegistry>
{
  public final ImageImportView imageImportView;

  public ControllerProvider(ImageImportView imageImportView)
  {
    super(0);
    this.imageImportView = imageImportView;
  }

  @Override
  public final CommunicatorRegistry invoke()
  {
    return ImageImportView.createCalledCommunicator(imageImportView);
  }
}
