package app.ui.title;

import app.state.StateHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A name whose displayed form can be overridden by the state's title.
 */
public class TitledItem {
  public final String name;
  public final StateHolder style;

  /**
   * A non-null title wins, even an empty one; otherwise name is shown.
   */
  public String getDisplayTitle() {
    final String titleName = style.state.title;
    return titleName != null ? titleName : name;
  }

  public TitledItem(String name, StateHolder style) {
    Intrinsics.checkNotNull(name);
    Intrinsics.checkNotNull(style);
    this.name = name;
    this.style = style;
  }
}
