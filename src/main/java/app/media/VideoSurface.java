/*
 * Wraps one of two video widget kinds and notifies dimensListener when a standard video view's
 * player is prepared. attachView keeps at most one view field set and clears the other. The player
 * is captured only on preparation, so it stays null until then.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.ralvalor.android.sdk.dynamic_screen.internal.view_video_reader.TransientVideoView;

/**
 * Binds a video widget and reports its dimension changes.
 */
public class VideoSurface<T extends View> implements VideoListener {

    public VideoView videoView;

    public MediaPlayer mediaPlayer;

    public TransientVideoView transientView;

    public OnVideoDimensChangedListener dimensListener;

    public VideoSurface() {
        videoView = null;
        mediaPlayer = null;
        transientView = null;
    }

    /**
     * A component of any other type leaves every field unchanged.
     */
    public void attachView(T component) {

        // Prefer the default video view implementation
        if (component instanceof VideoView) {
            videoView = (VideoView) component;
            transientView = null;

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The player is stored before notifying, so the listener can read it back from
                    // the surface.
                    VideoSurface.this.mediaPlayer = mediaPlayer;
                    OnVideoDimensChangedListener dimensListener = VideoSurface.this.dimensListener;
                    // With no listener assigned yet, the player is still kept but nobody is told.
                    if (dimensListener != null) {
                        dimensListener.onVideoDimensChanged(VideoSurface.this);
                    }
                }
            });
        } else if (component instanceof TransientVideoView) {

            transientView = (TransientVideoView) component;
            videoView = null;

            transientView.setVideoDimensChangeListener(new TransientVideoView.VideoDimensChangeListener() {

            });
        }


    }
}
