/*
 * Implements the player contract over a LiveWallpaperView's VideoPlayerView. A path is staged on
 * the view, copied into the player when playback starts, and cleared from the player on stop.
 */
package app.livewallpaper.view;

import android.net.Uri;
import android.view.View;

import com.ralvalor.android.sdk.video_player.VideoPlayerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class LiveWallpaperPlayer implements VideoPlayerContract {
    public final LiveWallpaperView view;

    @Override
    public boolean hasPath() {
        // Reads the player's path, not the staged view path. It is true only between play and
        // stop, and setPath alone leaves it false.
        return view.videoPlayer.videoPath != null;
    }

    @Override
    public void setPath(String path) {
        view.videoPath = path;
    }

    @Override
    public void play() {
        // Kept hidden until the player calls PlayerListener.onPlaybackEnded().
        view.setVisibility(View.GONE);
        LiveWallpaperView liveView = view;
        VideoPlayerView player = liveView.videoPlayer;
        String url = liveView.videoPath;
        player.videoPath = url;
        // Play-when-ready is set before prepare, so playback starts once the source is prepared.
        player.player.setPlayWhenReady(true);

        // Play the video file through a progressive media source
        Uri uri = Uri.parse(url);
        player.player.setMediaSource(new ProgressiveMediaSource.Factory(player.mediaSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        player.player.prepare();
        player.checkPlaybackEnded();
    }

    @Override
    public void stop() {
        view.setVisibility(View.GONE);
        VideoPlayerView player = view.videoPlayer;
        // Clearing the player's path after stopping makes hasPath false, so the next
        // updatePlayback sets the path and plays again.
        player.player.stop(false);
        player.videoPath = null;
    }

    public LiveWallpaperPlayer(LiveWallpaperView view) {
        this.view = view;
    }
}
