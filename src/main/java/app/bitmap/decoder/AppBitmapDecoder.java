/*
 * Turns bitmap decoding failures into a logged exception, a short message to the user and a
 * substitute bitmap, so callers of either BitmapSource method get a Bitmap back rather than null.
 * The logger, the notifier, the context and the substitute bitmap sit in Kotlin lazy delegates, so
 * ServiceLocator is consulted only when the first failure is handled. Both failure methods share
 * one cached fallback bitmap. The inner factory builds it from a drawable resource on first use,
 * and later failures return it unchanged.
 */
package app.bitmap.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.approver.wallpaper.R;
import app.bitmap.BitmapLoader.BitmapSource;
import app.logging.Logger;
import app.notify.MessageNotifier;

import kotlin.LazyKt;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Implementation of [BitmapSource] handling bitmap decoding errors: the error is reported, the user
 * is notified and a fallback bitmap is returned.
 */
public final class AppBitmapDecoder implements BitmapSource {

    /**
     * Kotlin property references for the lazily delegated properties, filled once in the static
     * initializer in declaration order; the methods here read the Lazy fields directly rather than
     * going through this array.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Resolved from ServiceLocator on the first getValue call and cached for the life of this
     * decoder; Kotlin's default lazy is synchronized, so concurrent first failures resolve it only
     * once.
     */
    public final Lazy errorReporter$delegate = LazyKt.lazy(ErrorReporterProvider.INSTANCE);

    public final Lazy context$delegate = LazyKt.lazy(ContextProvider.INSTANCE);

    /**
     * Built by FallbackBitmapFactory on the first failure; every later failure returns the same
     * Bitmap instance, so callers must not recycle or alter it.
     */
    public final Lazy fallbackBitmap$delegate = LazyKt.lazy(new AppBitmapDecoder.FallbackBitmapFactory());

    public final Lazy toastManager$delegate = LazyKt.lazy(ToastManagerProvider.INSTANCE);

    @Override
    public Bitmap getFallback(String source, String message) {
        // A null message drops the suffix entirely; e.g. the message "bad header" yields "Failed
        // to decode bitmap. Message: bad header".
        String errorMessage = "Failed to decode bitmap." + (message == null?"":" Message: " + message);
        ((Logger) this.errorReporter$delegate.getValue()).logException(new IllegalStateException(errorMessage));
        ((MessageNotifier) this.toastManager$delegate.getValue()).showMessage("Fail to decode image", false);
        return (Bitmap) this.fallbackBitmap$delegate.getValue();
    }

    @Override
    public Bitmap getPrimary(String source, String message) {
        // Same flow as getFallback; only the logged text differs, naming a decode from assets, so
        // the two failure paths can be told apart in reports.
        String errorMessage = "Failed to decode bitmap from assets." + (message == null?"":" Message: " + message);
        ((Logger) this.errorReporter$delegate.getValue()).logException(new IllegalStateException(errorMessage));
        ((MessageNotifier) this.toastManager$delegate.getValue()).showMessage("Fail to decode image", false);
        return (Bitmap) this.fallbackBitmap$delegate.getValue();
    }

    static {
        PropertyReference1Impl analyticsManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBitmapDecoder.class), "analyticsManager", "getAnalyticsManager()Lcom/ralvalor/android/sdk/analytics/AnalyticsManager;");
        Reflection.property1(analyticsManagerProperty);
        PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBitmapDecoder.class), "context", "getContext()Landroid/content/Context;");
        Reflection.property1(contextProperty);
        PropertyReference1Impl fallbackBitmapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBitmapDecoder.class), "fallbackBitmap", "getFallbackBitmap()Landroid/graphics/Bitmap;");
        Reflection.property1(fallbackBitmapProperty);
        PropertyReference1Impl toastManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBitmapDecoder.class), "toastManager", "getToastManager()Lcom/ralvalor/android/sdk/toast/ToastManager;");
        Reflection.property1(toastManagerProperty);
        delegatedProperties = new KProperty[]{analyticsManagerProperty, contextProperty, fallbackBitmapProperty, toastManagerProperty};
    }

    private final class FallbackBitmapFactory extends Lambda<Bitmap> implements Function0<Bitmap> {
        @Override
        public final Bitmap invoke() {
            // Reading the context delegate here delays the ServiceLocator lookup until the
            // fallback is first needed.
            Context context = (Context) AppBitmapDecoder.this.context$delegate.getValue();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bitmap_decoder_fallback_grey_20);
            // A missing resource throws a NullPointerException instead of producing a bitmap;
            // since the lazy initializer then failed, it runs again on the next failure.
            if (drawable == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl\u2026lback_grey_20\n        )!!");
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Bitmap bitmap;
                // A bitmap drawable whose intrinsic size matches is returned through its own
                // bitmap, which avoids a redraw; otherwise its bitmap is rescaled to the intrinsic
                // size with filtering.
                if(drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                    if(width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
                        bitmap = ((BitmapDrawable)drawable).getBitmap();
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        return bitmap;
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
                        return bitmap;
                    }
                } else {
                    // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic
                    // size; this needs a positive intrinsic width and height, because
                    // Bitmap.createBitmap rejects sizes of zero or below, such as the -1 that
                    // size-less drawables report.
                    Rect bounds = drawable.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The bounds are set to the whole bitmap so that draw fills it, then restored
                    // afterwards so the drawable keeps the bounds it had before.
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));
                    drawable.setBounds(left, top, right, bottom);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                    return bitmap;
                }
            }
        }

        /**
         * Lambda arity 0 matches the no-argument invoke of Function0.
         */
        FallbackBitmapFactory() {
            super(0);
        }
    }
}
