/*
 * Click listener that sends a click to one of two presenter callbacks of a FullscreenLoaderView,
 * chosen by the action number given at construction.
 */
package unnamed;

import android.view.View;

import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;

/**
 * A helper class that handle FullscreenLoaderView component click behavior.
 */
public final class FullscreenClickListener implements View.OnClickListener {

    /**
     * The action should be 0 or 1, and loaderView must be a FullscreenLoaderView, or the cast in
     * onClick fails.
     */
    public FullscreenClickListener(final int action, final Object loaderView) {
        mAction = action;
        mLoaderView = loaderView;
    }

    @Override
    public void onClick(View v) {
        // Action 0 calls onFirstActionClick and action 1 calls onSecondActionClick, each time on
        // the presenter looked up for the stored view.
        switch (mAction) {
            case 0:
                FullscreenLoaderView
                        .getPresenterFor((FullscreenLoaderView) mLoaderView)
                        .onFirstActionClick();
                break;
            case 1:
                FullscreenLoaderView
                        .getPresenterFor((FullscreenLoaderView) mLoaderView)
                        .onSecondActionClick();
                break;
            default:
                // Any other action throws a NullPointerException on click.
                throw null;
        }
    }

    public final int mAction;
    public final Object mLoaderView;
}
