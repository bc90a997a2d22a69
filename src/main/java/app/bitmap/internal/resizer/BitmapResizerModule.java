package app.bitmap.internal.resizer;

/**
 * The resizer module of BitmapGraph; BitmapResizerFactory reads it before building the resizer.
 */
public final class BitmapResizerModule {
}
