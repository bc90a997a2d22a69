/*
 * Holds one patch's index, ids and device qualifiers, together with the A/B test variation it was
 * assigned under. SyncTask builds a SimplePatchInfo from the A/B test reply. Of that object only
 * the variation is read later.
 */
package app.patch.manifest;

public interface PatchInfo {
    public String getAbTestVariation();

    public class SimplePatchInfo implements PatchInfo {
        public int patchIndex;
        public String patchId;
        public String patchesId;
        public String qualifierSmallestWidth;
        public String qualifierLanguage;
        public String qualifierDensity;
        /**
         * SyncTask fills this with the A/B test id the patch was requested for, not with a patch
         * id. SyncManager.getStoredPatchId returns this field from the state store snapshot. It
         * and abTestVariation are final, while the other fields can be reassigned.
         */
        public final String sourcePatchId;
        public final String abTestVariation;

        public SimplePatchInfo(int patchIndex, String patchId, String patchesId, String qualifierSmallestWidth, String qualifierLanguage, String qualifierDensity, String sourcePatchId, String abTestVariation) {
            this.patchIndex = patchIndex;
            this.patchId = patchId;
            this.patchesId = patchesId;
            this.qualifierSmallestWidth = qualifierSmallestWidth;
            this.qualifierLanguage = qualifierLanguage;
            this.qualifierDensity = qualifierDensity;
            this.sourcePatchId = sourcePatchId;
            this.abTestVariation = abTestVariation;
        }

        @Override
        public String getAbTestVariation() {
            return this.abTestVariation;
        }
    }
}
