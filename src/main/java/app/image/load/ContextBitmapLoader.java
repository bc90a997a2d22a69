/*
 * Decodes bitmaps through an Android Context: app assets through the AssetManager, file paths
 * through BitmapFactory, and content URIs through the ContentResolver. The file and asset paths
 * retry with growing inSampleSize before asking the optional BitmapSource. Only file decodes are
 * turned upright from the EXIF Orientation tag. Both retry loops write into the one shared
 * sampleOptions, so each attempt sets inSampleSize right before decoding. IOExceptions leave
 * through rethrow, unwrapped.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.bitmap.BitmapLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextBitmapLoader implements BitmapLoader {

    public static final Companion companion = new Companion(null);

    public final Context context;
    public final BitmapSource fallback;
    /**
     * Reused by file and asset decodes; ARGB_8888 costs 4 bytes per pixel, so a 1000x750 result
     * takes 3,000,000 bytes.
     */
    public final BitmapFactory.Options sampleOptions;
    /**
     * Bounds-only mode fills outWidth and outHeight without allocating pixels; getBounds reads the
     * size from there.
     */
    public final BitmapFactory.Options boundsOptions;

    public ContextBitmapLoader(final Context context, final BitmapLoader.BitmapSource fallback) {
        this.context = context;
        this.fallback = fallback;
        this.sampleOptions = new BitmapFactory.Options();
        this.boundsOptions = new BitmapFactory.Options();
        this.boundsOptions.inJustDecodeBounds = true;
        this.sampleOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    @Override
    public Rect getBounds(final String fileAssetPath) {
        try {
            InputStream inputStream = this.context.getAssets().open(fileAssetPath);
            BitmapFactory.decodeStream(inputStream, null, this.boundsOptions);
            return new Rect(0, 0, this.boundsOptions.outWidth, this.boundsOptions.outHeight);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Bitmap decodeFile(final String filePath, final String message,
                             final boolean failOnEdge) {
        // A missing file fails at once, before the retry loop or the fallback runs.
        if (!new File(filePath).exists()) {
            throw new IllegalStateException("File does not exists.");
        }

        // Attempts run at 1, 2, 4, 8 and 16, doubling after each null result. A 4000x3000 image
        // decoded at 4 comes out 1000x750. After 16 fails, the size becomes 32 and the loop ends.
        int sampleSize = 1;

        do {
            this.sampleOptions.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, this.sampleOptions);
            if (bitmap != null) {
                androidx.exifinterface.media.ExifInterface exifInterface;
                // Orientation comes from the file itself, so it does not depend on which sample
                // size succeeded.
                try { exifInterface = new androidx.exifinterface.media.ExifInterface(filePath); } catch (IOException e) { throw rethrow(e); }

                String orientString =
                        exifInterface.getAttribute("Orientation");
                float rotationAngle = 0.0F;
                if (orientString != null) {
                    // Tag value 6 gives 90 degrees, 3 gives 180 and 8 gives 270; any other value
                    // or a missing tag keeps the bitmap as decoded.
                    switch (orientString) {
                        case "8":
                            rotationAngle = 270.0F;
                            break;
                        case"3":
                            rotationAngle = 180.0F;
                            break;
                        case"6":
                            rotationAngle = 90.0F;
                            break;
                    }
                }

                Bitmap resultBitmap = bitmap;
                if (rotationAngle != 0.0F) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    // At 90 or 270 degrees width and height swap, so 1000x750 becomes 750x1000;
                    // the sampled source is recycled once the rotated copy exists.
                    resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                }
                return resultBitmap;
            }

            sampleSize *= 2;
        } while (sampleSize <= 16);

        // Reached only after all five attempts returned null.
        BitmapSource bitmapSource = this.fallback;
        if (bitmapSource == null) {
            throw new IllegalStateException("Image cannot be decoded into a bitmap "
                    + "from path. Fallback is null.");
        }

        Bitmap fallback = bitmapSource.getFallback(filePath, message);
        if (fallback == null) {
            throw new IllegalStateException("Image cannot be decoded into a bitmap "
                    + "from path and fallback failed too."
                    + (message == null ? "" : " Message: " + message));
        }

        return fallback;
    }

    @Override
    public Bitmap decodeUri(Uri imageUri, String message, final boolean failOnEdge) {
        try {
            Bitmap bitmap;
            // Above Android P decoding goes through ImageDecoder, otherwise through MediaStore;
            // neither branch retries or consults the fallback.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(this.context.getContentResolver(),
                        imageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), imageUri);
            }
            return bitmap;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Bitmap decodeFromCache(String fileAssetPath, String message, boolean failOnEdge) {
        try {
            InputStream inputStream;

            int inSampleSize = 1;

            // Each attempt opens a new stream because decoding consumes the previous one; it is
            // closed before the result is checked.
            do {
                this.sampleOptions.inSampleSize = inSampleSize;
                inputStream = this.context.getAssets().open(fileAssetPath);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, this.sampleOptions);
                inputStream.close();

                if (bitmap != null) {
                    return bitmap;
                }

                inSampleSize *= 2;
            } while (inSampleSize <= 16);

            BitmapSource bitmapSource = this.fallback;
            if (bitmapSource == null) {
                throw new IllegalStateException("Image cannot be decoded into a bitmap "
                        + "from assets. Fallback is null.");
            }

            // The asset path asks the fallback for getPrimary, whereas decodeFile asks for
            // getFallback.
            Bitmap primary = bitmapSource.getPrimary(fileAssetPath, message);
            if (primary == null) {
                throw new IllegalStateException("Image cannot be decoded into a bitmap "
                        + "from assets and fallback failed too."
                        + (message == null ? "" : " Message: " + message));
            }

            return primary;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * No per-path state is kept here, so there is nothing to drop.
     */
    @Override
    public void remove(String filePath) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
