/*
 * Holds a portrait XML string, a landscape XML string and an optional layout id, and returns them
 * unchanged for LayoutSpec queries.
 */
package app.ui.layout;

import app.onboarding2.ScreenDescriptor;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link LayoutSpec} with fixed per-orientation XML and an optional layout resource id.
 */
public class SimpleLayoutSpec implements LayoutSpec {
  public static LayoutSpec fromConfig(ScreenDescriptor config) {
    Intrinsics.checkNotNull(config);
    // Both XML values are null, so OrientationInflater always takes the resource path and inflates
    // patchIndex as a layout id.
    return new SimpleLayoutSpec(null, null, config.patchIndex, new HashMap<>(config.qualifiers));
  }

  public final String portraitValue;
  public final String landscapeValue;
  public final Integer layoutId;

  public SimpleLayoutSpec(String portraitValue, String landscapeValue,
                          Integer layoutId, Map<String, String> assignedAttrs) {
    Intrinsics.checkNotNull(assignedAttrs);
    this.portraitValue = portraitValue;
    this.landscapeValue = landscapeValue;
    this.layoutId = layoutId;
    // The copy is made but not kept.
    new HashMap<>(assignedAttrs);
  }

  @Override
  public Integer getLayoutId() {
    return layoutId;
  }

  @Override
  public String getLayoutFor(Orientation orientation) {
    // PORT and LAND each have a case, so default is reached only by a value outside those two
    // constants.
    switch (orientation) {
      case PORT:
        return portraitValue;
      case LAND:
        return landscapeValue;
      default:
        throw new IllegalStateException("Undefined orientation: " + orientation);
    }
  }
}
