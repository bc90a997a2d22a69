/*
 * A Runnable whose run only calls VideoPlayerView.access$runPlaybackCheck on the view it was built
 * with.
 */
package app.video;

import com.ralvalor.android.sdk.video_player.VideoPlayerView;

public final class VideoPlayerUpdater implements Runnable {
    public final VideoPlayerView view;

    public VideoPlayerUpdater(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    @Override
    public final void run() {
        VideoPlayerView.access$runPlaybackCheck(this.view);
    }
}
