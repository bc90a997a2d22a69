/*
 * Presenter callbacks that pass video reader views and back-button rules on to the hosting
 * activity.
 */
package app.screen.ui;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import g.a.a.a.e.j.binding.SolleVikPresenter;
import app.screen.rules.Rule;

public class VideoCallbacks implements SolleVikPresenter.ViewCallbacks {

    public final ScreenAssembler.ActivityAccess activityAccess;

    /**
     * activityAccess must be an ActivityAccessor, because both callbacks cast it to that type.
     */
    public VideoCallbacks(ScreenAssembler screenAssembler, ScreenAssembler.ActivityAccess activityAccess) {
        this.activityAccess = activityAccess;
    }

    /**
     * Registers the view in the activity's videoReaders, keyed by the view's own id.
     */
    @Override // g.a.a.a.e.j.binding.SolleVikPresenter.Listener
    public void showVideo(SolleVikVideoReaderView videoReaderView) {
        ((ActivityAccessor) this.activityAccess).activity.videoReaders.put(videoReaderView.getId(), videoReaderView);
    }

    /**
     * Each call replaces the activity's backAction with the given rule.
     */
    @Override // g.a.a.a.e.j.binding.SolleVikPresenter.Listener
    public void handleBackAction(Rule rule) {
        ((ActivityAccessor) this.activityAccess).activity.backAction = rule;
    }
}
