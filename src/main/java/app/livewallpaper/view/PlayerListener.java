/*
 * Makes the live view visible when the player reports playback end; LiveWallpaperPlayer hides it
 * on play and stop.
 */
package app.livewallpaper.view;

import android.view.View;

import com.ralvalor.android.sdk.video_player.VideoPlayerView;

public final class PlayerListener implements VideoPlayerView.PlaybackEndListener {
    public final LiveWallpaperView view;

    public PlayerListener(LiveWallpaperView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackEnded() {
        view.setVisibility(View.VISIBLE);
    }
}
