/*
 * Registers each video reader that is shown in the host view's videoReaders map, keyed by view id,
 * so VideoController can play or pause it later. The host must be a ViewListener.
 */
package app.onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import g.a.a.a.e.j.binding.SolleVikPresenter;
import app.screen.rules.Rule;

public class VideoReaderListener implements SolleVikPresenter.ViewCallbacks {


    // ====================================================
    // Dependencies
    // ====================================================
    public final OnBoardingAssembler.OnBoardingHost host;


    public VideoReaderListener(OnBoardingAssembler assembler, OnBoardingAssembler.OnBoardingHost host) {
        this.host = host;
    }


    @Override
    public void showVideo(SolleVikVideoReaderView videoView) {
        ((ViewListener) host).view.videoReaders.put(videoView.getId(), videoView);
    }


    @Override
    public void handleBackAction(Rule rule) {

    }


}
