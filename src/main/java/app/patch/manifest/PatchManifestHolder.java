/*
 * Returns the patch manifest in effect: the loaded patch when one is present, otherwise the
 * bundled manifest of the SyncManager.
 */
package app.patch.manifest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import shared.util.Preconditions;

public class PatchManifestHolder {

    @NonNull
    public final SyncContract source;

    @Nullable
    public PatchManifest getManifest() {
        // The cast requires the source to be a SyncManager; any other SyncContract throws
        // ClassCastException.
        SyncManager source = (SyncManager) this.source;
        PatchManifest patch = source.patchStorage.patch;
        if (patch == null) {
            patch = source.manifest;
        }
        return patch;
    }

    public PatchManifestHolder(@NonNull SyncContract source) {
        Preconditions.checkNotNull(source);
        this.source = source;
    }
}
