/*
 * Builds asset-relative image paths under interactive_wallpaper/category/folder/ and picks the
 * file name by variant; e.g. category c, folder f and ON give interactive_wallpaper/c/f/on.webp.
 */
package interactive.metadata.loading.assets;

import interactive.metadata.loading.ImagePathResolver;

import kotlin.NoWhenBranchMatchedException;

public final class AssetImagePathResolver implements ImagePathResolver {
    @Override
    public String resolveImagePath(String category, String folderName, ImagePathResolver.ImageVariant variant) {
        String assetImagePathStr = "interactive_wallpaper/" + category + "/" + folderName + "/";
        switch (variant) {
            case BACKGROUND:
                return assetImagePathStr + "background.webp";
            case OFF:
                return assetImagePathStr + "off.webp";
            case ON:
                return assetImagePathStr + "on.webp";
            // Not reached for the three declared variants; a null variant throws
            // NullPointerException when the switch reads it.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
