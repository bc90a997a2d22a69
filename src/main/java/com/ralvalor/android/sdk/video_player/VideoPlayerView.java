/*
 * Wraps an ExoPlayer PlayerView in a FrameLayout. The constructor inflates the layout, builds a
 * SimpleExoPlayer with an adaptive track selector, and attaches the player to the view with the
 * on-screen controller turned off. The getters and setters translate the app's RepeatMode,
 * ResizeMode and VideoScalingMode enums to ExoPlayer integer constants by ordinal position, so
 * reordering those enums changes the mode that is applied. checkPlaybackEnded polls the playback
 * position on the handler every 30 ms until it is past zero, then notifies the registered
 * PlaybackEndListener.
 */
package com.ralvalor.android.sdk.video_player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import app.video.LayoutIds;
import app.video.RepeatMode;
import app.video.ResizeMode;
import app.video.VideoPlayerUpdater;
import app.video.VideoScalingMode;
import app.video.ViewIds;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom view that provides video playback.
 */
public final class VideoPlayerView extends FrameLayout {

    public final View layout;
    public final PlayerView playerView;
    public final Handler handler;
    public final Runnable endCheckRunnable;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final DataSource.Factory mediaSourceFactory;
    public final SimpleExoPlayer player;

    public String videoPath;
    public PlaybackEndListener endListener;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.layout = View.inflate(context, LayoutIds.video_player_view, this);
        View inflatedPlayerView = this.layout.findViewById(ViewIds.video_player_view_player_view);
        // The check throws if the inflated layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(inflatedPlayerView, "view.findViewById<T>(id)");
        this.playerView = (PlayerView) inflatedPlayerView;

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        Intrinsics.checkNotNullExpressionValue(defaultBandwidthMeter, "DefaultBandwidthMeter.Builder(context).build()");
        this.bandwidthMeter = defaultBandwidthMeter;

        // The data source factory reports its transfers to bandwidthMeter and sends the given
        // user-agent string with its requests.
        this.mediaSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "sample-android-app"), this.bandwidthMeter);
        // This is the runnable that checkPlaybackEnded re-posts while it waits for the position to
        // advance. It is built around this view.
        this.endCheckRunnable = new VideoPlayerUpdater(this);
        // A Handler created with no arguments binds to the looper of the thread running this
        // constructor, so posted checks run on that thread.
        this.handler = new Handler();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), new AdaptiveTrackSelection.Factory());

        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        Intrinsics.checkNotNullExpressionValue(exoPlayer, "SimpleExoPlayer.Builder(…or(trackSelector).build()");
        this.player = exoPlayer;

        this.playerView.setPlayer(this.player);
        // The player UI stays hidden, so playback is driven only through this class's methods.
        this.playerView.setUseController(false);
    }

    public final long getCurrentTimeMs() {
        return this.player.getCurrentPosition();
    }

    public final long getDurationMs() {
        // ExoPlayer returns C.TIME_UNSET when the duration is not yet known.
        return this.player.getDuration();
    }

    public final RepeatMode getRepeatMode() {
        RepeatMode mode;
        int exoRepeatMode = this.player.getRepeatMode();
        // ExoPlayer uses 0 for off, 1 for repeat one and 2 for repeat all; any value other than 1
        // or 2 reads as off.
        if (exoRepeatMode == 2) {
            mode = RepeatMode.REPEAT_MODE_ALL;
        } else if (exoRepeatMode != 1) {
            mode = RepeatMode.REPEAT_MODE_OFF;
        } else {
            mode = RepeatMode.REPEAT_MODE_ONE;
        }

        return mode;
    }

    public final float getVolumePercent() {
        // ExoPlayer reports volume as a gain from 0 to 1, and that value is returned as is.
        return this.player.getVolume();
    }

    public final void setListener(PlaybackEndListener listener) {
        this.endListener = listener;
    }

    public final void setRepeatMode(RepeatMode repeatMode) {
        if (repeatMode == null) {
            Intrinsics.checkNotNullParameter(null, "repeatMode");
            throw null;
        } else {
            int exoRepeatMode;
            // Ordinals 0, 1 and 2 map straight to the same ExoPlayer repeat constants; any other
            // ordinal throws NoWhenBranchMatchedException.
            switch (repeatMode.ordinal()) {
                case 0:
                    exoRepeatMode = 0;
                    break;
                case 1:
                    exoRepeatMode = 1;
                    break;
                case 2:
                    exoRepeatMode = 2;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            this.player.setRepeatMode(exoRepeatMode);
        }
    }

    public final void setResizeMode(ResizeMode resizeMode) {
        if (resizeMode == null) {
            Intrinsics.checkNotNullParameter(null, "resizeMode");
            throw null;
        } else {
            int newResizeMode;
            // Ordinals 0 to 4 pass through unchanged as PlayerView resize-mode constants (fit,
            // fixed width, fixed height, fill, zoom).
            switch (resizeMode.ordinal()) {
                case 0:
                    newResizeMode = 0;
                    break;
                case 1:
                    newResizeMode = 1;
                    break;
                case 2:
                    newResizeMode = 2;
                    break;
                case 3:
                    newResizeMode = 3;
                    break;
                case 4:
                    newResizeMode = 4;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            this.playerView.setResizeMode(newResizeMode);
        }
    }

    public final void setVideoScalingMode(VideoScalingMode videoScalingMode) {
        if (videoScalingMode == null) {
            Intrinsics.checkNotNullParameter(null, "videoScalingMode");
            throw null;
        } else {
            int scalingMode;
            // Ordinal 0 becomes 1 and ordinal 1 becomes 2: ExoPlayer's scale-to-fit and
            // scale-to-fit-with-cropping values.
            switch (videoScalingMode.ordinal()) {
                case 0:
                    scalingMode = 1;
                    break;
                case 1:
                    scalingMode = 2;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            this.player.setVideoScalingMode(scalingMode);

        }
    }

    public final void setVolumePercent(float volume) {
        this.player.setVolume(volume);
    }

    public final void setVideoSurfaceHolder(SurfaceHolder holder) {
        Surface surface;
        if (holder != null) {
            surface = holder.getSurface();
        } else {
            surface = null;
        }

        // A null holder passes a null surface, which detaches video output from the player.
        this.player.setVideoSurface(surface);
    }

    /**
     * A static bridge that lets code outside the class trigger checkPlaybackEnded.
     */
    public static final void access$runPlaybackCheck(VideoPlayerView playerView) {
        playerView.checkPlaybackEnded();
    }

    /**
     * Notifies the listener once the playback position has advanced, otherwise checks again after 30 ms.
     */
    public final void checkPlaybackEnded() {
        // A position above zero is the only condition tested. A missing listener means the check
        // simply ends.
        if (this.player.getCurrentPosition() > 0L) {
            PlaybackEndListener listener = this.endListener;
            if (listener != null) {
                listener.onPlaybackEnded();
            }
        } else {
            // The check re-posts itself with no retry limit, so polling continues while the
            // position stays at zero.
            this.handler.postDelayed(this.endCheckRunnable, 30L);
        }
    }

    public interface PlaybackEndListener {
        void onPlaybackEnded();
    }
}
