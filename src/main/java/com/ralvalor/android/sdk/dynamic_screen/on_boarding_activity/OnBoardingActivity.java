/*
 * Runs an onboarding flow screen made of a pager of page layouts, a stack of static description
 * views and an overlay, all filled from the presenter's storage in onCreate. The constructor
 * builds the presenter and shared listeners from ServiceLocator, so the locator must be
 * initialized before the activity is instantiated. start encodes the back-press behaviour and flow
 * id into intent extras; onCreate decodes them into LaunchArgs and copies them onto the presenter.
 * The lifecycle callbacks then forward page events and tracking calls through the presenter's
 * stores and page-change listeners.
 */
package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;

import app.resources.Ids;
import app.resources.LayoutIds;
import app.onboarding2.ErrorEvent;
import app.onboarding2.OnboardingAnalytics;
import container.ServiceLocator;
import app.dispatch.ScreenEventDispatcher;
import ids.SeenIds;
import app.patch.manifest.PatchManifest;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStore;
import app.onboarding.PageType;
import app.ui.layout.LayoutSpec;
import app.filter.FilterVisitor;
import app.onboarding.view.OnBoardingPageState;
import app.navigation.ActivityNavigator;
import app.onboarding3.ActivityExitHandler;
import app.onboarding3.ListenerRegistry;
import app.onboarding3.OnBoardingPageListener;
import app.onboarding3.OnBoardingPagerAdapter;
import app.onboarding3.OnBoardingPresenter;
import app.onboarding3.OnBoardingViewListener;
import app.onboarding3.PageChangeSource;
import app.onboarding3.PresenterContract;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Extra key for the flow id, which onCreate copies into the presenter's currentTag.
     */
    private static final String EXTRA_KEY_FLOW_ID = "EXTRA_KEY_FLOW_ID";

    /**
     * Extra key and the three string values standing for the ExitAction choices. start writes them
     * and onCreate reads them back, so both switches must stay in step.
     */
    private static final String EXTRA_KEY_BACK_PRESSED_BEHAVIOUR = "EXTRA_KEY_BACK_PRESSED_BEHAVIOUR";
    private static final String BACK_PRESSED_BEHAVIOUR_NOTHING = "BACK_PRESSED_BEHAVIOUR_NOTHING";
    private static final String BACK_PRESSED_BEHAVIOUR_FINISH = "BACK_PRESSED_BEHAVIOUR_FINISH";
    private static final String BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY = "BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY";

    /**
     * Supplies the pager's pages; onCreate replaces its page list from storage.
     */
    public OnBoardingPagerAdapter pagerAdapter;
    /**
     * Holds the description views built in onCreate, one per description layout; onResume
     * refreshes each one's item visibility.
     */
    public List<OnBoardingView> descriptionViews;
    public FrameLayout staticDescriptionContainer;
    public OnBoardingView overlay;
    public OnBoardingViewPager viewPager;
    public View loader;

    /**
     * Set in onCreate from the intent or from fallback values, and null before onCreate runs.
     */
    public LaunchArgs launchArgs;
    /**
     * The same OnBoardingViewListener the pager adapter holds; it is given to every description
     * and overlay view when they are bound.
     */
    public OnBoardingView.Callback stepListener;
    public PresenterContract presenter;

    /**
     * Runs when the activity is instantiated, before onCreate, so every ServiceLocator lookup here
     * needs the locator already set up. Views are not available yet, so only the presenter,
     * listeners and adapter are made here.
     */
    public OnBoardingActivity() {
        ActivityExitHandler exitHandler = new ActivityExitHandler(OnBoardingActivity.this);
        FilterVisitor patchSource = ServiceLocator.getPatchSource();
        SeenIds seenIdsSource = ServiceLocator.getIdGenerator();

        OnboardingAnalytics delegate = ServiceLocator.getDelegate();
        PatchManifest patchManifest = ServiceLocator.getPatchProvider().getManifest();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // The page-change registry lives on the shared locator and is created by the first
        // activity that needs it. Later instances reuse the same registry and its listeners.
        if (serviceLocator.pageChangeSource == null) {
            serviceLocator.pageChangeSource = new ListenerRegistry();
        }
        PageChangeSource pageChangeSource = serviceLocator.pageChangeSource;
        OnboardingStore configStore = ServiceLocator.getOnBoarding();
        // The presenter gets the exit handler wrapping this activity plus the locator's sources
        // and stores, with fixed screen id and name strings.
        presenter = new OnBoardingPresenter(
                exitHandler,
                patchSource,
                seenIdsSource,
                delegate,
                patchManifest,
                configStore,
                pageChangeSource,
                "on_boarding",
                "app_launch");

        descriptionViews = new ArrayList<>();
        // One listener serves both as the step listener for bound views and as the pager adapter's
        // listener.
        OnBoardingViewListener viewListener = new OnBoardingViewListener(OnBoardingActivity.this);
        stepListener = viewListener;
        pagerAdapter = new OnBoardingPagerAdapter(viewListener);
    }

    public static void start(Context context, String flowId, ActivityNavigator.ExitAction backPressedBehaviour) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String backPressedBehaviourString;
        // Maps the enum to its string extra; for example, FINISH becomes
        // BACK_PRESSED_BEHAVIOUR_FINISH. A null behaviour throws NullPointerException at the
        // switch.
        switch (backPressedBehaviour) {
            case NOTHING:
                backPressedBehaviourString = BACK_PRESSED_BEHAVIOUR_NOTHING;
                break;
            case FINISH:
                backPressedBehaviourString = BACK_PRESSED_BEHAVIOUR_FINISH;
                break;
            case FINISH_WITH_AFFINITY:
                backPressedBehaviourString = BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY;
                break;
            default:
                throw new IllegalStateException("Behaviour not supported: " + backPressedBehaviour);
        }
        intent.putExtra(EXTRA_KEY_BACK_PRESSED_BEHAVIOUR, backPressedBehaviourString);
        intent.putExtra(EXTRA_KEY_FLOW_ID, flowId);
        context.startActivity(intent);
    }

    /**
     * super is never called, so back never finishes the activity by the default route and only the
     * presenter's screenState decides. With NOTHING, back is consumed and only the tracking call
     * runs.
     */
    @Override
    public void onBackPressed() {
        getCurrentPosition();
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        onBoardingPresenter.configStore.trackRegistrationStarted("on_boarding", "app_launch");
        // screenState was set in onCreate from LaunchArgs; the boolean passed to close is what
        // separates the two finish modes.
        switch (onBoardingPresenter.screenState) {
            case FINISH:
                ((ActivityExitHandler) onBoardingPresenter.exitHandler).close(false);
                break;
            case FINISH_WITH_AFFINITY:
                ((ActivityExitHandler) onBoardingPresenter.exitHandler).close(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup view
        setContentView(LayoutIds.activity_dynamic_screen_on_boarding);
        staticDescriptionContainer = findViewById(Ids.activity_dynamic_screen_on_boarding_static_description_container);
        overlay = findViewById(Ids.activity_dynamic_screen_on_boarding_overlay);
        viewPager = findViewById(Ids.activity_dynamic_screen_on_boarding_view_pager);
        // The adapter is attached while still empty; its pages are filled further down in
        // onCreate, and notifyDataSetChanged then refreshes the pager.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new OnBoardingPageListener(OnBoardingActivity.this));
        loader = findViewById(Ids.activity_dynamic_screen_on_boarding_loader);
        ProgressBar loaderProgressBar = findViewById(Ids.activity_dynamic_screen_on_boarding_loader_progress_bar);
        loaderProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // Init data
        ActivityNavigator.ExitAction backPressedBehaviour;
        Intent intent = getIntent();
        // Each of the three fallback branches reports OnBoardingFailed through the dispatcher and
        // logs. It then continues with NOTHING and a freshly generated flow id instead of
        // finishing.
        if (intent == null) {
            ((ScreenEventDispatcher) ServiceLocator.getDispatcher()).dispatchMessage(ErrorEvent.ErrorCode.OnBoardingFailed, "intent is null");
            String errorMessage = "intent is null";
            Log.e("DS_OnBoardingActivity", errorMessage);
            backPressedBehaviour = ActivityNavigator.ExitAction.NOTHING;
            String flowId = ServiceLocator.getIdGenerator().generateId();
            launchArgs = new LaunchArgs(backPressedBehaviour, flowId);
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                ((ScreenEventDispatcher) ServiceLocator.getDispatcher()).dispatchMessage(ErrorEvent.ErrorCode.OnBoardingFailed, "intent extras are null");
                String errorMessage = "intent extras are null";
                Log.e("DS_OnBoardingActivity", errorMessage);
                backPressedBehaviour = ActivityNavigator.ExitAction.NOTHING;
                String flowId = ServiceLocator.getIdGenerator().generateId();
                launchArgs = new LaunchArgs(backPressedBehaviour, flowId);
            } else {
                String backPressedBehaviourString = extras.getString(EXTRA_KEY_BACK_PRESSED_BEHAVIOUR);
                if (backPressedBehaviourString == null) {
                    ((ScreenEventDispatcher) ServiceLocator.getDispatcher()).dispatchMessage(ErrorEvent.ErrorCode.OnBoardingFailed, "backPressedBehaviourString is null");
                    String errorMessage = "backPressedBehaviourString is null";
                    Log.e("DS_OnBoardingActivity", errorMessage);
                    backPressedBehaviour = ActivityNavigator.ExitAction.NOTHING;
                    String flowId = ServiceLocator.getIdGenerator().generateId();
                    launchArgs = new LaunchArgs(backPressedBehaviour, flowId);
                } else {
                    // Decodes the extra written by start; for example,
                    // BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY gives FINISH_WITH_AFFINITY. An
                    // unknown string throws instead of falling back.
                    switch (backPressedBehaviourString) {
                        case BACK_PRESSED_BEHAVIOUR_NOTHING:
                            backPressedBehaviour = ActivityNavigator.ExitAction.NOTHING;
                            break;
                        case BACK_PRESSED_BEHAVIOUR_FINISH:
                            backPressedBehaviour = ActivityNavigator.ExitAction.FINISH;
                            break;
                        case BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY:
                            backPressedBehaviour = ActivityNavigator.ExitAction.FINISH_WITH_AFFINITY;
                            break;
                        default:
                            throw new IllegalStateException("Behaviour not supported: " + backPressedBehaviourString);
                    }
                    // The flow id extra may be absent, which gives null, and the checkNotNull on
                    // flowId below then rejects it.
                    String flowId = intent.getStringExtra(EXTRA_KEY_FLOW_ID);
                    launchArgs = new LaunchArgs(backPressedBehaviour, flowId);
                }
            }
        }

        // Setup presenter
        boolean isFirstCreation = savedInstanceState == null;
        ActivityNavigator.ExitAction behaviour = launchArgs.behaviour;
        String flowId = launchArgs.flowId;
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        Intrinsics.checkNotNull(behaviour);
        Intrinsics.checkNotNull(flowId);
        // A null saved state marks the first creation. After a recreation the presenter is
        // flagged, and the first-creation tracking call below is skipped.
        onBoardingPresenter.recreated = !isFirstCreation;
        onBoardingPresenter.screenState = behaviour;
        onBoardingPresenter.currentTag = flowId;
        if (isFirstCreation) {
            onBoardingPresenter.configStore.trackLoginFailed(onBoardingPresenter.screenId, onBoardingPresenter.screenName);
        }
        // Description and overlay views are built only when the page list itself is non-null.
        List<LayoutSpec> pages = onBoardingPresenter.storage.getPageScreens();
        if (pages != null) {
            // The adapter and views are reached through the activity held by the presenter's exit
            // handler.
            OnBoardingPagerAdapter adapter = ((ActivityExitHandler) onBoardingPresenter.exitHandler).activity.pagerAdapter;
            // Clearing and then calling addAll makes the adapter hold exactly the stored pages,
            // whatever it held before.
            adapter.pages.clear();
            adapter.pages.addAll(pages);
            adapter.notifyDataSetChanged();
            List<LayoutSpec> descriptionPages = onBoardingPresenter.storage.getDescriptionScreens();
            if (descriptionPages != null) {
                OnBoardingActivity activity = ((ActivityExitHandler) onBoardingPresenter.exitHandler).activity;
                activity.staticDescriptionContainer.removeAllViews();
                activity.descriptionViews.clear();
                // The loop index becomes each description view's position. For example, the third
                // layout is bound with index 2 and added last, so container order matches list
                // order.
                for (int i = 0; i < descriptionPages.size(); i++) {
                    LayoutSpec descriptionPage = descriptionPages.get(i);
                    OnBoardingView descriptionView = new OnBoardingView(activity);
                    descriptionView.bind(PageType.DESCRIPTION, i, descriptionPage, activity.stepListener);
                    activity.descriptionViews.add(descriptionView);
                    activity.staticDescriptionContainer.addView(descriptionView);
                }
            }
            LayoutSpec overlayPage = onBoardingPresenter.storage.getOverlayScreen();
            if (overlayPage != null) {
                OnBoardingActivity activity = ((ActivityExitHandler) onBoardingPresenter.exitHandler).activity;
                // The overlay is always bound at position 0, and each of its step indicators is
                // then given the pager.
                activity.overlay.bind(PageType.OVERLAY, 0, overlayPage, activity.stepListener);
                for (SolleVikOnBoardingStepIndicatorView indicatorView : activity.overlay.getOnBoardingStepIndicatorViews()) {
                    indicatorView.setViewPager(activity.viewPager);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        // Every registered page-change listener gets onAnimationEnd before the pause is tracked.
        for (PageChangeSource.PageChangeListener listener : ((ListenerRegistry) onBoardingPresenter.pageChangeSource).listeners) {
            listener.onAnimationEnd();
        }
        onBoardingPresenter.configStore.trackOfferOpened(onBoardingPresenter.screenId, onBoardingPresenter.screenName, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager position is read first so each listener's onPageReset gets the page showing on
        // resume, for example 0 when no page change has happened yet.
        int currentPagePosition = getCurrentPosition();
        for (OnBoardingView descriptionView : descriptionViews) {
            // Each description view's presenter is assumed to be an OnBoardingPageState, and its
            // item visibility is recomputed on every resume.
            OnBoardingPageState presenter = (OnBoardingPageState) descriptionView.presenter;
            presenter.updateItemVisibility();
        }
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        for (PageChangeSource.PageChangeListener listener : ((ListenerRegistry) onBoardingPresenter.pageChangeSource).listeners) {
            listener.onPageReset(currentPagePosition);
        }
        onBoardingPresenter.configStore.trackLoginStarted(onBoardingPresenter.screenId, onBoardingPresenter.screenName, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        int currentPagePosition = getCurrentPosition();
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        // When the screen source already contains this flow's tag, the onboarding ends on start.
        // Completion is tracked with the current position and whether that page has a filter, the
        // activity closes without affinity, and the event sink completes the onboarding.
        if (onBoardingPresenter.screenSource.contains(onBoardingPresenter.currentTag)) {
            boolean completed = onBoardingPresenter.hasFilterForPage(currentPagePosition);
            onBoardingPresenter.configStore.trackOnBoardingCompleted(onBoardingPresenter.screenId, onBoardingPresenter.screenName,
                    currentPagePosition, completed, OnboardingAnalytics.OnBoardingEvent.OTHER, null);
            ((ActivityExitHandler) onBoardingPresenter.exitHandler).close(false);
            ((OnboardingManager) onBoardingPresenter.eventSink).completeOnboarding();
        }
    }

    /**
     * Returns the index of the page the pager is showing. viewPager is only set in onCreate, so
     * calling this earlier throws NullPointerException.
     */
    public final int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * An immutable pair of back-press behaviour and flow id decoded in onCreate. As an inner
     * class, each instance also keeps a reference to its enclosing activity.
     */
    public class LaunchArgs {
        public final ActivityNavigator.ExitAction behaviour;
        public final String flowId;

        public LaunchArgs(ActivityNavigator.ExitAction behaviour, String flowId) {
            this.behaviour = behaviour;
            this.flowId = flowId;
        }
    }
}
