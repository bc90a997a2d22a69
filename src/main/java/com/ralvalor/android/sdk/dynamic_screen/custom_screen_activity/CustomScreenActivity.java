/*
 * Shows a custom screen identified by three intent extras: screen name, source screen name and
 * flow id. onCreate assembles the screen, inflates the layout registered under the screen id,
 * applies each action view found under the metadata view as a rule, and keeps those rules in a
 * ScreenConfig. If the extras are missing, or no layout or metadata view is found, it reports
 * CustomScreenFailed and finishes. The lifecycle hooks then use that ScreenConfig: onResume
 * reapplies the visibility rules and starts the videos, onPause pauses them, onStart can close the
 * screen, and a back press applies the back rule.
 */
package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikActionView;

import app.dispatch.ScreenEventDispatcher;
import app.filter.Filter;
import app.filter.FilterEvaluator;
import app.onboarding2.ErrorEvent.ErrorCode;
import app.resources.Ids;
import app.resources.LayoutIds;
import app.screen.rules.FallbackRule;
import app.screen.rules.PriorityRule;
import app.screen.rules.Rule;
import app.screen.ui.ActivityAccessor;
import app.screen.ui.ActivityHolder;
import app.screen.ui.ScreenAssembler;
import app.screen.ui.ScreenConfig;
import app.screen.ui.ScreenContainer;
import app.ui.layout.LayoutSpec;
import app.ui.layout.OrientationInflater;
import app.ui.layout.ViewRenderer;
import container.ServiceLocator;
import sollevik.action.ActionApplier;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomScreenActivity extends AppCompatActivity {

    /**
     * Video views keyed by integer; onPause and onResume reach this map through the ActivityHolder
     * to pause or start every entry.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, SolleVikVideoReaderView> videoReaders = new HashMap<>();
    /**
     * Null when the launch intent lacks any of the three required extras.
     */
    public CustomScreenActivity.ScreenArgs screenArgs;

    /**
     * Read by onBackPressed through the ActivityHolder and applied only when non-null.
     */
    public Rule backAction;
    public ViewGroup container;
    /**
     * Stays null until onCreate succeeds; onPause and onResume skip their work while it is null.
     */
    public ScreenConfig screenPresenter;
    public View loader;

    /**
     * super is not called, so a back press only tracks the event and applies backAction; it does
     * not close the activity here.
     */
    @Override
    public void onBackPressed() {
        ScreenConfig presenter = this.screenPresenter;
        presenter.kind.trackRegistrationStarted(presenter.screenId, presenter.title);

        Rule backAction = ((ActivityHolder)presenter.source).activity.backAction;
        if (backAction != null) {
            presenter.logic.apply(backAction);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = this.getIntent();
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
        // setContentView.
        this.getDelegate().requestWindowFeature(1);
        // Touches outside the window do not finish this activity.
        this.setFinishOnTouchOutside(false);
        this.setContentView(LayoutIds.activity_dynamic_screen_custom_screen);
        this.container = (ViewGroup) this.findViewById(Ids.activity_dynamic_screen_custom_screen_container);
        this.loader = this.findViewById(Ids.activity_dynamic_screen_custom_screen_loader);
        ProgressBar progressBar = (ProgressBar) this.findViewById(Ids.activity_dynamic_screen_custom_screen_loader_progress_bar);
        // -1 is the ARGB int for opaque white, used as the multiply filter on the spinner
        // drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
        Bundle extras;
        // All three keys must be present. If any one is missing, screenArgs stays null and the
        // failure branch below runs.
        if (launchIntent != null && (extras = launchIntent.getExtras()) != null && extras.containsKey("screen_name")
                && extras.containsKey("source_screen_name") && extras.containsKey("flow_id")) {
            // The holder argument is passed as null; ScreenArgs keeps only the three strings.
            this.screenArgs = new CustomScreenActivity.ScreenArgs(extras.getString("screen_name"), extras.getString("source_screen_name"), extras.getString("flow_id"), null);
        } else {
            this.screenArgs = null;
        }
        if (this.screenArgs == null) {
            ((ScreenEventDispatcher) ServiceLocator.getDispatcher()).dispatchMessage(ErrorCode.CustomScreenFailed, "Extract extra failed");
            this.finish();
        } else {
            OrientationInflater inflater = new OrientationInflater(this);
            ActivityAccessor activityAccessor = new ActivityAccessor(this);
            // The assembler gets the layout container and the three names; its container and
            // presenter are used below.
            ScreenAssembler screenAssembler = new ScreenAssembler(this, activityAccessor, this.container, inflater, this.screenArgs.screenName, this.screenArgs.sourceScreenName, this.screenArgs.flowId);
            ScreenContainer screenContainer = screenAssembler.container;
            List<Rule> rules = null;
            // The custom layout is looked up by screen id. A missing map, a missing key or a null
            // spec leaves rules null.
            Map<String, LayoutSpec> layouts = screenContainer.tracker.getCustomScreens();
            if (layouts != null && layouts.containsKey(screenContainer.screenId)) {
                LayoutSpec layoutSpec = layouts.get(screenContainer.screenId);
                if (layoutSpec != null) {
                    ViewRenderer renderer = screenContainer.navigator;
                    ((OrientationInflater) renderer).inflateLayout(layoutSpec, screenContainer.root);
                    // The layout must contain the metadata view. Only its direct
                    // SolleVikActionView children become rules, each applied in child order
                    // as it is collected.
                    ViewGroup metadataView = (SolleVikMetadataView) screenContainer.root.findViewById(Ids.ds_metadata_id);
                    // Without the metadata view, rules stays null and the screen fails as "Inflate
                    // failed".
                    if (metadataView != null) {
                        rules = new ArrayList<>();
                        for (int index = 0; index < metadataView.getChildCount(); index++) {
                            View child = metadataView.getChildAt(index);
                            if (child instanceof SolleVikActionView) {
                                Rule action = ((SolleVikActionView) child).getAction();
                                screenContainer.controller.apply(action);
                                rules.add(action);
                            }
                        }
                    }
                }
            }
            // Null means some lookup failed. An empty list, from a metadata view with no action
            // children, still counts as success.
            if (rules == null) {
                ((ScreenEventDispatcher) ServiceLocator.getDispatcher()).dispatchMessage(ErrorCode.CustomScreenFailed, "Inflate failed");
                this.finish();
            } else {
                // The assembler's presenter is the action applier stored in the ScreenConfig.
                this.screenPresenter = this.createPresenter(rules, screenAssembler.presenter);
            }
        }
    }

    @Override
    public void onPause() {
        // Videos pause before the tracking call, and super.onPause runs last.
        ScreenConfig presenter = this.screenPresenter;
        if (presenter != null) {
            Iterator iterator = ((ActivityHolder)presenter.source).activity.videoReaders.values().iterator();

            while(iterator.hasNext()) {
                SolleVikVideoReaderView videoReader = (SolleVikVideoReaderView)iterator.next();
                videoReader.pauseVideo();
            }

            presenter.kind.trackOfferOpened(presenter.screenId, presenter.title, this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenConfig presenter = this.screenPresenter;
        if (presenter != null) {
            // A PriorityRule (hide) hides its view when its filter matches. A FallbackRule (show)
            // shows its view only when the filter matches. Other rule types are skipped. Hidden
            // views become INVISIBLE, so they keep their layout space.
            for (Rule rule : presenter.rules) {
                // The rule's getPriority value serves as the id of the view looked up in the
                // container.
                int viewId = rule.getPriority();
                // Visibility starts as VISIBLE on every resume, so a view hidden earlier shows
                // again once its rule no longer hides it. For example, a PriorityRule whose filter
                // stops matching gets its view back to VISIBLE.
                int visibility = View.VISIBLE;
                View view;
                if (rule instanceof PriorityRule) {
                    Filter filter = rule.getFilter();
                    boolean matches = ((FilterEvaluator) presenter.filterSource).matches(filter);
                    view = ((ActivityHolder) presenter.source).activity.container.findViewById(viewId);
                    if (matches) {
                        visibility = View.INVISIBLE;
                    }
                } else {
                    if (!(rule instanceof FallbackRule)) {
                        continue;
                    }
                    Filter filter = rule.getFilter();
                    boolean notMatches = !((FilterEvaluator) presenter.filterSource).matches(filter);
                    view = ((ActivityHolder) presenter.source).activity.container.findViewById(viewId);
                    // notMatches means the filter did not match, so the fallback view is hidden.
                    if (notMatches) {
                        visibility = View.INVISIBLE;
                    }
                }
                view.setVisibility(visibility);
            }
            // Videos start only after every rule's visibility has been applied.
            Iterator iterator = ((ActivityHolder)presenter.source).activity.videoReaders.values().iterator();

            while(iterator.hasNext()) {
                SolleVikVideoReaderView videoReader = (SolleVikVideoReaderView)iterator.next();
                videoReader.startVideo();
            }

            presenter.kind.trackLoginStarted(presenter.screenId, presenter.title, this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenConfig presenter = this.screenPresenter;
        // If presenter.analytics contains the screen's subtitle, the activity held by the holder
        // is finished as soon as it starts.
        if (presenter != null && presenter.analytics.contains(presenter.subtitle)) {
            ((ActivityHolder)presenter.source).activity.finish();
        }

        // Independent of the check above: the activity also finishes when the id generator already
        // contains this flow id.
        if (ServiceLocator.getIdGenerator().contains(this.screenArgs.flowId)) {
            this.finish();
        }

    }

    /**
     * Builds the screen state from a holder of this activity, the collected rules, the action
     * applier, three ServiceLocator services and the three launch names.
     */
    public final ScreenConfig createPresenter(List<Rule> rules, ActionApplier actionApplier) {
        return new ScreenConfig(new ActivityHolder(this), rules, actionApplier, ServiceLocator.getPatchSource(), ServiceLocator.getIdGenerator(), ServiceLocator.getDelegate(), this.screenArgs.screenName, this.screenArgs.sourceScreenName, this.screenArgs.flowId);
    }

    /**
     * Puts exactly the three extras that onCreate requires, so a screen started this way passes
     * the extras check.
     */
    public static void launch(Activity activity, String screenName, String sourceScreenName, String flowId) {
        Intent intent = new Intent(activity, CustomScreenActivity.class);
        intent.putExtra("screen_name", screenName);
        intent.putExtra("source_screen_name", sourceScreenName);
        intent.putExtra("flow_id", flowId);
        activity.startActivity(intent);
    }

    public class ScreenArgs {
        public final String flowId;
        public final String sourceScreenName;
        public final String screenName;

        public ScreenArgs(String screenName, String sourceScreenName, String flowId, ActivityHolder holder) {
            this.screenName = screenName;
            this.sourceScreenName = sourceScreenName;
            this.flowId = flowId;
        }
    }
}
