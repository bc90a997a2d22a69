/*
 * Runs when EvviNiaView's screen lazy is first read, normally at the first window attach. The lazy
 * keeps the FilePreviewScreen it returns for every later read.
 */
package app.evvinia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the view's preview screen through EvviNiaView.createScreen when invoked.
 */
public final class ScreenProvider extends Lambda<FilePreviewScreen> implements Function0<FilePreviewScreen> {
  public final EvviNiaView view;

  public ScreenProvider(EvviNiaView view) {
    super(0);
    this.view = view;
  }

  @Override
  public FilePreviewScreen invoke() {
    return EvviNiaView.createScreen(view);
  }
}
