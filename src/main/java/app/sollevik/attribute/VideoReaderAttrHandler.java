/*
 * Sets up a SolleVikVideoReaderView from dynamic-screen attributes: a source URI string, ratio
 * width and height floats, a flag passed to setRatioWidthReference, and a placeholder drawable,
 * each resolved through Preconditions with the view's Context. Unknown names make applyAttribute
 * return false, and accepts checks for the view type that applyAttribute casts to.
 */
package app.sollevik.attribute;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the video reader view attributes
 * Handles on [SolleVikVideoReaderView]
 */
public final class VideoReaderAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        boolean applied = true;
        final SolleVikVideoReaderView view =
            (SolleVikVideoReaderView) boundView;
        final Context context = view.getContext();
        switch (attrName) {
            case "app:ds_videoReaderSrcUri":
                view.setSourceUri(Preconditions.resolveString(context, attrValue));
                break;
            case "app:ds_videoReaderRatioWidth":
                // Ratio width and height are separate attributes, each resolved as a float and set
                // on its own.
                view.setRatioWidth(Preconditions.resolveFloat(context, attrValue));
                break;
            case "app:ds_videoReaderRatioHeight":
                view.setRatioHeight(Preconditions.resolveFloat(context, attrValue));
                break;
            case "app:ds_videoReaderRatioWidthReference":
                view.setRatioWidthReference(Preconditions.resolveBoolean(context, attrValue));
                break;
            case "app:ds_videoReaderSrcPlaceholder":
                // The placeholder is resolved into a Drawable here, so the view receives a ready
                // object rather than the attribute text.
                view.setSourcePlaceHolder(Preconditions.resolveDrawable(context, attrValue));
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }


    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikVideoReaderView;
    }
}
