/*
 * Stateless zero-argument Kotlin function object, shared through INSTANCE, that builds a new
 * ImageImportActionModeCallback on every invoke, so no two invocations return the same callback.
 */
package app.imageimport.view;

import imageimport.view.ImageImportActionModeCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageImportStateFactory extends Lambda<ImageImportActionModeCallback>
  implements Function0<ImageImportActionModeCallback>
{
  public static final ImageImportStateFactory INSTANCE = new ImageImportStateFactory();

  public ImageImportStateFactory()
  {
    super(0);
  }

  @Override
  public final ImageImportActionModeCallback invoke()
  {
    return new ImageImportActionModeCallback();
  }
}
