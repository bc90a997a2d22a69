package app.ui.layout;

/**
 * Layout is either defined as a direct ID of layout resource or as an
 * orientation specific XML resource.
 */
public interface LayoutSpec {
  public enum Orientation {
    PORT, LAND;
  }

  /**
   * Returns null when no XML exists; callers then use getLayoutId.
   */
  String getLayoutFor(Orientation orientation);

  Integer getLayoutId();
}
