/*
 * Contract for an A/B-tested feature: initialize it with callbacks, then query its variant.
 */
package wallpaper.localpush.abtest;

import app.abtest2.AbTestCallbacks;

public interface AbTestFeature {
    LocalPushVariant getVariant();

    void initialize(AbTestCallbacks abTestResolver);
}
