/*
 * Declares only signatures: bounds, decoding and removal are addressed by a local path string,
 * decodeUri by a Uri plus an image id, and the two BitmapSource lookups by an image URI string
 * plus a local type.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decoding entry points, reached through BitmapGraph. BitmapSource gives a primary and a fallback
 * bitmap for an image URI.
 */
public interface BitmapLoader {
  Rect getBounds(String localPath);
  Bitmap decodeFromCache(String localPath, String formatString, boolean sampled);
  Bitmap decodeFile(String localPath, String formatString, boolean sampled);
  Bitmap decodeUri(Uri imageUri, String imageId, boolean cacheResult);
  void remove(String localPath);
  interface BitmapSource {
    Bitmap getFallback(String imageUri, String localType);
    Bitmap getPrimary(String imageUri, String localType);
  }
}
