/*
 * Wires the views of a screen to rule objects. apply checks a rule's runtime type and, for most
 * types, finds the view whose id is held in the rule's priority field under rootView. It then
 * attaches a click listener built from this presenter and the rule. When clicked, those listeners
 * read the presenter's shared fields, report through billingManager and pass the rule on to
 * solleVikProvider. Other rule types fill product placeholders into a text view, hand a video view
 * to viewCallbacks, route a back-button target to viewCallbacks or do nothing, and unknown types
 * are rejected with an exception.
 */
package g.a.a.a.e.j.binding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;
import com.vendor.android.sdk.sollevik.R;
import sollevik.action.ActionApplier;
import app.screen.rules.BasicRule;
import app.screen.rules.ChildrenRule;
import app.screen.rules.CompositeRule;
import app.screen.rules.CountedRule;
import app.screen.rules.DefaultRule;
import app.screen.rules.FallbackRule;
import app.screen.rules.FlagRule;
import app.screen.rules.GroupRule;
import app.screen.rules.GroupedRule;
import app.screen.rules.LabelledRule;
import app.screen.rules.LimitRule;
import app.screen.rules.NestedRule;
import app.screen.rules.PriorityRule;
import app.screen.rules.RangeRule;
import app.screen.rules.Rule;
import app.screen.rules.SwitchRule;
import app.screen.rules.TaggedGroupRule;
import app.screen.rules.TaggedRule;
import app.screen.rules.ToggleRule;
import app.screen.rules.TypedRule;
import app.onboarding2.InAppProduct;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.SubscriptionInAppProduct;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the views of a dynamic screen to its actions.
 */
public class SolleVikPresenter implements ActionApplier {
    /**
     * Passed along with each purchase-start report made by the buy listener.
     */
    public final Activity activity;
    /** Applies the actions once their views are clicked. */
    public final ActionApplier solleVikProvider;
    /**
     * Host hooks, called synchronously during apply, not on click: they receive rules that target
     * the back button and the video view found for a video rule.
     */
    public final ViewCallbacks viewCallbacks;
    /**
     * Analytics sink; each listener reports to it before forwarding its rule.
     */
    public final OnboardingAnalytics billingManager;
    /**
     * Root of every view lookup; each view id taken from a rule's priority is searched for under
     * it.
     */
    public final ViewGroup rootView;
    /**
     * Used to look up products by sku when a buy target is clicked and when price text is filled
     * in.
     */
    public final ProductLookup productLookup;
    /**
     * The app key and the screen id below are sent with every analytics report the listeners make.
     */
    public final String appKey;
    public final String screenId;

    /**
     * Returns null when no product matches the sku; both callers check for that null, the buy
     * listener by throwing and the text branch by leaving the text as it is.
     */
    public interface ProductLookup {
        InAppProduct findProduct(CharSequence sku);
    }

    public interface ViewCallbacks {
        void showVideo(SolleVikVideoReaderView videoView);

        void handleBackAction(Rule action);
    }

    public SolleVikPresenter(Activity activity,
                                  ActionApplier solleVikProvider,
                                  ViewCallbacks viewCallbacks,
                                  OnboardingAnalytics billingManager,
                                  ViewGroup rootView,
                                  ProductLookup productLookup,
                                  String appKey,
                                  String screenId) {
        // Every argument is checked before any field is set, so a null argument fails at
        // construction instead of at a later click.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(solleVikProvider);
        Intrinsics.checkNotNull(viewCallbacks);
        Intrinsics.checkNotNull(billingManager);
        Intrinsics.checkNotNull(rootView);
        Intrinsics.checkNotNull(productLookup);
        Intrinsics.checkNotNull(appKey);
        Intrinsics.checkNotNull(screenId);
        this.activity = activity;
        this.solleVikProvider = solleVikProvider;
        this.viewCallbacks = viewCallbacks;
        this.billingManager = billingManager;
        this.rootView = rootView;
        this.productLookup = productLookup;
        this.appKey = appKey;
        this.screenId = screenId;
    }

    /**
     * Binds one rule. The instanceof chain is tested top to bottom and the first matching type
     * wins, so if one rule type extends another, reordering branches changes the binding it gets.
     */
    @Override
    public void apply(Rule actionIn) {
        if (actionIn instanceof GroupRule) {
            GroupRule action = (GroupRule) actionIn;
            int priority = action.priority;
            // The rule's priority doubles as the target view id; a buy rule aimed at the back
            // button id is rejected with an exception rather than bound.
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("BuyAction should not target back button");
            }
            // findViewById returns null when no view under rootView has this id, and setting the
            // listener then throws NullPointerException; the same holds in every click-binding
            // branch below.
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new BuyClickListener(this, action));
        } else if (actionIn instanceof TypedRule) {
            TypedRule action = (TypedRule) actionIn;
            int priority = action.priority;
            // Close rules aimed at the back button get no listener and go to the host's back
            // handling, so neither the listener's report nor its kind change happens for them.
            if (priority == R.id.ds_back_button_id) {
                viewCallbacks.handleBackAction(action);
            } else {
                View viewToClickListen = rootView.findViewById(priority);
                viewToClickListen.setOnClickListener(new CloseButtonClickListener(this, action));
            }
        } else if (actionIn instanceof FallbackRule) {
            // nothing to bind for this action
        } else if (actionIn instanceof LabelledRule) {
            LabelledRule action = (LabelledRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("InjectBillingTextAction should not target back button");
            }
            // The label serves as the sku whose product fills the placeholders, and the target
            // must be a TextView or the cast below throws ClassCastException.
            String sku = action.label;
            TextView viewToInputTextOn = (TextView) rootView.findViewById(priority);
            // The view's current text is the template; when no product is found, it is written
            // back unchanged.
            String replacementText = viewToInputTextOn.getText().toString();
            InAppProduct inAppProduct = productLookup.findProduct(sku);
            // With a product found, [IAP_PRICE] and [SUBSCRIPTION_PERIOD] always become ---, while
            // [NB_DAYS_FREE_TRIAL] becomes 0 for a subscription product and --- otherwise.
            if (inAppProduct != null) {
                String freeTrialDays = "---";
                String subscriptionPeriod;
                if (inAppProduct instanceof SubscriptionInAppProduct) {
                    freeTrialDays = String.valueOf(0);
                    subscriptionPeriod = "---";
                } else {
                    subscriptionPeriod = "---";
                }
                // For example, "[NB_DAYS_FREE_TRIAL] days free, then [IAP_PRICE]" with a
                // subscription product becomes "0 days free, then ---"; replace swaps every
                // occurrence of each token, and text without tokens passes through as it is.
                replacementText = replacementText.replace("[IAP_PRICE]", "---")
                        .replace("[NB_DAYS_FREE_TRIAL]", freeTrialDays)
                        .replace("[SUBSCRIPTION_PERIOD]", subscriptionPeriod);
            }
            // setText runs even when nothing was replaced, writing the view's own text back into
            // it.
            viewToInputTextOn.setText(replacementText);
        } else if (actionIn instanceof CountedRule) {
            CountedRule action = (CountedRule) actionIn;
            int priority = action.priority;
            // The four login branches differ only in the listener they attach, and each rejects
            // the back button id.
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new LoginClickListener(this, action));
        } else if (actionIn instanceof ChildrenRule) {
            ChildrenRule action = (ChildrenRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new LoginAppleClickListener(this, action));
        } else if (actionIn instanceof NestedRule) {
            NestedRule action = (NestedRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new LoginFacebookClickListener(this, action));
        } else if (actionIn instanceof CompositeRule) {
            CompositeRule action = (CompositeRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new LoginGoogleClickListener(this, action));
        } else if (actionIn instanceof TaggedRule) {
            TaggedRule action = (TaggedRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                // Event rules aimed at the back button go to the host instead of getting a
                // listener, as close and dismiss rules do.
                viewCallbacks.handleBackAction(action);
            } else {
                View viewToClickListen = rootView.findViewById(priority);
                viewToClickListen.setOnClickListener(new SendEventClickListener(this, action));
            }
        } else if (actionIn instanceof GroupedRule) {
            GroupedRule action = (GroupedRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("OfferPremiumPassAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new OfferPremiumPassClickListener(this, action));
        } else if (actionIn instanceof TaggedGroupRule) {
            TaggedGroupRule action = (TaggedGroupRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("OpenUrlAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new OpenUrlClickListener(this, action));
        } else if (actionIn instanceof PriorityRule) {
            // nothing to bind for this action
        } else if (actionIn instanceof BasicRule) {
            BasicRule action = (BasicRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("ReadVideoAction should not target back button");
            }
            // Precondition: the target must be a SolleVikVideoReaderView. The view is handed
            // to the host and no click listener is set.
            SolleVikVideoReaderView videoView = (SolleVikVideoReaderView) rootView.findViewById(priority);
            viewCallbacks.showVideo(videoView);
        } else if (actionIn instanceof RangeRule) {
            RangeRule action = (RangeRule) actionIn;
            int priority = action.priority;
            // The register and register-without-password branches attach listeners that make the
            // same trackClose report; only the listener class differs.
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("RegisterAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new RegisterClickListener(this, action));
        } else if (actionIn instanceof FlagRule) {
            FlagRule action = (FlagRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("RegisterAppleAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new RegisterAppleClickListener(this, action));
        } else if (actionIn instanceof ToggleRule) {
            ToggleRule action = (ToggleRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("RegisterFacebookAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new RegisterFacebookClickListener(this, action));
        } else if (actionIn instanceof SwitchRule) {
            SwitchRule action = (SwitchRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("RegisterGoogleAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new RegisterGoogleClickListener(this, action));
        } else if (actionIn instanceof LimitRule) {
            LimitRule action = (LimitRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                throw new IllegalStateException("RegisterWithoutPasswordAction should not target back button");
            }
            View viewToClickListen = rootView.findViewById(priority);
            viewToClickListen.setOnClickListener(new RegisterWithoutPasswordClickListener(this, action));
        } else if (actionIn instanceof DefaultRule) {
            DefaultRule action = (DefaultRule) actionIn;
            int priority = action.priority;
            if (priority == R.id.ds_back_button_id) {
                // Dismiss rules on the back button id go to the host's back handling, so no
                // trackScreenClosed report is made for them.
                viewCallbacks.handleBackAction(action);
            } else {
                View viewToClickListen = rootView.findViewById(priority);
                viewToClickListen.setOnClickListener(new DismissClickListener(this, action));
            }
        } else {
            // Any rule type not matched above ends here, and the class name in the message shows
            // which one; a null rule also reaches this line and then fails with
            // NullPointerException on getClass.
            throw new IllegalStateException("No supported action to apply. ClassName: " + actionIn.getClass().getName());
        }
    }
}
