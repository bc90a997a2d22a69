package app.ui.item;

import app.state.StateHolder;
import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNull(name);
    Intrinsics.checkNotNull(style);
    this.name = name;
    this.style = style;
  }
}
