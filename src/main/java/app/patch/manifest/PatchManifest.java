package app.patch.manifest;

import androidx.annotation.Nullable;

import app.ui.layout.LayoutSpec;

import java.util.List;
import java.util.Map;

/**
 * Screens and qualifiers of one patch. Any id, qualifier or screen getter may return null, so
 * callers must handle a patch without them.
 */
public interface PatchManifest {
    /**
     * Smallest width qualifier of the patch, or null if the patch has none.
     */
    @Nullable
    String getQualifierSmallestWidth();

    @Nullable
    String getPatchesId();

    int getPatchIndex();

    /**
     * Human-readable summary of the patch, such as its index and ids.
     */
    String describe();

    /**
     * Overlay screen of the on boarding, or null if the patch has none.
     */
    @Nullable
    LayoutSpec getOverlayScreen();

    /**
     * Description screens of the on boarding steps that have one, or null.
     */
    @Nullable
    List<LayoutSpec> getDescriptionScreens();

    String getPatchId();

    /**
     * Density qualifier of the patch, or null if the patch has none.
     */
    @Nullable
    String getQualifierDensity();

    /**
     * One page screen for each on boarding step, or null.
     */
    @Nullable
    List<LayoutSpec> getPageScreens();

    /**
     * Custom screens keyed by their id, or null.
     */
    @Nullable
    Map<String, LayoutSpec> getCustomScreens();

    /**
     * Language qualifier of the patch, or null if the patch has none.
     */
    @Nullable
    String getQualifierLanguage();
}
