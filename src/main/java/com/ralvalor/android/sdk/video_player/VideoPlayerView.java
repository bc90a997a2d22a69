package com.ralvalor.android.sdk.video_player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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

import g.e.b.b.i1.c;
import g.e.b.b.k1.c0;
import g.e.b.b.k1.f_2;
import g.e.b.b.k1.k_2;
import g.e.b.b.k1.o_2;
import g.e.b.b.k1.q;
import g.e.b.b.l1.b0;
import g.e.b.b.l1.e;
import g.e.b.b.r0;
import g.e.b.b.t0;
import g.e.b.b.w0;
import g.e.b.b.x;
import g.e.b.b.z;

import java.util.concurrent.atomic.AtomicReference;

import m.x.c.h;

/**
 * Custom view that provides video playback.
 */
public final class VideoPlayerView extends FrameLayout {

    public final View layout;
    public final PlayerView playerView;
    public final Handler handler;
    public final Runnable endCheckRunnable;
    public final f_2 bandwidthMeter;
    public final k_2.a mediaSourceFactory;
    public final w0 player;

    public String videoPath;
    public PlaybackEndListener endListener;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (context == null) {
            h.f("context");
            throw null;
        }
        // With this view as root the layout is attached to it and inflate returns this frame, so
        // the lookup below searches the inflated children.
        this.layout = View.inflate(context, LayoutIds.video_player_view, this);
        View inflatedPlayerView = this.layout.findViewById(ViewIds.video_player_view_player_view);
        h.b(inflatedPlayerView, "view.findViewById<T>(id)");
        this.playerView = (PlayerView) inflatedPlayerView;

        o_2.a meterBuilder = new o_2.a(context);
        o_2 defaultBandwidthMeter = new o_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e);
        h.b(defaultBandwidthMeter, "DefaultBandwidthMeter.Builder(context).build()");
        this.bandwidthMeter = defaultBandwidthMeter;

        this.mediaSourceFactory = new q(getContext(), b0.F(getContext(), "sample-android-app"), (c0) this.bandwidthMeter);
        this.endCheckRunnable = new VideoPlayerUpdater(this);
        // The no-argument Handler binds to the constructing thread's looper, so the view must be
        // built on a thread that has one, such as the main thread; otherwise this throws.
        this.handler = new Handler();

        g.e.b.b.i1.a.d eventLogger = new g.e.b.b.i1.a.d();
        c trackSelector = new c(getContext(), eventLogger);

        Context appContext = getContext();
        z loadControl = new z(appContext);
        c.c_2 parameters = c.c_2.a(appContext);

        new AtomicReference<>(parameters);
        x renderersFactory = new x();
        o_2 bandwidthMeter = o_2.i(appContext);

        Looper looper = Looper.myLooper();
        // Falls back to the main looper when the constructing thread has none.
        Looper applicationLooper = looper == null ? Looper.getMainLooper() : looper;
        g.e.b.b.l1.f_2 clock = g.e.b.b.l1.f_2.a;
        g.e.b.b.z0.a analyticsCollector = new g.e.b.b.z0.a(clock);
        g.e.b.b.l1.f_2 playerClock = g.e.b.b.l1.f_2.a;

        e.z(true);
        e.z(true);

        w0 exoPlayer = new w0(appContext, loadControl, trackSelector, renderersFactory, bandwidthMeter, analyticsCollector, playerClock, applicationLooper);
        h.b(exoPlayer, "SimpleExoPlayer.Builder(…or(trackSelector).build()");
        this.player = exoPlayer;

        this.playerView.setPlayer(this.player);
        // Disables the built-in playback controls, so this view shows video only.
        this.playerView.setUseController(false);
    }

    public final long getCurrentTimeMs() {
        return this.player.getCurrentPosition();
    }

    public final long getDurationMs() {
        w0 simplePlayer = this.player;
        simplePlayer.m();
        return simplePlayer.c.getDuration();
    }

    public final RepeatMode getRepeatMode() {
        RepeatMode mode;
        // Only 2 and 1 map to ALL and ONE; any other value reads as OFF.
        int exoRepeatMode = this.player.u0();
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
        return this.player.z;
    }

    public final void setListener(PlaybackEndListener listener) {
        this.endListener = listener;
    }

    public final void setRepeatMode(RepeatMode repeatMode) {
        if (repeatMode == null) {
            h.f("repeatMode");
            throw null;
        } else {
            int exoRepeatMode;
            // Ordinals pass through unchanged, so getRepeatMode returns the same constant only
            // while RepeatMode declares OFF, ONE, ALL in that order.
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
                    throw new m.f_2();
            }

            w0 simplePlayer = this.player;
            simplePlayer.m();
            simplePlayer.c.o0(exoRepeatMode);
        }
    }

    public final void setResizeMode(ResizeMode resizeMode) {
        if (resizeMode == null) {
            h.f("resizeMode");
            throw null;
        } else {
            int newResizeMode;
            // Ordinals 0 to 4 pass through as the resize mode, so reordering ResizeMode changes
            // what is sent to the player view.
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
                    throw new m.f_2();
            }

            this.playerView.setResizeMode(newResizeMode);
        }
    }

    public final void setVideoScalingMode(VideoScalingMode videoScalingMode) {
        if (videoScalingMode == null) {
            h.f("videoScalingMode");
            throw null;
        } else {
            int scalingMode;
            // The mapping is offset by one: ordinal 0 sends 1 and ordinal 1 sends 2; 0 is never
            // sent.
            switch (videoScalingMode.ordinal()) {
                case 0:
                    scalingMode = 1;
                    break;
                case 1:
                    scalingMode = 2;
                    break;
                default:
                    throw new m.f_2();
            }

            w0 simplePlayer = this.player;
            simplePlayer.m();
            for (t0 trackRenderer : simplePlayer.b) {
                if (trackRenderer.x() == 2) {
                    r0 builder = simplePlayer.c.a(trackRenderer);
                    builder.e(4);
                    builder.d(scalingMode);
                    builder.c();
                }
            }

        }
    }

    public final void setVolumePercent(float volume) {
        w0 simplePlayer = this.player;

        simplePlayer.m();
        float newVolume = b0.j(volume, 0.0F, 1.0F);
        // Listeners are only notified when the stored volume changes; repeating the same value
        // skips the update.
        if (simplePlayer.z != newVolume) {
            simplePlayer.z = newVolume;
            simplePlayer.e();
            for (g.e.b.b.a1.k_2 videoRendererEventListener : simplePlayer.g_3) {
                videoRendererEventListener.n(newVolume);
            }

        }
    }

    public final void setVideoSurfaceHolder(SurfaceHolder holder) {
        Surface surface;
        if (holder != null) {
            surface = holder.getSurface();
        } else {
            // A null holder passes a null surface to the player.
            surface = null;
        }

        this.player.g(surface);
    }

    public static final void access$runPlaybackCheck(VideoPlayerView playerView) {
        playerView.checkPlaybackEnded();
    }

    /**
     * Notifies the listener once the playback position has advanced, otherwise checks again after 30 ms.
     */
    public final void checkPlaybackEnded() {
        if (this.player.getCurrentPosition() > 0L) {
            PlaybackEndListener listener = this.endListener;
            if (listener != null) {
                listener.onPlaybackEnded();
            }
        } else {
            // Position 0 keeps polling every 30 ms. Once it exceeds 0 no further check is posted,
            // so each chain notifies at most once; a null listener still ends the chain.
            this.handler.postDelayed(this.endCheckRunnable, 30L);
        }
    }

    public interface PlaybackEndListener {
        void onPlaybackEnded();
    }
}
