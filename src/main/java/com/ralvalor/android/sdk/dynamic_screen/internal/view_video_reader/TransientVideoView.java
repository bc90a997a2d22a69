/*
 * Wraps whatever prepared listener is set, so the MediaPlayer handed over is stored before that
 * listener runs, and later reads the video's width and height from the stored player. Until the
 * first preparation both sizes read as 0. They also read as 0 if no prepared listener was ever
 * set.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.view_video_reader;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video widget of the dynamic screens' video reader: a VideoView that also reports the size of
 * the prepared video.
 */
public class TransientVideoView extends VideoView {

    public MediaPlayer mediaPlayer;
    public VideoDimensChangeListener videoDimensChangeListener;

    public TransientVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoDimensChangeListener(VideoDimensChangeListener listener) {
        this.videoDimensChangeListener = listener;
    }

    /**
     * The player is kept once the video is prepared, so its size can be read.
     */
    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        // Even a null listener installs this wrapper, so the player is still captured; the null
        // check below only skips the forwarding.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }
        });
    }

    public int getVideoWidth() {
        // Returns 0 rather than failing while nothing has been prepared yet.
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    public interface VideoDimensChangeListener {
    }
}
