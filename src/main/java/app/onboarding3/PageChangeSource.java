package app.onboarding3;

/**
 * Definition of components which dispatches change events to `PageChangeListeners`.
 */
public interface PageChangeSource {

    // Interface to observe page changes.
    interface PageChangeListener {
        /**
         * Of these callbacks, OnBoardingPageListener calls only onPageChanged, once for each newly
         * reported page.
         */
        void onAnimationEnd();
        /**
         * Notify that the pager has moved to a new page.
         *
         * @param newPage position of the selected page
         */
        void onPageChanged(int newPage);
        void onPageReset(int newPage);
    }

}
