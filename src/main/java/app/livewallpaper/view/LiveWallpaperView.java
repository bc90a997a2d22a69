/*
 * Hosts a muted, looping, crop-scaled video player inflated from a layout. Wallpaper ids, play
 * requests and window attach and detach go to a presenter built lazily on first use. That
 * presenter gets a LiveWallpaperPlayer over this view plus both repositories from the service
 * locator. The view's VideoWallpaperLogic passes the engine's surface holder to the player.
 */
package app.livewallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.approver.wallpaper.R;
import com.ralvalor.android.sdk.video_player.VideoPlayerView;

import app.di.ServiceLocator;
import app.livewallpaper.LiveWallpaperRepository;
import app.video.RepeatMode;
import app.video.ResizeMode;
import app.video.VideoScalingMode;
import app.wallpaper.path.WallpaperRepository;
import kotlin.LazyKt;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;

public final class LiveWallpaperView extends FrameLayout implements WallpaperLogicOwner {

    public final View view;

    /**
     * Staged by LiveWallpaperPlayer.setPath and copied into the player on play; stop does not
     * clear it.
     */
    public String videoPath;

    public final VideoWallpaperLogic wallpaperLogic = new VideoWallpaperLogic(this);

    /**
     * Pair stored by VideoWallpaperLogic.attach; null after a detach.
     */
    public WallpaperLogicPair wallpaper;

    public final VideoPlayerView videoPlayer;
    public final PlayerListener playerListener = new PlayerListener(this);

    /**
     * The presenter is created only when setWallpaperId, play or onAttachedToWindow first needs
     * it.
     */
    public final kotlin.Lazy<LiveWallpaperPresenter> presenterDelegate = LazyKt.lazy(new PresenterFactory(this));

    // defaultsMask flags the arguments left at their default values; attrs is never forwarded
    public LiveWallpaperView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // For example, mask 4 replaces defStyleAttr with 0, while mask 0 passes it through.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        View view = View.inflate(context, R.layout.live_wallpaper_view, this);
        this.view = view;
        View playerView = view.findViewById(R.id.live_wallpaper_view_video_player_view);
        VideoPlayerView videoPlayerView = (VideoPlayerView) playerView;
        this.videoPlayer = videoPlayerView;
        // The listener lets onPlaybackEnded make this view visible again. Zero volume mutes, and
        // REPEAT_MODE_ONE loops the single video.
        videoPlayerView.setListener(playerListener);
        videoPlayerView.setVolumePercent(0.0f);
        videoPlayerView.setRepeatMode(RepeatMode.REPEAT_MODE_ONE);
        videoPlayerView.setVideoScalingMode(VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        videoPlayerView.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM);
    }

    public final void setWallpaperId(String wallpaperId) {
        getPresenter().setWallpaperId(wallpaperId);
    }

    private final LiveWallpaperPresenter getPresenter() {
        return this.presenterDelegate.getValue();
    }

    public final void play() {
        getPresenter().play();
    }

    public static final LiveWallpaperPresenter createPresenter(LiveWallpaperView view) {
        VideoPlayerContract playerView = new LiveWallpaperPlayer(view);
        WallpaperRepository wallpaperRepository = ServiceLocator.instance.getWallpaperRepository();
        LiveWallpaperRepository liveWallpaperRepository = ServiceLocator.instance.getLiveWallpaperRepository();
        return new DefaultLiveWallpaperPresenter(playerView, wallpaperRepository, liveWallpaperRepository);
    }

    @Override
    public WallpaperLogic getWallpaperLogic() {
        return wallpaperLogic;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPresenter().attach();
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter detaches, removing its listener and stopping the player, before the
        // framework's own detach work.
        getPresenter().detach();
        super.onDetachedFromWindow();
    }
}
