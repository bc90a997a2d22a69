/*
 * Host callbacks for the action handler that read text, open links, close the screen and toggle
 * the loader, each through the activity behind ActivityAccessor.
 */
package app.screen.ui;

import android.view.View;
import android.widget.TextView;

import sollevik.action.ActionHandler;
import app.onboarding2.OnboardingAnalytics;

import g.e.b.e.x.AppHelpers;

public class ViewCallbacks implements ActionHandler.Host {

    public final ScreenAssembler.ActivityAccess activityAccess;

    public ViewCallbacks(ScreenAssembler screenAssembler, ScreenAssembler.ActivityAccess activityAccess) {
        this.activityAccess = activityAccess;
    }

    /**
     * The id must name a TextView inside activity.container; a missing view or a view of another
     * type makes this throw.
     */
    @Override // sollevik.action.ActionHandler.Host
    public String getString(int i) {
        return ((TextView) ((ActivityAccessor) this.activityAccess).activity.container.findViewById(i)).getText().toString();
    }

    /**
     * Opens the link with the activity as the context.
     */
    @Override // sollevik.action.ActionHandler.Host
    public void onLinkOpened(String link) {
        AppHelpers.openUrl(((ActivityAccessor) this.activityAccess).activity, link);
    }

    /**
     * Finishes the activity whatever event and string are passed.
     */
    @Override // sollevik.action.ActionHandler.Host
    public void notifyResult(OnboardingAnalytics.ScreenEvent screenEvent, String str) {
        ((ActivityAccessor) this.activityAccess).activity.finish();
    }

    /**
     * true shows the loader; false sets GONE, so the loader also takes no layout space.
     */
    @Override // sollevik.action.ActionHandler.Host
    public void setLoading(boolean z) {
        ((ActivityAccessor) this.activityAccess).activity.loader.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
