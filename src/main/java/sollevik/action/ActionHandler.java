/*
 * Turns a screen Rule into an effect by checking its runtime type in one if/else chain inside
 * apply. Depending on the branch, it records analytics, notifies the Host, launches a custom
 * screen, or starts a login, registration or purchase flow on OnboardingFlow or LoginFlowListener.
 * Before a flow starts, the branch sets the Host's loading state to true. Each flow gets a
 * listener built with this handler, and most of those listeners set loading back to false when
 * they are called. A TaggedGroupRule does not act on its own: it picks one matching child and
 * passes that child back into apply.
 */
package sollevik.action;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

import app.filter.Filter;
import app.filter.FilterEvaluator;
import ids.SeenIds;
import app.screen.rules.ChildrenRule;
import app.screen.rules.Countable;
import app.screen.rules.CompositeRule;
import app.screen.rules.CountedRule;
import app.screen.rules.DefaultRule;
import app.screen.rules.FlagRule;
import app.screen.rules.GroupRule;
import app.screen.rules.GroupedRule;
import app.screen.rules.LimitRule;
import app.screen.rules.NestedRule;
import app.screen.rules.RangeRule;
import app.screen.rules.Rule;
import app.screen.rules.RuleCounter;
import app.screen.rules.SwitchRule;
import app.screen.rules.TaggedGroupRule;
import app.screen.rules.TaggedRule;
import app.screen.rules.ToggleRule;
import app.screen.rules.TypedRule;
import app.onboarding2.LoginFlowListener;
import app.onboarding2.LoginProvider;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingAnalytics.ScreenEvent;
import app.onboarding2.OnboardingFlow;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ActionApplier} that performs screen actions on behalf of a {@link Host}.
 */
public class ActionHandler implements ActionApplier {

    public final Activity activity;
    public final OnboardingFlow socialLogin;
    public final Host host;
    /**
     * Declared as Countable, but the TaggedGroupRule branch casts it to RuleCounter and its
     * visitor to FilterEvaluator, so a different implementation fails there with
     * ClassCastException.
     */
    public final Countable actionSelector;
    public final LoginFlowListener navigator;
    public final ViewGroup rootView;
    /**
     * Only its seen collection is used: the DefaultRule branch adds returnKey to it.
     */
    public final SeenIds trackingStore;

    public final OnboardingAnalytics analytics;
    public final String sessionId;
    public final String screenName;
    /**
     * Passed to CustomScreenActivity.launch for TaggedRule and recorded in trackingStore for
     * DefaultRule.
     */
    public final String returnKey ;

    /**
     * The parameter order is not the field order: actionSelector comes before host, so positional
     * callers must follow this signature.
     */
    public ActionHandler(Activity activity,
                  OnboardingFlow socialLogin,
                  Countable actionSelector,
                  Host host,
                  LoginFlowListener navigator,
                  ViewGroup rootView,
                  SeenIds trackingStore,
                  OnboardingAnalytics analytics,
                  String sessionId,
                  String screenName,
                  String returnKey
    ) {

        // Every argument is checked, so passing null for any of them throws NullPointerException
        // before any field is set.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(host);
        Intrinsics.checkNotNull(socialLogin);
        Intrinsics.checkNotNull(actionSelector);
        Intrinsics.checkNotNull(navigator);
        Intrinsics.checkNotNull(rootView);
        Intrinsics.checkNotNull(trackingStore);
        Intrinsics.checkNotNull(analytics);
        Intrinsics.checkNotNull(sessionId);
        Intrinsics.checkNotNull(screenName);
        Intrinsics.checkNotNull(returnKey);

        this.activity = activity;
        this.socialLogin = socialLogin;
        this.actionSelector = actionSelector;
        this.host = host;
        this.navigator = navigator;
        this.rootView = rootView;
        this.trackingStore = trackingStore;

        this.analytics = analytics;
        this.sessionId = sessionId;
        this.screenName = screenName;
        this.returnKey = returnKey;
    }

    /**
     * The scope of methods available to the {@link ActionHandler} to complete the logic.
     */
    public interface Host {
        /**
         * Set to true just before the asynchronous branches start a flow, and set back to false by
         * the callback listeners.
         */
        void setLoading(boolean value);

        /**
         * Resolves an int carried by a rule into the text passed to the flows.
         */
        String getString(int text);

        /**
         * Receives the TaggedGroupRule name before a child is chosen.
         */
        void onLinkOpened(String tag);

        /**
         * Both call sites in apply pass null as the result.
         */
        void notifyResult(ScreenEvent event, String result);
    }

    @Override
    public void apply(Rule action) {

        // Fixed mapping used by the branches below: provider1 for Google, provider2 for Facebook,
        // and provider3 for Apple registration and onboarding login.
        final LoginProvider provider1 = LoginProvider.GOOGLE;
        final LoginProvider provider2 = LoginProvider.FACEBOOK;
        final LoginProvider provider3 = LoginProvider.APPLE;

        // Unlike the other asynchronous branches, this one sets loading only after showLoginFlow
        // has been called.
        if (action instanceof GroupRule) {
            GroupRule _action = (GroupRule) action;
            final String username = _action.name;
            PendingRequestListener onFailure = new PendingRequestListener(this, _action, username);
            this.navigator.showLoginFlow(activity, username, onFailure);

            this.host.setLoading(true);
        } else if (action instanceof TypedRule) {
            TypedRule _action = (TypedRule) action;

            ScreenEvent event = _action.kind;
            this.analytics.trackOnBoardingAction(this.sessionId, this.screenName, event, null);
            this.host.notifyResult(event, null);

        } else if (action instanceof CountedRule) {
            CountedRule _action = (CountedRule) action;
            final String text2 = this.host.getString(_action.count);
            final String text1 = this.host.getString(_action.limit);

            this.host.setLoading(true);
            TextPairListener callback = new TextPairListener(this, _action);

            this.socialLogin.startSocialLogin(this.activity, text2, text1, callback);
        } else if (action instanceof ChildrenRule) {
            ChildrenRule _action = (ChildrenRule) action;
            this.host.setLoading(true);
            AppleListener callback = new AppleListener(this, _action);
            this.socialLogin.startRegistration(this.activity, provider3, callback);
        } else if (action instanceof NestedRule) {
            NestedRule _action = (NestedRule) action;
            this.host.setLoading(true);
            FacebookListener callback = new FacebookListener(this, _action);
            this.socialLogin.startRegistration(this.activity, provider2, callback);
        } else if (action instanceof CompositeRule) {
            CompositeRule _action = (CompositeRule) action;
            this.host.setLoading(true);
            GoogleListener callback = new GoogleListener(this, _action);
            this.socialLogin.startRegistration(this.activity, provider1, callback);
        } else if (action instanceof TaggedRule) {
            TaggedRule _action = (TaggedRule) action;

            this.analytics.trackSkipped(this.sessionId, this.screenName, _action.tag);
            CustomScreenActivity.launch(this.activity, _action.tag, sessionId, returnKey);
        } else if (action instanceof GroupedRule) {
            GroupedRule _action = (GroupedRule) action;

            this.host.setLoading(true);
            ScreenShowListener callback = new ScreenShowListener(this, _action);

            this.navigator.onProviderSelected(callback);
        } else if (action instanceof TaggedGroupRule) {
            TaggedGroupRule _action = (TaggedGroupRule) action;

            final String url = _action.name;
            this.analytics.trackError(this.sessionId, this.screenName, url);
            this.host.onLinkOpened(url);

            // Picks the child whose filter matches with the highest primary score, then the
            // highest secondary score; remaining ties go to the earliest child in the list.
            RuleCounter counter = (RuleCounter) this.actionSelector;
            List<Rule> children = _action.children;
            List<Rule> matching = new ArrayList<>();
            // Only children whose filter the evaluator accepts go into matching, and the list
            // keeps their order from children.
            for (Rule child : children) {
                Filter filter = child.getFilter();
                if (((FilterEvaluator) counter.visitor).matches(filter)) {
                    matching.add(child);
                }
            }
            Rule selected = null;
            if (!matching.isEmpty()) {
                List<Rule> bestPrimary = new ArrayList<>();
                // Starting at 0 means a child scoring 0 still joins the tie, while a negative
                // score is never kept. Example: scores 2, 0, 2 give bestPrimary of the first and
                // third child with bestPrimaryScore 2.
                int bestPrimaryScore = 0;
                for (Rule child : matching) {
                    int score = counter.countSpecific(child.getFilter());
                    if (score == bestPrimaryScore) {
                        bestPrimary.add(child);
                    } else if (score > bestPrimaryScore) {
                        bestPrimary.clear();
                        bestPrimary.add(child);
                        bestPrimaryScore = score;
                    }
                }
                if (bestPrimary.size() == 1) {
                    selected = bestPrimary.get(0);
                } else if (!bestPrimary.isEmpty()) {
                    List<Rule> bestSecondary = new ArrayList<>();
                    // Same rule as the primary pass but with countAny, applied only to the primary
                    // ties.
                    int bestSecondaryScore = 0;
                    for (Rule child : bestPrimary) {
                        int score = counter.countAny(child.getFilter());
                        if (score == bestSecondaryScore) {
                            bestSecondary.add(child);
                        } else if (score > bestSecondaryScore) {
                            bestSecondary.clear();
                            bestSecondary.add(child);
                            bestSecondaryScore = score;
                        }
                    }
                    if (bestSecondary.size() == 1) {
                        selected = bestSecondary.get(0);
                    } else if (!bestSecondary.isEmpty()) {
                        // Scanning the original list returns the earliest tied child in children
                        // order; contains compares with equals.
                        for (Rule child : children) {
                            if (bestSecondary.contains(child)) {
                                selected = child;
                                break;
                            }
                        }
                    }
                }
            }
            // With no match, or only negative scores, the action ends here. The selected child can
            // be of any rule type, including another TaggedGroupRule, which selects again
            // recursively.
            if (selected != null) {
                this.apply(selected);
            }
        } else if (action instanceof RangeRule) {
            // minValue and maxValue are resolved into text, while stepSize is used as a view id
            // rather than a size.
            RangeRule _action = (RangeRule) action;
            final String minValue = this.host.getString(_action.minValue);
            final String maxValue = this.host.getString(_action.maxValue);
            final int textViewId = _action.stepSize;

            // findViewById returns null when no view has the id, which makes isChecked throw; a
            // view that is not a CheckBox fails the assignment with ClassCastException.
            CheckBox slider2View = this.rootView.findViewById(textViewId);
            boolean slider2Value = slider2View.isChecked();
            // enabled inverts the box state. Example: checked true with enabled true passes false
            // to startPurchase.
            if (_action.enabled) {
                slider2Value = !slider2Value;
            }
            this.host.setLoading(true);
            CheckboxTextListener callback = new CheckboxTextListener(this, _action);
            this.socialLogin.startPurchase(this.activity, minValue, maxValue, slider2Value, callback);
        }
        else if (action instanceof FlagRule) {
            // count is a CheckBox id and flag inverts its state; the result goes to the Apple
            // onboarding login.
            FlagRule _action = (FlagRule) action;
            // Loading is set before the CheckBox is read here, so a missing view throws after
            // loading is already true.
            this.host.setLoading(true);

            final int tagId = _action.count;
            CheckBox tagView = this.rootView.findViewById(tagId);
            boolean tag = tagView.isChecked();
            if (_action.flag) {
                tag = !tag;
            }
            AppleCheckboxListener callback = new AppleCheckboxListener(this, _action);
            this.socialLogin.startOnboardingLogin(this.activity, provider3, tag, callback);
        } else if (action instanceof ToggleRule) {
            // Same as the FlagRule branch, but with the Facebook provider and
            // FacebookCheckboxListener.
            ToggleRule _action = (ToggleRule) action;
            this.host.setLoading(true);

            final int subtextViewId = _action.count;
            CheckBox subtextView = this.rootView.findViewById(subtextViewId);
            boolean subtext = subtextView.isChecked();
            if (_action.flag) {
                subtext = !subtext;
            }
            FacebookCheckboxListener callback = new FacebookCheckboxListener(this, _action);
            this.socialLogin.startOnboardingLogin(this.activity, provider2, subtext, callback);
        } else if (action instanceof SwitchRule) {
            // Same as the FlagRule branch, but with the Google provider and
            // GoogleCheckboxListener.
            SwitchRule _action = (SwitchRule) action;
            this.host.setLoading(true);

            final int viewId = _action.count;
            CheckBox view = this.rootView.findViewById(viewId);
            boolean value = view.isChecked();
            if (_action.flag) {
                value = !value;
            }
            GoogleCheckboxListener callback = new GoogleCheckboxListener(this, _action);
            this.socialLogin.startOnboardingLogin(this.activity, provider1, value, callback);
        } else if (action instanceof LimitRule) {
            // Here count is resolved to text and limit is the CheckBox id, the reverse of how
            // CountedRule uses these names.
            LimitRule _action = (LimitRule) action;

            final String text3 = this.host.getString(_action.count);
            final int subtext2ViewId = _action.limit;
            CheckBox subtext2View = this.rootView.findViewById(subtext2ViewId);
            boolean subtext2Value = subtext2View.isChecked();
            if (_action.flag) {
                subtext2Value = !subtext2Value;
            }
            this.host.setLoading(true);
            TextCheckboxListener callback = new TextCheckboxListener(this, _action);
            // Only one text is available, so null is passed as the second text argument.
            this.socialLogin.startPurchase(this.activity, text3, null, subtext2Value, callback);
        } else if (action instanceof DefaultRule) {
            // Synchronous exit: the failure is tracked and returnKey is recorded in the seen set
            // before the host is notified.
            DefaultRule _action = (DefaultRule) action;

            this.analytics.trackRegisterFailed(this.sessionId, this.screenName);
            this.trackingStore.seen.add(this.returnKey);
            this.host.notifyResult(ScreenEvent.RETURN_TO_APP_BUTTON_CLICKED, null);

        } else {
            // Reached only for a rule type that none of the branches above handles.
            String className = action.getClass().getName();
            throw new IllegalStateException("No supported action to apply. ClassName: " + className);
        }
    }
}
