/*
 * Maps a category, a folder and an image variant to an image path.
 */
package interactive.metadata.loading;

public interface ImagePathResolver {
    String resolveImagePath(String category, String folderName, ImageVariant variant);

    enum ImageVariant {
        BACKGROUND, OFF, ON
    }
}
