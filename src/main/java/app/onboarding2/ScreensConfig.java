/*
 * Holds a patch index, two screen lists, a name-to-screen map and an optional fallback screen. The
 * constructor first validates the index. It then copies each non-null list or map into a new
 * container, so later changes to the caller's collections don't show here. A null input stays null
 * rather than becoming empty, so readers must null-check all three collections.
 */
package app.onboarding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreensConfig {

    public ScreensConfig(int patchIndex,
                         List<ScreenDescriptor> versionedScreens,
                         List<ScreenDescriptor> defaultVersionedScreens,
                         ScreenDescriptor fallbackScreen,
                         Map<String, ScreenDescriptor> screens) {

        // -1 marks un-versioned screens, so -1 passes and -2 throws IllegalStateException.
        if (patchIndex < -1) {
            throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. " +
                    "defaultScreensPatchIndex:" + patchIndex);
        }

        this.patchIndex = patchIndex;

        if (versionedScreens == null) {
            this.screens = null;
        } else {
            this.screens = new ArrayList<ScreenDescriptor>(versionedScreens);
        }

        if (defaultVersionedScreens == null) {
            this.defaultScreens = null;
        } else {
            this.defaultScreens = new ArrayList<ScreenDescriptor>(defaultVersionedScreens);
        }

        // Stored as given and may be null.
        this.fallbackScreen = fallbackScreen;

        if (screens == null) {
            this.screensByName = null;
        } else {
            this.screensByName = new HashMap<String, ScreenDescriptor>(screens);
        }
    }

    public final int patchIndex;
    public final List<ScreenDescriptor> screens;
    public final List<ScreenDescriptor> defaultScreens;
    public final ScreenDescriptor fallbackScreen;
    public final Map<String, ScreenDescriptor> screensByName;
}
