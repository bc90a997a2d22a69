/*
 * Holds a developer-only switch for local push in memory: setOverride stores the flag whatever the
 * mode, and isOverride reports it only while developer mode is on, so each new instance starts at
 * false.
 */
package app.developer.override;

import app.developer.DeveloperMode;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperLocalPushOverrideImpl implements DeveloperLocalPushOverride {

    // Override value is kept in memory only, not persisted.
    public boolean override;
    public final DeveloperMode developerManager;

    public DeveloperLocalPushOverrideImpl(DeveloperMode developerManager) {
        if (developerManager == null) {
            Intrinsics.checkNotNullParameter(null, "developerManager");
            throw null;
        }

        this.developerManager = developerManager;
    }

    @Override
    public void setOverride(boolean override) {
        this.override = override;
    }

    @Override
    public boolean isOverride() {
        // Developer mode is checked on every read, so a flag set outside developer mode stays
        // hidden until the mode turns on, and then takes effect.
        if (!developerManager.isDeveloper()) {
            return false;
        }
        return override;
    }
}
