/*
 * Holds the animation settings returned by a metadata loader: speed, spawn sides, the direction
 * angle limit, element counts, timing delays and the rotation flag, all fixed at construction.
 */
package interactive.metadata.loading;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MetadataConfig {
    public final int speed;
    public final List<Side> generationSides;
    public final int maxDirectionAngle;
    public final int initialElementNumber;
    public final int maxElements;
    public final int minElements;
    public final int delayBetweenGenerationsInMilli;
    public final int delayBeforeOffElementFadeOutInMilli;
    public final boolean rotateAssets;

    public MetadataConfig(int speed, List<? extends Side> generationSides, int maxDirectionAngle,
            int initialElementNumber, int maxElements, int minElements, int delayBetweenGenerationsInMilli,
            int delayBeforeOffElementFadeOutInMilli, boolean rotateAssets) {
        this.speed = speed;
        this.maxDirectionAngle = maxDirectionAngle;
        this.initialElementNumber = initialElementNumber;
        this.maxElements = maxElements;
        this.minElements = minElements;
        this.delayBetweenGenerationsInMilli = delayBetweenGenerationsInMilli;
        this.delayBeforeOffElementFadeOutInMilli = delayBeforeOffElementFadeOutInMilli;
        this.rotateAssets = rotateAssets;
        // toList builds a new list, so later changes to the caller's list do not reach this one;
        // an empty input gives an empty list.
        this.generationSides = CollectionsKt.toList(generationSides);
    }

    /**
     * Side names in the source data must match these constants exactly, because the asset loader
     * converts strings with valueOf.
     */
    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
