/*
 * Plays or pauses every video reader registered on the on-boarding view, using the map that
 * VideoReaderListener fills. Page listeners call it as pages change.
 */
package app.onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

public class VideoController implements VideoHost {

    public final OnBoardingView view;
    /**
     * OnBoardingNextPresenter casts this to OnBoardingViewListener to reach the pager.
     */
    public final OnBoardingView.Callback listener;

    public VideoController(final OnBoardingView view, final OnBoardingView.Callback listener) {
        this.view = view;
        this.listener = listener;
    }

    public void pauseVideos() {

        // Walks every registered reader; an empty map leaves nothing to pause.
        for (final SolleVikVideoReaderView videoView : view.videoReaders.values()) {
            videoView.pauseVideo();
        }
    }

    public void playVideos() {
        for (final SolleVikVideoReaderView videoView : view.videoReaders.values()) {
            videoView.startVideo();
        }
    }
}
