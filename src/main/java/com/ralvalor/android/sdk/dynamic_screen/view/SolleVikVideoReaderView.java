/*
 * Custom FrameLayout that plays a looping video at a fixed aspect ratio and enlarges the inner
 * video surface to cover its own bounds. Construction inflates a layout, reads styled attributes
 * into the ratio fields and an Attributes record, then hands the source to setupContentView. That
 * method wires the prepared, error and dimension listeners onto whichever of the holder's two
 * views is set. onMeasure forces an exact size from one side and the ratio, and
 * updateTextureViewSize scales the video surface. The waitingPreparation and videoIsPrepared flags
 * let startVideo be called before preparation finishes, with playback beginning from the prepared
 * callback.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.android.sdk.dynamic_screen.internal.view_video_reader.TransientVideoView;

import app.resources.Ids;
import app.resources.LayoutIds;
import app.resources.StyleableRes;
import container.ServiceLocator;
import app.image.ImageLoader;
import app.media.AudioController;
import app.media.VideoComponent;
import app.media.VideoListener;
import app.media.VideoSurface;

/**
 * Video reader.
 *
 * Provides a way to automatically scale video size, in order to always fill the parent view (containing the video).
 *
 * XML attributes:
 * |---------------------------------------------|-----------|---------------|---------|
 * |  Attribute                                  | Type      | Default value | Desc.   |
 * |=============================================|===========|===============|=========|
 * |  ds_videoReaderRatioHeight                  | float     | 1             |         |
 * |  ds_videoReaderRatioWidth                   | float     | 1             |         |
 * |  ds_videoReaderRatioWidthReference          | boolean   | true          |         |
 * |---------------------------------------------|-----------|---------------|---------|
 * |  ds_videoReaderSrcUri                       | uri       |               |         |
 * |  ds_videoReaderSrcId                        | video     |               |         |
 * |---------------------------------------------|-----------|---------------|---------|
 * |  ds_videoReaderSrcPlaceholder               | image     |               |         |
 * |=============================================|===========|===============|=========|
 *
 *
 * XML usage example :
 * <pre>
 * &lt;com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView
 *         xmlns:ds="http://schemas.android.com/apk/res-auto"
 *         android:id="@+id/card_placeholder_xp_xp_v01_video_container"
 *         android:layout_width="match_parent"
 *         android:layout_height="wrap_content"
 *         ds:ds_videoReaderRatioHeight="9"
 *         ds:ds_videoReaderRatioWidth="16"
 *         ds:ds_videoReaderRatioWidthReference="true"
 *         ds:ds_videoReaderSrcUri="http://url/to/my/video.mp4"/>
 * </pre>
 */
@Keep
@SuppressWarnings("unused")
public class SolleVikVideoReaderView extends FrameLayout {

    /**
     * Video source uri as string.
     */
    public static final String ds_videoReaderSrcUri = "ds_videoReaderSrcUri";

    /**
     * Video source 'R' reference (R.raw)
     */
    public static final String ds_videoReaderSrcId = "ds_videoReaderSrcId";

    /**
     * Placeholder image to display while video is being loaded.
     */
    public static final String ds_videoReaderSrcPlaceholder = "ds_videoReaderSrcPlaceholder";

    /**
     * Custom ratio of video (float).
     */
    public static final String ds_videoReaderRatioWidth = "ds_videoReaderRatioWidth";

    /**
     * Custom ratio of video (float).
     */
    public static final String ds_videoReaderRatioHeight = "ds_videoReaderRatioHeight";

    /**
     * Define width as reference for computed height.
     */
    public static final String ds_videoReaderRatioWidthReference = "ds_videoReaderRatioWidthReference";

    /**
     * Video view holder.
     * Contains all of the associated references (video view widget, transient video view & media player).
     */
    public final VideoSurface<View> videoViewHolder = new VideoSurface<>();

    /**
     * Audio focus manager.
     */
    public final VideoComponent audioFocusManager = new AudioController(getContext());

    /**
     * Placeholder widget.
     */
    public ImageView placeholder;

    /**
     * Waiting for preparation flag to launch the video start.
     */
    public boolean waitingPreparation = false;

    /**
     * Flag for prepared video status.
     */
    public boolean videoIsPrepared = false;

    /**
     * Holder of the real layout params dimensions.
     */
    public final PointF layoutParamsDimens = new PointF();

    /**
     * When true, onMeasure takes the width from the parent and derives the height; when false, the
     * reverse. It is filled from XML in extractAttributes and can be changed later through
     * setRatioWidthReference.
     */
    public boolean ratioWidthReference;

    /**
     * Height term of the aspect ratio; only the quotient with ratioWidth matters, so 9 and 16 give
     * the same shape as 0.5625 and 1.
     */
    public float ratioHeight;

    public float ratioWidth;

    /**
     * Values read from XML at construction; the ratio fields above are the live copies that the
     * setters and onMeasure use.
     */
    public Attributes attributes;

    /**
     * {@inheritDoc}
     */
    public SolleVikVideoReaderView(Context context) {
        super(context);
        // buildView runs after super() and after the field initializers, so getContext() already
        // holds the context that AudioController received.
        buildView(context, null, 0);
    }

    /**
     * {@inheritDoc}
     */
    public SolleVikVideoReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildView(context, attrs, 0);
    }

    /**
     * {@inheritDoc}
     */
    public SolleVikVideoReaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context, attrs, defStyleAttr);
    }

    /**
     * Build initial view components.
     *
     * @param context      Activity context
     * @param attrs        XML attributes set
     * @param defStyleAttr style attr reference
     */
    private void buildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // parent setup
        inflate(context, LayoutIds.view_dynamic_screen_video_reader, this);

        // placeholder setup
        placeholder = findViewById(Ids.view_dynamic_screen_video_reader_placeholder);

        // extractAttributes also assigns ratioWidth, ratioHeight and ratioWidthReference as a side
        // effect, so they are set before the first measure pass.
        attributes = extractAttributes(context, attrs, defStyleAttr);

        final String uri = attributes.sourceUri;
        final int ref = attributes.sourceId;

        // An explicit URI takes precedence; the raw resource id is used only when no URI string
        // was given.
        if (null != uri) {
            setSourceUri(uri);
        } else if (Attributes.UNDEFINED_SOURCE_ID != ref) {
            setSourceUri(
                    "android.resource://"
                            + context.getApplicationContext().getPackageName()
                            + "/"
                            + ref);
        }

        // Always called, so the placeholder is shown or hidden according to whether a drawable
        // attribute was supplied.
        setSourcePlaceHolder(attributes.sourcePlaceholderResId);
    }

    /**
     * Reads every styled attribute in a single TypedArray pass, copies each value into a local or
     * a field, and then recycles the array.
     */
    private Attributes extractAttributes(
            @NonNull final Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {

        // retrieve attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                StyleableRes.SolleVikVideoReaderView,
                defStyleAttr,
                0
        );

        final String sourceUri = a.getString(StyleableRes.SolleVikVideoReaderView_ds_videoReaderSrcUri);

        // UNDEFINED_SOURCE_ID (-1) is the default, letting buildView tell a missing attribute
        // apart from a real resource id.
        final int sourceId = a.getResourceId(StyleableRes.SolleVikVideoReaderView_ds_videoReaderSrcId, Attributes.UNDEFINED_SOURCE_ID);

        final int sourcePlaceholderResId = a.getResourceId(StyleableRes.SolleVikVideoReaderView_ds_videoReaderSrcPlaceholder, Attributes.UNDEFINED_SOURCE_ID);

        // Both ratio terms default to 1, giving a square view when neither attribute is set.
        ratioWidth = a.getFloat(StyleableRes.SolleVikVideoReaderView_ds_videoReaderRatioWidth, 1F);

        ratioHeight = a.getFloat(StyleableRes.SolleVikVideoReaderView_ds_videoReaderRatioHeight, 1F);

        ratioWidthReference = a.getBoolean(StyleableRes.SolleVikVideoReaderView_ds_videoReaderRatioWidthReference, true);

        // recycle obtained attributes holder
        a.recycle();

        // The array has already been recycled at this point; everything returned was copied out
        // beforehand.
        return new Attributes(sourceUri, sourceId, sourcePlaceholderResId, ratioWidth, ratioHeight, ratioWidthReference);
    }

    /**
     * Measure mode is ignored on the reference side: only its size is read, and both dimensions
     * are passed to FrameLayout as EXACTLY, so the children are measured against the ratio box.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratioWidthReference) {

            // using layout config : use the measured width to define the height

            final int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with ratio 16:9 gives 9/16 = 0.5625, and 1080 * 0.5625 = 607.5
            // is truncated to a height of 607.
            final float ratio = ratioHeight / ratioWidth;

            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(requestedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (requestedWidth * ratio), MeasureSpec.EXACTLY)
            );

        } else {

            // using layout config : use the measured height to define the width

            final int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Example: height 600 with ratio 16:9 gives 16/9 ≈ 1.778, so the width is (int) 1066.7
            // = 1066.
            final float ratio = ratioWidth / ratioHeight;

            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((int) (requestedHeight * ratio), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(requestedHeight, MeasureSpec.EXACTLY)
            );

        }
    }

    /**
     * Setup video content view.
     */
    private void setupContentView(String source) {

        // video view & content widget setup
        final TransientVideoView videoView = findViewById(Ids.view_dynamic_screen_video_reader_video);
        // The holder's videoView and transientView are checked after this call; every branch below
        // acts only when exactly one of them is non-null, and does nothing otherwise.
        videoViewHolder.attachView(videoView);

        // media source setup (the holder wraps either a plain video view or a transient one)
        if (videoViewHolder.videoView != null && videoViewHolder.transientView == null) {
            videoViewHolder.videoView.setVideoPath(source);
        } else if (videoViewHolder.videoView == null && videoViewHolder.transientView != null) {
            videoViewHolder.transientView.setVideoPath(source);
        }

        // video preparation listener
        final MediaPlayer.OnPreparedListener preparedListener =
                new MediaPlayer.OnPreparedListener() {
                    // Runs once the player is ready: it marks the video prepared, turns on
                    // looping, and starts playback if startVideo was called earlier while
                    // preparation was pending.
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoIsPrepared = true;
                        mp.setLooping(true);
                        if (waitingPreparation) {
                            // Because videoIsPrepared is already true, this call takes the start
                            // branch and clears waitingPreparation.
                            startVideo();
                        }
                    }
                };
        if (videoViewHolder.videoView != null && videoViewHolder.transientView == null) {
            videoViewHolder.videoView.setOnPreparedListener(preparedListener);
        } else if (videoViewHolder.videoView == null && videoViewHolder.transientView != null) {
            videoViewHolder.transientView.setOnPreparedListener(preparedListener);
        }

        // On a playback error the audio focus taken in startVideo is released.
        final MediaPlayer.OnErrorListener errorListener =
                new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ((AudioController) audioFocusManager).audioManager.abandonAudioFocus(null);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        return true;
                    }
                };
        if (videoViewHolder.videoView != null && videoViewHolder.transientView == null) {
            videoViewHolder.videoView.setOnErrorListener(errorListener);
        } else if (videoViewHolder.videoView == null && videoViewHolder.transientView != null) {
            videoViewHolder.transientView.setOnErrorListener(errorListener);
        }

        // add widget listener content
        videoViewHolder.dimensListener = new VideoListener.OnVideoDimensChangedListener() {
            // Registered on the holder so that a reported change in video dimensions resizes the
            // surface through updateTextureViewSize.
            @Override
            public void onVideoDimensChanged(@NonNull VideoListener mp) {
                updateTextureViewSize();
            }
        };
    }

    /**
     * Launch the start of video player.
     */
    public void startVideo() {
        // Before preparation this only records the request; the prepared listener completes it
        // later.
        if (videoIsPrepared) {
            waitingPreparation = false;
            ((AudioController) audioFocusManager).audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (videoViewHolder.videoView != null && videoViewHolder.transientView == null) {
                videoViewHolder.videoView.start();
            } else if (videoViewHolder.videoView == null && videoViewHolder.transientView != null) {
                videoViewHolder.transientView.start();
            }
            // The placeholder is hidden only once start has actually been issued, so it stays
            // visible through loading.
            placeholder.setVisibility(View.GONE);
        } else {
            waitingPreparation = true;
        }
    }

    /**
     * Pause playing.
     */
    public void pauseVideo() {
        // Clearing the flag cancels any start that is still waiting for preparation, so a later
        // onPrepared will not start playback.
        waitingPreparation = false;
        if (videoViewHolder.videoView != null && videoViewHolder.transientView == null) {
            videoViewHolder.videoView.pause();
        } else if (videoViewHolder.videoView == null && videoViewHolder.transientView != null) {
            videoViewHolder.transientView.pause();
        }
        ((AudioController) audioFocusManager).audioManager.abandonAudioFocus(null);
    }

    /**
     * Fill ratio width value externally.
     *
     * @param width ratio width
     */
    public void setRatioWidth(float width) {
        // Only the field changes; the new value takes effect at the next measure pass.
        ratioWidth = width;
    }

    /**
     * Fill ratio height value externally.
     *
     * @param height ratio height
     */
    public void setRatioHeight(float height) {
        ratioHeight = height;
    }

    /**
     * Set ratio reference on width or height
     *
     * @param widthReference true if the computed dimension will be padded on the width (and so, update the height).
     */
    public void setRatioWidthReference(boolean widthReference) {
        this.ratioWidthReference = widthReference;
    }

    /**
     * Set source placeholder.
     */
    public void setSourcePlaceHolder(@DrawableRes final int resId) {
        // -1 hides the placeholder entirely; any other id makes it visible and loads that
        // drawable.
        if (Attributes.UNDEFINED_SOURCE_ID != resId) {
            placeholder.setVisibility(View.VISIBLE);
            // Layout-editor previews set the drawable directly and skip the ServiceLocator lookup.
            if (isInEditMode()) {
                placeholder.setImageResource(resId);
            } else {
                final ImageLoader imageLoader = ServiceLocator.getInstance().loginContext;
                final ImageLoader delegate = imageLoader.fallback;
                // If the located loader has a fallback delegate, the drawable is loaded through
                // it; otherwise it is set directly on the ImageView.
                if (delegate != null) {
                    delegate.loadImage(resId, placeholder);
                } else {
                    placeholder.setImageResource(resId);
                }
            }
        } else {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Update video texture ratio.
     */
    private void updateTextureViewSize() {

        // view dimens
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        // media dimens
        View videoSurfaceView = videoViewHolder.videoView;
        // The plain video view is preferred and the transient one is the fallback; with neither
        // present there is nothing to resize.
        if (null == videoSurfaceView) {
            videoSurfaceView = videoViewHolder.transientView;
        }
        if (null == videoSurfaceView) {
            return;
        }

        int contentWidth = 0;
        // Content size comes from the holder's MediaPlayer when present, otherwise from the
        // transient view, and stays 0 if neither is available.
        if (videoViewHolder.mediaPlayer != null) {
            contentWidth = videoViewHolder.mediaPlayer.getVideoWidth();
        } else if (videoViewHolder.transientView != null) {
            contentWidth = videoViewHolder.transientView.getVideoWidth();
        }
        int contentHeight = 0;
        if (videoViewHolder.mediaPlayer != null) {
            contentHeight = videoViewHolder.mediaPlayer.getVideoHeight();
        } else if (videoViewHolder.transientView != null) {
            contentHeight = videoViewHolder.transientView.getVideoHeight();
        }

        // Float division by a zero content size yields Infinity or NaN instead of throwing; those
        // values go unused because the check below takes its first branch.
        float scaleX = (float) viewWidth / contentWidth;
        float scaleY = (float) viewHeight / contentHeight;

        // Any non-positive view or content size sets the surface to 0x0.
        if (viewWidth <= 0.0f || viewHeight <= 0.0f
                || contentWidth <= 0.0f || contentHeight <= 0.0f) {
            // unknown dimensions: collapse the video view
            layoutParamsDimens.x = 0.0f;
            layoutParamsDimens.y = 0.0f;
        } else if (scaleX != 1.0f || scaleY != 1.0f) {
            layoutParamsDimens.x = viewWidth;

            // The float comparison is exact, so only identical scale factors take this branch and
            // fill the view precisely.
            if (scaleX == scaleY) {
                layoutParamsDimens.y = viewHeight;
            } else { // scaleX != scaleY
                // Scales by width first. Example: view 1080x607 with content 640x480 gives scaleX
                // 1.6875, so the height becomes 810, which is not below 607; the result is
                // 1080x810, overflowing vertically.
                layoutParamsDimens.y = contentHeight * scaleX;

                if (layoutParamsDimens.y < viewHeight) {
                    // Width-based scaling left a gap, so height-based scaling is used instead.
                    // Example: view 1080x1920 with content 1920x1080 gives a height of 607.5,
                    // below 1920, so the result is about 3413x1920, overflowing horizontally.
                    layoutParamsDimens.x = contentWidth * scaleY;
                    layoutParamsDimens.y = viewHeight;
                }
            }
        } else {
            // A scale of 1 on both axes means the content already matches the view size.
            layoutParamsDimens.x = viewWidth;
            layoutParamsDimens.y = viewHeight;
        }

        // resize video view
        videoSurfaceView.setLayoutParams(new LayoutParams((int) layoutParamsDimens.x, (int) layoutParamsDimens.y));
    }

    /**
     * Set source URI
     *
     * @param source final source URI to set.
     */
    public void setSourceUri(String source) {
        // Each call runs setupContentView again, which re-attaches the view, sets the path and
        // replaces the listeners.
        setupContentView(source);
    }

    public class Attributes {

        /**
         * Shared sentinel for both a missing video resource and a missing placeholder drawable.
         */
        public static final int UNDEFINED_SOURCE_ID = -1;

        public final String sourceUri;

        public final int sourceId;

        public final int sourcePlaceholderResId;

        public final float ratioWidth;

        public final float ratioHeight;

        public final boolean ratioWidthReference;

        public Attributes(
                String sourceUri,
                int sourceId,
                int sourcePlaceholderResId,
                float ratioWidth,
                float ratioHeight,
                boolean ratioWidthReference) {

            this.sourceUri = sourceUri;
            this.sourceId = sourceId;
            this.sourcePlaceholderResId = sourcePlaceholderResId;
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
            this.ratioWidthReference = ratioWidthReference;
        }

    }

}
