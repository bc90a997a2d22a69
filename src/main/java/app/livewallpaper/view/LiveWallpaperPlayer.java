package app.livewallpaper.view;

import android.net.Uri;
import android.view.View;

import com.ralvalor.android.sdk.video_player.VideoPlayerView;

import g.e.b.b.c0;
import g.e.b.b.c1.m_2;
import g.e.b.b.c1.o_2;
import g.e.b.b.g1.p_2;
import g.e.b.b.g1.s;
import g.e.b.b.k1.k_2;
import g.e.b.b.k1.t;
import g.e.b.b.m0;
import g.e.b.b.r;
import g.e.b.b.w0;

/**
 * Drives the view's video player. The view is hidden on play and stop and made visible again only
 * by PlayerListener.
 */
public final class LiveWallpaperPlayer implements VideoPlayerContract {
    public final LiveWallpaperView view;

    @Override
    public boolean hasPath() {
        // True from play() until stop(), because play() stores the path on the player and stop()
        // sets it back to null.
        return view.videoPlayer.l != null;
    }

    @Override
    public void setPath(String path) {
        // Only stores the path; nothing loads until play() hands it to the player.
        view.videoPath = path;
    }

    @Override
    public void play() {
        // Kept hidden until the player calls PlayerListener.a().
        view.setVisibility(View.GONE);
        LiveWallpaperView liveView = view;
        VideoPlayerView player = liveView.videoPlayer;
        String url = liveView.videoPath;
        player.l = url;
        player.k.c0(true);

        // Build a progressive media source for the video file
        Uri uri = Uri.parse(url);
        k_2.a dataSourceFactory = player.h_3;
        g.e.b.b.d1.f_2 extractorsFactory = new g.e.b.b.d1.f_2();
        m_2<o_2> drmSessionManager = m_2.a;
        t loadErrorPolicy = new t();
        g.e.b.b.g1.k_2 mediaSource = new s(uri, dataSourceFactory, extractorsFactory, drmSessionManager,
                loadErrorPolicy, null, 1048576, null);

        // Replace the player's current source with the new one
        w0 exoPlayer = player.k;
        exoPlayer.m();
        p_2 previousSource = exoPlayer.A;
        // Any earlier source is released before the new one is assigned. On the first call there
        // is none.
        if (previousSource != null) {
            previousSource.f(exoPlayer.l);
            exoPlayer.l.W();
        }
        exoPlayer.A = mediaSource;
        mediaSource.g(exoPlayer.d, exoPlayer.l);

        // Resolve the play command through the audio focus handling
        r audioFocusManager = exoPlayer.m;
        boolean playWhenReady = exoPlayer.j0();
        int playerCommand;
        // The command is 1 when the player should play once ready, and -1 otherwise.
        if (playWhenReady) {
            if (audioFocusManager.d != 0) {
                audioFocusManager.a(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }
        exoPlayer.l(exoPlayer.j0(), playerCommand);

        // Reset the internal player state and prepare the new source
        c0 internalPlayer = exoPlayer.c;
        m0 playbackInfo = internalPlayer.b(true, true, true, 2);
        internalPlayer.p = true;
        internalPlayer.o++;
        internalPlayer.f.k.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        internalPlayer.p(playbackInfo, false, 4, 1, false);
        player.b();
    }

    @Override
    public void stop() {
        view.setVisibility(View.GONE);
        VideoPlayerView player = view.videoPlayer;
        // Clearing the path makes hasPath() false, so the presenter's next updatePlayback sets the
        // path and plays again.
        player.k.k(false);
        player.l = null;
    }

    public LiveWallpaperPlayer(LiveWallpaperView view) {
        this.view = view;
    }
}
