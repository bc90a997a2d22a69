/*
 * A patch manifest that carries only an index and screens: each id and qualifier getter returns
 * null. It copies the given screen collections on construction. getDescriptionScreens and
 * getPageScreens copy again on each call, but getCustomScreens returns the stored map itself, so a
 * caller's change to that map reaches this object.
 */
package app.patch.manifest;

import androidx.annotation.Nullable;

import app.ui.layout.LayoutSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatchManifestRes implements PatchManifest {
  public final int patchIndex;
  @Nullable public final List<LayoutSpec> descriptionScreens;
  @Nullable public final List<LayoutSpec> pageScreens;
  public final LayoutSpec overlayScreen;
  @Nullable public final Map<String, LayoutSpec> customScreens;

  /**
   * No argument is checked for null. A null list or map is kept as null, and a non-null one is
   * copied.
   */
  public PatchManifestRes(int patchIndex,
      @Nullable List<LayoutSpec> descriptionScreens,
      @Nullable List<LayoutSpec> pageScreens,
      LayoutSpec overlayScreen,
      @Nullable Map<String, LayoutSpec> customScreens) {

    this.patchIndex = patchIndex;

    if (descriptionScreens == null) {
      this.descriptionScreens = null;
    } else {
      this.descriptionScreens = new ArrayList<>(descriptionScreens);
    }

    if (pageScreens == null) {
      this.pageScreens = null;
    } else {
      this.pageScreens = new ArrayList<>(pageScreens);
    }

    this.overlayScreen = overlayScreen;

    if (customScreens == null) {
      this.customScreens = null;
    } else {
      this.customScreens = new HashMap<>(customScreens);
    }
  }

  @Override
  public String getQualifierSmallestWidth() {
    return null;
  }

  @Override
  public String getPatchesId() {
    return null;
  }

  @Override
  public int getPatchIndex() {
    return patchIndex;
  }

  @Override
  public String describe() {
    final StringBuilder sb = new StringBuilder("PatchManifestLayoutRes{");
    sb.append("patchIndex=").append(patchIndex);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public LayoutSpec getOverlayScreen() {
    return overlayScreen;
  }

  @Override
  public List<LayoutSpec> getDescriptionScreens() {
    if (descriptionScreens == null) {
      return null;
    }
    return new ArrayList<>(descriptionScreens);
  }

  @Override
  public String getPatchId() {
    return null;
  }

  @Override
  public String getQualifierDensity() {
    return null;
  }

  @Override
  public List<LayoutSpec> getPageScreens() {
    if (pageScreens == null) {
      return null;
    }
    return new ArrayList<>(pageScreens);
  }

  @Override
  public Map<String, LayoutSpec> getCustomScreens() {
    return customScreens;
  }

  @Override
  public String getQualifierLanguage() {
    return null;
  }
}
