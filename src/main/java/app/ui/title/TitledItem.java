package app.ui.title;

import app.state.StateHolder;
import g.e.b.e.x.w;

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
    w.o(name);
    w.o(style);
    this.name = name;
    this.style = style;
  }
}
