package app.onboarding3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.onboarding.view.OnBoardingPageState;
import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

/**
 * Class handling page callbacks for the on-boarding view pager.
 */
public class OnBoardingPageListener implements ViewPager.OnPageChangeListener {

    /**
     * Source of the description views, presenter and pager; all of them are read on every scroll
     * callback.
     */
    public final OnBoardingActivity activity;

    // Current index selected by the view pager.
    public int selectedPage;

    public OnBoardingPageListener(OnBoardingActivity activity) {
        super();
        this.activity = activity;
        // -1 means no page has been reported yet, so the first scroll callback always counts as a
        // page change for any position of zero or above.
        this.selectedPage = -1;
    }

    @Override
    public void onPageSelected(int position) {
        // Nothing to do here.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Set alpha on top of each page, simulating a fade.
        if (!activity.descriptionViews.isEmpty()) {
            // `effectivePos` is the page that stays visible while scrolling between two pages.
            int effectivePos;
            // A negative field is read as page 0 for the fade only; the field itself is not
            // changed here.
            final int selectedPage = this.selectedPage < 0 ? 0 : this.selectedPage;
            if (selectedPage == position) {
                // If previous page is visible, progress from that page.
                effectivePos = positionOffset > 0.5f ? position + 1 : position;
            } else if (selectedPage == position + 1) {
                // If next page is visible, progress from that page.
                effectivePos = positionOffset < 0.5f ? position : position + 1;
            } else {
                // Else, use the target page.
                effectivePos = position;
            }

            // Only the effective page stays visible, all other pages are hidden.
            final OnBoardingView targetPage = activity.descriptionViews.get(effectivePos);
            // Exactly one description view is VISIBLE; the others are GONE and take no layout
            // space.
            for (int i = 0; i < activity.descriptionViews.size(); i++) {
                final View descriptionView = activity.descriptionViews.get(i);
                if (i == effectivePos) {
                    descriptionView.setVisibility(View.VISIBLE);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
            }

            // position must be within descriptionViews, or get throws IndexOutOfBoundsException.
            final OnBoardingView currentPage = activity.descriptionViews.get(position);
            final OnBoardingView nextPage;
            // On the last page there is no next view, so nextPage stays null.
            if (position + 1 < activity.descriptionViews.size()) {
                nextPage = activity.descriptionViews.get(position + 1);
            } else {
                nextPage = null;
            }

            // Display the page over a quarter of the pager range.
            final float alphaCurrent = Math.max(((1 - positionOffset) * 2 - 1) * 2 - 1, 0);
            // Both curves are max(4x - 3, 0), with x = 1 - offset for the current page and x =
            // offset for the next. E.g. offset 0.1 gives current 0.6 and next 0; from 0.25 to 0.75
            // both are 0.
            final float alphaNext = Math.max((positionOffset * 2 - 1) * 2 - 1, 0);
            // Apply the alpha directly to the page.
            if (currentPage != null) {
                currentPage.setContentAlpha(alphaCurrent);
            }
            if (nextPage != null) {
                nextPage.setContentAlpha(alphaNext);
            }
            // Set the alpha on the displayed page.
            if (positionOffset > 0.5f) {
                // targetPage can be currentPage or nextPage, and this call runs last, so its alpha
                // wins: the incoming page's alpha past halfway, the outgoing page's before.
                targetPage.setContentAlpha(alphaNext);
            } else {
                targetPage.setContentAlpha(alphaCurrent);
            }
        }

        // Check if the selected page is still the same.
        if (selectedPage == position) {
            // This compares the field, not the clamped local, so a repeated position returns
            // before any event or paging change.
            return;
        }

        // When pager's page is changed, notify listeners and report the change.
        final OnBoardingPresenter presenter = (OnBoardingPresenter) activity.presenter;
        // activity.presenter must be an OnBoardingPresenter. The flag is cleared after one
        // suppressed change, and selectedPage is still updated below, so the skipped page is not
        // reported later.
        if (presenter.skipNextPageChange) {
            // Skip this page change once.
            presenter.skipNextPageChange = false;
        } else {
            // Dispatch the page changed event to the registered listeners.
            for (PageChangeSource.PageChangeListener listener : ((ListenerRegistry) presenter.pageChangeSource).listeners) {
                // pageChangeSource must be a ListenerRegistry, or this cast throws
                // ClassCastException; listeners run in list order.
                listener.onPageChanged(position);
            }

            // Report the new page along with whether one of its filters matches.
            final boolean viewAccessible = presenter.hasFilterForPage(position);
            // Sent after the listeners, with the same position.
            presenter.configStore.trackPatchSynced(presenter.screenId, presenter.screenName, position, viewAccessible);
        }

        // Remember the new page.
        selectedPage = position;

        // Update current page visible elements if needed.
        if (position >= 0 && position < activity.descriptionViews.size()) {
            // Each page view's presenter must be an OnBoardingPageState, or this cast throws
            // ClassCastException.
            OnBoardingPageState pageState = ((OnBoardingPageState) activity.descriptionViews.get(position).presenter);
            pageState.updateItemVisibility();
        }

        // Re-enable paging.
        activity.viewPager.setPagingEnabled(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do here.
    }

}
