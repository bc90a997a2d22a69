/*
 * Builds a patch manifest from a JSON description and the layout XML files in the patch directory,
 * then serves its screens through PatchManifest. fromJson reads the ids and optional qualifiers.
 * It then loads the on boarding page and description screens, an optional overlay and named custom
 * screens, each through loadLayoutScreen. Collections are copied on construction and again by
 * every getter, so callers can't change the stored lists or map. Absent sections stay null rather
 * than empty.
 */
package app.patch.manifest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.layout.LayoutSpec;
import app.ui.layout.SimpleLayoutSpec;
import shared.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatchManifestLayout implements PatchManifest {

  private static final String KEY_REMOTE_CONFIG = "remote_config";
  private static final String KEY_LAYOUT = "layout";

  public final int patchIndex;
  public final String patchId;
  public final String patchesId;
  public final String qualifierSmallestWidth;
  public final String qualifierLanguage;
  public final String qualifierDensity;
  @Nullable public final List<LayoutSpec> descriptionScreens;
  @Nullable public final List<LayoutSpec> pageScreens;
  public final LayoutSpec overlayScreen;
  @Nullable public final Map<String, LayoutSpec> customScreens;

  /**
   * Reads the "layout" name and loads <name>.xml for both orientations. It then replaces the
   * portrait or landscape text when <name>_port.xml or <name>_land.xml exists. For example, with
   * main.xml and main_land.xml present, portrait gets main.xml and landscape gets main_land.xml.
   */
  @NonNull
  public static LayoutSpec loadLayoutScreen(final File directory, final JSONObject object)
    throws IOException, JSONException {
    String layout = object.getString(KEY_LAYOUT);

    File layoutFile = new File(directory, layout + ".xml");
    File layoutFileLand = new File(directory, layout + "_land.xml");
    File layoutFilePort = new File(directory, layout + "_port.xml");

    // The base file is read in every case, even when both orientation variants exist and end up
    // replacing it.
    String containerLand = Preconditions.readFileToString(layoutFile);
    String containerPort = containerLand;

    if (layoutFilePort.exists()) {
      containerPort = Preconditions.readFileToString(layoutFilePort);
    }

    if (layoutFileLand.exists()) {
      containerLand = Preconditions.readFileToString(layoutFileLand);
    }

    HashMap<String, String> remoteConfig = new HashMap<>();

    // Copies every key of the optional remote_config object into a string map. Without that object
    // the map stays empty, not null.
    if (object.has(KEY_REMOTE_CONFIG)) {
      JSONObject remoteConfigObject = object.getJSONObject(KEY_REMOTE_CONFIG);
      Iterator<String> keys = remoteConfigObject.keys();

      while (keys.hasNext()) {
        String key = keys.next();
        String value = remoteConfigObject.getString(key);
        remoteConfig.put(key, value);
      }
    }

    Preconditions.checkNotNull(containerPort);
    Preconditions.checkNotNull(containerLand);
    Preconditions.checkNotNull(remoteConfig);
    return new SimpleLayoutSpec(containerPort, containerLand, null, remoteConfig);
  }

  /**
   * patchId and patchesId must be non-null, while qualifiers may be null. Given collections are
   * copied, so later changes to the caller's lists or map don't reach this manifest.
   */
  public PatchManifestLayout(
      int patchIndex, String patchId, String patchesId,
      @Nullable String qualifierSmallestWidth,
      @Nullable String qualifierLanguage,
      @Nullable String qualifierDensity,
      @Nullable List<LayoutSpec> descriptionScreens,
      @Nullable List<LayoutSpec> pageScreens,
      LayoutSpec overlayScreen,
      @Nullable Map<String, LayoutSpec> customScreens) {

    Preconditions.checkNotNull(patchId);
    Preconditions.checkNotNull(patchesId);
    this.patchIndex = patchIndex;
    this.patchId = patchId;
    this.patchesId = patchesId;
    this.qualifierSmallestWidth = qualifierSmallestWidth;
    this.qualifierLanguage = qualifierLanguage;
    this.qualifierDensity = qualifierDensity;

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

  /**
   * patch_index, patch_id and patches_id are required, and getInt or getString throws
   * JSONException when one is missing. The three qualifiers are optional and become null. Any
   * missing layout key or unreadable screen file aborts the whole parse.
   */
  public static PatchManifestLayout fromJson(
      @NonNull final JSONObject jsonObject, @NonNull final File directory)
      throws IOException, JSONException {
    int patchIndex = jsonObject.getInt("patch_index");
    String patchId = jsonObject.getString("patch_id");
    String patchesId = jsonObject.getString("patches_id");
    String qualifierSmallestWidth = optStringOrNull(jsonObject, "qualifier_smallest_width");
    String qualifierLanguage = optStringOrNull(jsonObject, "qualifier_language");
    String qualifierDensity = optStringOrNull(jsonObject, "qualifier_density");

    List<LayoutSpec> descriptionScreen = null;
    List<LayoutSpec> pageScreen = null;

    // Every step must have a page_screen, so pageScreens gets exactly one entry per step.
    // Description screens come only from steps that have one, so their indexes need not match step
    // indexes. For example, three steps with descriptions on steps 0 and 2 give 3 pages and 2
    // descriptions.
    if (jsonObject.has("on_boarding_steps")) {
      pageScreen = new ArrayList<>();

      JSONArray steps = jsonObject.getJSONArray("on_boarding_steps");
      int stepsCount = steps.length();
      for (int i = 0; i < stepsCount; i++) {
        JSONObject step = steps.getJSONObject(i);

        JSONObject pageScreenObject = step.getJSONObject("page_screen");
        pageScreen.add(loadLayoutScreen(directory, pageScreenObject));

        if (step.has("description_screen")) {
          // Created on first use, so the list stays null when no step has a description screen.
          if (descriptionScreen == null) {
            descriptionScreen = new ArrayList<>();
          }
          JSONObject descriptionScreenObject = step.getJSONObject("description_screen");
          descriptionScreen.add(loadLayoutScreen(directory, descriptionScreenObject));
        }
      }
    }

    LayoutSpec overlayScreen = null;

    if (jsonObject.has("on_boarding_overlay_screen")) {
      JSONObject overlayScreenObject = jsonObject.getJSONObject("on_boarding_overlay_screen");
      overlayScreen = loadLayoutScreen(directory, overlayScreenObject);
    }

    Map<String, LayoutSpec> customScreens = null;
    // Each key of custom_screens becomes a map key. The iteration order of the resulting HashMap
    // is unspecified.
    if (jsonObject.has("custom_screens")) {
      customScreens = new HashMap<>();
      JSONObject list = jsonObject.getJSONObject("custom_screens");
      Iterator<String> keys = list.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        customScreens.put(key, loadLayoutScreen(directory, list.getJSONObject(key)));
      }
    }

    return new PatchManifestLayout(
        patchIndex, patchId, patchesId,
        qualifierSmallestWidth,
        qualifierLanguage,
        qualifierDensity,
        descriptionScreen,
        pageScreen,
        overlayScreen,
        customScreens
    );
  }

  /**
   * Returns null for a missing key, so absent qualifiers reach the manifest as null. A present key
   * is read through getString.
   */
  public static String optStringOrNull(JSONObject jsonObject, String key) throws JSONException {
    if (jsonObject.has(key)) {
      return jsonObject.getString(key);
    }
    return null;
  }

  @Override
  public String getQualifierSmallestWidth() {
    return qualifierSmallestWidth;
  }

  @Override
  public String getPatchesId() {
    return patchesId;
  }

  @Override
  public int getPatchIndex() {
    return patchIndex;
  }

  @Override
  public String describe() {
    final StringBuilder sb = new StringBuilder("PatchManifestLayoutContent{");
    sb.append("patchIndex=").append(patchIndex);
    sb.append(", patchId='").append(patchId).append('\'');
    sb.append(", patchesId='").append(patchesId).append('\'');
    sb.append(", qualifierSmallestWidth='").append(qualifierSmallestWidth).append('\'');
    sb.append(", qualifierLanguage='").append(qualifierLanguage).append('\'');
    sb.append(", qualifierDensity='").append(qualifierDensity).append('\'');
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
    return patchId;
  }

  @Override
  public String getQualifierDensity() {
    return qualifierDensity;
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
    if (customScreens == null) {
      return null;
    }
    return new HashMap<>(customScreens);
  }

  @Override
  public String getQualifierLanguage() {
    return qualifierLanguage;
  }
}
