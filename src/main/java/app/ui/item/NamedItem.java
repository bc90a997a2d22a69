package app.ui.item;

import app.state.StateHolder;
import g.e.b.e.x.w;

/**
 * A name whose displayed form can be overridden by the state's label.
 */
public class NamedItem {
  public final String name;
  public final StateHolder style;

  /**
   * A non-null label wins, even an empty one; otherwise name is shown.
   */
  public String getDisplayName() {
    final String labelName = style.state.label;
    return labelName != null ? labelName : name;
  }

  public NamedItem(String name, StateHolder style) {
    w.o(name);
    w.o(style);
    this.name = name;
    this.style = style;
  }
}
