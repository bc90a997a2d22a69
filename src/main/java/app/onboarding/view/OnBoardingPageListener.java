/*
 * Ties pager events to one page's videos: they play while that page is current and pause
 * otherwise.
 */
package app.onboarding.view;

import app.onboarding3.PageChangeSource;

public class OnBoardingPageListener implements PageChangeSource.PageChangeListener {

    public final OnBoardingPageState owner;

    public OnBoardingPageListener(final OnBoardingPageState owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(final int page) {
        if (page != owner.currentPage) {
            ((VideoController) owner.videoHost).pauseVideos();
        } else {
            ((VideoController) owner.videoHost).playVideos();
        }
    }

    /**
     * Pauses on every animation end, whatever the page.
     */
    @Override
    public void onAnimationEnd() {
        ((VideoController) owner.videoHost).pauseVideos();
    }

    /**
     * Restarts videos only when the reset page is this one; other pages are left as they are.
     */
    @Override
    public void onPageReset(final int page) {
        if (owner.currentPage == page) {
            ((VideoController) owner.videoHost).playVideos();
        }
    }
}
