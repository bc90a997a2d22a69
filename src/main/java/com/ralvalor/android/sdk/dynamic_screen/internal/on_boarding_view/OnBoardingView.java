/*
 * One onboarding page: bind inflates a layout spec into this view, collects the action views under
 * the metadata view as rules, applies them, and records an unmodifiable copy in the activity's
 * OnBoardingPresenter, keyed by page type and page number. It then builds an OnBoardingPageState
 * with a video controller and the shared page-change registry. When the view is attached, the
 * page's listener is added to that registry, videos play only if this is the current page, and
 * item visibility is updated; when detached, the listener is removed. bind must run before
 * attachment for the hooks to do anything.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikActionView;

import app.filter.FilterVisitor;
import app.onboarding.PageType;
import app.onboarding.view.OnBoardingAssembler;
import app.onboarding.view.OnBoardingPageState;
import app.onboarding.view.PageController;
import app.onboarding.view.VideoController;
import app.onboarding.view.ViewListener;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding3.ListenerRegistry;
import g.a.a.a.e.j.binding.SolleVikPresenter;
import app.onboarding3.OnBoardingPresenter;
import app.onboarding3.OnBoardingViewListener;
import app.onboarding3.PageChangeSource;
import app.resources.Ids;
import app.screen.rules.Rule;
import app.ui.layout.LayoutSpec;
import app.ui.layout.OrientationInflater;
import container.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OnBoardingView extends FrameLayout {
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, SolleVikVideoReaderView> videoReaders = new HashMap<>();
    /**
     * setContentAlpha sets the same alpha on each view in this list; with an empty list it does
     * nothing.
     */
    public final List<View> overlayViews = new ArrayList<>();
    /**
     * bind adds at most one indicator per call, so binding the same view again adds another entry.
     */
    public final List<SolleVikOnBoardingStepIndicatorView> stepIndicatorViews = new ArrayList<>();
    /**
     * Null until bind runs; the attach and detach hooks skip their work while it is null.
     */
    public PageController presenter;

    public OnBoardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnBoardingView(Context context) {
        super(context);
    }

    public void bind(PageType pageType, int pageNumber, LayoutSpec layoutSpec, OnBoardingView.Callback callback) {
        (new OrientationInflater(this.getContext())).inflateLayout(layoutSpec, this);
        // The callback must be an OnBoardingViewListener, or this cast throws ClassCastException;
        // its activity supplies the flow id and the presenter.
        OnBoardingViewListener viewListener = (OnBoardingViewListener) callback;
        final String flowId = viewListener.activity.launchArgs.flowId;
        Activity activity = (Activity)this.getContext();
        OnBoardingAssembler onBoardingAssembler = new OnBoardingAssembler(activity, new ViewListener(this, callback), this, new OrientationInflater(activity), "on_boarding", "app_launch", flowId, pageNumber);
        SolleVikPresenter actionApplier = onBoardingAssembler.pageController;
        ViewGroup metadataView = (SolleVikMetadataView) this.findViewById(Ids.ds_metadata_id);
        // Unlike the custom screen activity, a missing metadata view is a hard error here rather
        // than a reported failure.
        if (metadataView == null) {
            throw new IllegalStateException("Cannot find SolleVikMetadataView with id R.id.ds_metadata_id: " + Ids.ds_metadata_id);
        }
        List<Rule> rules = new ArrayList<>();
        for (int index = 0; index < metadataView.getChildCount(); index++) {
            View child = metadataView.getChildAt(index);
            if (child instanceof SolleVikActionView) {
                rules.add(((SolleVikActionView) child).getAction());
            }
        }
        // Rules are applied only after all of them are collected, still in child order.
        Iterator iterator = rules.iterator();

        while(iterator.hasNext()) {
            Rule rule = (Rule)iterator.next();
            actionApplier.apply(rule);
        }

        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) viewListener.activity.presenter;
        // The first page bound for a page type creates its inner page-number map.
        if (!onBoardingPresenter.pageFilters.containsKey(pageType)) {
            onBoardingPresenter.pageFilters.put(pageType, new HashMap<>());
        }
        Map pageRules = onBoardingPresenter.pageFilters.get(pageType);
        // Stores a copy, so the stored list does not share the list passed to the page state.
        // Binding the same type and page number again replaces the earlier list; for example,
        // binding page 2 twice keeps only the second bind's rules.
        pageRules.put(pageNumber, Collections.unmodifiableList(new ArrayList<>(rules)));
        onBoardingPresenter.pageFilters.put(pageType, pageRules);
        View stepIndicator = this.findViewById(Ids.ds_step_indicator_id);
        if (stepIndicator != null && stepIndicator instanceof SolleVikOnBoardingStepIndicatorView) {
            this.stepIndicatorViews.add((SolleVikOnBoardingStepIndicatorView)stepIndicator);
        }

        VideoController videoController = new VideoController(this, callback);
        FilterVisitor filterVisitor = ServiceLocator.getPatchSource();
        OnboardingAnalytics analytics = ServiceLocator.getDelegate();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // The page change source is created lazily on first use
        if (serviceLocator.pageChangeSource == null) {
            serviceLocator.pageChangeSource = new ListenerRegistry();
        }
        ListenerRegistry screenSource = serviceLocator.pageChangeSource;
        // The page state gets the rules, the services and the shared registry; attach and detach
        // register and unregister its listener there.
        this.presenter = new OnBoardingPageState(videoController, rules, analytics, filterVisitor, screenSource, "on_boarding", "app_launch", pageNumber);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PageController pageController = this.presenter;
        if (pageController != null) {
            OnBoardingPageState pageState = (OnBoardingPageState) pageController;
            ListenerRegistry listenerRegistry = (ListenerRegistry) pageState.viewHost;
            PageChangeSource.PageChangeListener pageListener = pageState.pageListener;
            ListenerRegistry pageChangeSource = listenerRegistry;
            // The contains check keeps the listener from being added twice when the view is
            // detached and attached again.
            if (!pageChangeSource.listeners.contains(pageListener)) {
                pageChangeSource.listeners.add(pageListener);
            }
            // Videos play only when the activity's current position equals this page; for example,
            // with position 1, page 1 plays and page 2 pauses.
            if (((OnBoardingViewListener) ((VideoController) pageState.videoHost).listener).activity.getCurrentPosition() == pageState.currentPage) {
                ((VideoController) pageState.videoHost).playVideos();
            } else {
                ((VideoController) pageState.videoHost).pauseVideos();
            }
            pageState.updateItemVisibility();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        PageController pageController = this.presenter;
        if (pageController != null) {
            OnBoardingPageState pageState = (OnBoardingPageState) pageController;
            ListenerRegistry listenerRegistry = (ListenerRegistry) pageState.viewHost;
            PageChangeSource.PageChangeListener pageListener = pageState.pageListener;
            // Detaching removes the listener so the shared registry stops notifying a page that is
            // off screen.
            listenerRegistry.listeners.remove(pageListener);
        }

        super.onDetachedFromWindow();
    }

    public void setContentAlpha(float alpha) {
        Iterator iterator = this.overlayViews.iterator();

        while(iterator.hasNext()) {
            View view = (View)iterator.next();
            view.setAlpha(alpha);
        }

    }

    /**
     * Returns a new list each call, so callers cannot change the view's own list.
     */
    public List<SolleVikOnBoardingStepIndicatorView> getOnBoardingStepIndicatorViews() {
        List<SolleVikOnBoardingStepIndicatorView> list = new ArrayList<>();
        list.addAll(this.stepIndicatorViews);
        return list;
    }

    /**
     * No members; bind casts the callback to OnBoardingViewListener.
     */
    public interface Callback {
    }
}
