package app.ui.label;

import app.state.StateHolder;
import g.e.b.e.x.w;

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
    w.o(label);
    w.o(style);
    this.label = label;
    this.style = style;
  }
}
