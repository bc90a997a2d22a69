/*
 * Holds an interactive view's settings in final fields: motion speed, the edges where elements
 * spawn, the direction angle limit, element counts, timing delays, the rotation flag, asset paths
 * for each visibility mode, and the source of the metadata. Equality, hashing and the text form
 * all cover the same eleven fields. As a result, two instances built from equal values compare
 * equal and hash alike, and they can serve as map keys or set members.
 */
package interactive.metadata;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InteractiveMetadata {
    public final int speed;
    public final List<Edge> generationSides;
    public final int maxDirectionAngle;
    public final int initialElementNumber;
    public final int maxElements;
    public final int minElements;
    public final int delayBetweenGenerationsInMilli;
    public final int delayBeforeOffElementFadeOutInMilli;
    public final boolean rotateAssets;
    public final Map<ElementVisibilityMode, String> assetsPath;
    public final MetadataSource source;

    public InteractiveMetadata(int speed, List<? extends Edge> generationSides, int maxDirectionAngle,
            int initialElementNumber, int maxElements, int minElements, int delayBetweenGenerationsInMilli,
            int delayBeforeOffElementFadeOutInMilli, boolean rotateAssets,
            Map<ElementVisibilityMode, String> assetsPath, MetadataSource source) {
        this.speed = speed;
        // The unchecked cast holds for reads because Edge is an enum with plain constants, so a
        // list of ? extends Edge can only contain Edge values; the caller's list reference itself
        // is stored.
        this.generationSides = (List<Edge>) generationSides;
        this.maxDirectionAngle = maxDirectionAngle;
        this.initialElementNumber = initialElementNumber;
        this.maxElements = maxElements;
        this.minElements = minElements;
        this.delayBetweenGenerationsInMilli = delayBetweenGenerationsInMilli;
        this.delayBeforeOffElementFadeOutInMilli = delayBeforeOffElementFadeOutInMilli;
        this.rotateAssets = rotateAssets;
        this.assetsPath = assetsPath;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof InteractiveMetadata)) {
            return false;
        }
        InteractiveMetadata other = (InteractiveMetadata) o;
        // The list, the map and the source are compared with Objects.equals, so two null fields
        // count as equal; list equality depends on order, e.g. [LEFT, TOP] differs from [TOP,
        // LEFT].
        return speed == other.speed
                && Objects.equals(generationSides, other.generationSides)
                && maxDirectionAngle == other.maxDirectionAngle
                && initialElementNumber == other.initialElementNumber
                && maxElements == other.maxElements
                && minElements == other.minElements
                && delayBetweenGenerationsInMilli == other.delayBetweenGenerationsInMilli
                && delayBeforeOffElementFadeOutInMilli == other.delayBeforeOffElementFadeOutInMilli
                && rotateAssets == other.rotateAssets
                && Objects.equals(assetsPath, other.assetsPath)
                && Objects.equals(source, other.source);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them, with null fields
        // adding 0 and the boolean adding 1 or 0, so equal objects get equal hashes; e.g. speed 2
        // and null generationSides give 31*2+0 = 62 before the next field.
        int result = speed;
        result = 31 * result + (generationSides != null ? generationSides.hashCode() : 0);
        result = 31 * result + maxDirectionAngle;
        result = 31 * result + initialElementNumber;
        result = 31 * result + maxElements;
        result = 31 * result + minElements;
        result = 31 * result + delayBetweenGenerationsInMilli;
        result = 31 * result + delayBeforeOffElementFadeOutInMilli;
        result = 31 * result + (rotateAssets ? 1 : 0);
        result = 31 * result + (assetsPath != null ? assetsPath.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, in the form InteractiveMetadata(speed=..., ...,
        // source=...).
        return new StringBuilder("InteractiveMetadata(speed=").append(speed)
                .append(", generationSides=").append(generationSides)
                .append(", maxDirectionAngle=").append(maxDirectionAngle)
                .append(", initialElementNumber=").append(initialElementNumber)
                .append(", maxElements=").append(maxElements)
                .append(", minElements=").append(minElements)
                .append(", delayBetweenGenerationsInMilli=").append(delayBetweenGenerationsInMilli)
                .append(", delayBeforeOffElementFadeOutInMilli=").append(delayBeforeOffElementFadeOutInMilli)
                .append(", rotateAssets=").append(rotateAssets)
                .append(", assetsPath=").append(assetsPath)
                .append(", source=").append(source)
                .append(")").toString();
    }

    /**
     * ASSETS is the only source value.
     */
    public enum MetadataSource {
        ASSETS
    }
}
