/*
 * Puts a per-path memo in front of another BitmapLoader. decodeFile results are kept by file path
 * in filePathCache, and decodeFromCache results are kept by asset path in assetCache. getBounds
 * and decodeUri go straight to the delegate. When failOnEdge is true, or the stored bitmap was
 * recycled, the delegate decodes again and its result overwrites the entry.
 */
package app.image.load;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import java.util.HashMap;

import app.bitmap.BitmapLoader;
import kotlin.collections.MapsKt;

public final class CachedBitmapLoader implements BitmapLoader {

    /**
     * Does all real decoding: every cache miss and every uncached method lands here.
     */
    public final BitmapLoader delegate;
    public final HashMap<String, Bitmap> filePathCache;
    public final HashMap<String, Bitmap> assetCache;

    public CachedBitmapLoader(BitmapLoader delegate) {
        this.delegate = delegate;
        this.filePathCache = new HashMap<>();
        this.assetCache = new HashMap<>();
    }

    @Override
    public Rect getBounds(String fileAssetPath) {
        return delegate.getBounds(fileAssetPath);
    }

    @Override
    public Bitmap decodeFile(String filePath, String message, boolean failOnEdge) {
        // Serve from the cache unless the flag is set or the cached bitmap was recycled.
        if (!failOnEdge) {
            if (filePathCache.containsKey(filePath)) {
                // The containsKey check just above keeps getValue from throwing for an absent key.
                Bitmap bitmap = MapsKt.getValue(filePathCache, filePath);
                if (!bitmap.isRecycled()) {
                    return bitmap;
                }
            }
        }

        Bitmap bitmap = delegate.decodeFile(filePath, message, failOnEdge);
        // Stores even when the lookup was bypassed, so a failOnEdge call refreshes the entry for
        // later calls.
        filePathCache.put(filePath, bitmap);
        return bitmap;
    }

    @Override
    public Bitmap decodeUri(Uri imageUri, String message, boolean failOnEdge) {
        return delegate.decodeUri(imageUri, message, failOnEdge);
    }

    @Override
    public Bitmap decodeFromCache(String fileAssetPath, String message, boolean failOnEdge) {
        if (!failOnEdge) {
            if (assetCache.containsKey(fileAssetPath)) {
                Bitmap cached = MapsKt.getValue(assetCache, fileAssetPath);
                if (!cached.isRecycled()) {
                    return cached;
                }
            }
        }

        Bitmap bitmap = delegate.decodeFromCache(fileAssetPath, message, failOnEdge);
        assetCache.put(fileAssetPath, bitmap);
        return bitmap;
    }

    @Override
    public void remove(String filePath) {
        // Only filePathCache is evicted; an assetCache entry under the same string stays and can
        // still be hit.
        filePathCache.remove(filePath);
        delegate.remove(filePath);
    }
}
