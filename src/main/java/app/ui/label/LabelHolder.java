package app.ui.label;

import app.state.StateHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a label together with its state holder.
 */
public class LabelHolder {
  public final String label;
  public final StateHolder style;

  /**
   * All fields are final, so label and style never change.
   */
  public LabelHolder(String label, StateHolder style) {
    Intrinsics.checkNotNull(label);
    Intrinsics.checkNotNull(style);
    this.label = label;
    this.style = style;
  }
}
