package app.bitmap.internal.decoder;

/**
 * The decoder module of BitmapGraph; BitmapDecoderFactory reads it before building the decoder.
 */
public final class BitmapDecoderModule {
}
