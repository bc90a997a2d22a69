/*
 * Creates one shared instance of each binder it names, holds them in static final fields, and
 * registers them all in the binders list when the class loads. The list starts with the generic
 * View binder and the widget binders of this package, then the attribute handlers from other
 * packages, then the action handlers, and ends with the boolean filter handler. A caller can walk
 * binders in list order, asking accepts whether a binder takes a view before calling
 * applyAttribute.
 */
package app.view.attr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sollevik.action.BuyActionAttrHandler;
import app.sollevik.action.CloseActionAttrHandler;
import app.sollevik.action.FadeOnScrollActionAttrHandler;
import app.sollevik.action.HideActionAttrHandler;
import app.sollevik.action.InjectBillingTextActionAttrHandler;
import app.sollevik.action.LoginActionAttrHandler;
import app.sollevik.action.LoginAppleActionAttrHandler;
import app.sollevik.action.LoginFacebookActionAttrHandler;
import app.sollevik.action.LoginGoogleActionAttrHandler;
import app.sollevik.action.NavigateActionAttrHandler;
import app.sollevik.action.NextStepActionAttrHandler;
import app.sollevik.action.OfferPremiumPassActionAttrHandler;
import app.sollevik.action.OpenUrlActionAttributeHandler;
import app.sollevik.action.ReadVideoActionAttributeHandler;
import app.sollevik.action.RegisterActionAttributeHandler;
import app.sollevik.action.RegisterAppleActionAttributeHandler;
import app.sollevik.action.RegisterFacebookActionAttributeHandler;
import app.sollevik.action.RegisterGoogleActionAttributeHandler;
import app.sollevik.action.RegisterWithoutPasswordActionAttributeHandler;
import app.sollevik.action.ReturnToAppActionAttributeHandler;
import app.sollevik.action.ShowActionAttributeHandler;
import app.sollevik.attribute.BooleanFilterValueAttrHandler;
import app.sollevik.attribute.BounceFrameLayoutAttrHandler;
import app.sollevik.attribute.CornerTextViewAttrHandler;
import app.sollevik.attribute.CornerViewAttrHandler;
import app.sollevik.attribute.OnBoardingStepIndicatorAttrHandler;
import app.sollevik.attribute.VideoReaderAttrHandler;

/**
 * Holds only static state; each binder is created once and shared by every caller, so a binder
 * must not keep per-view state between calls.
 */
public final class AttributeBinders {

    /**
     * Every field uses the raw AttributeBinder type, so applyAttribute takes any View and calls
     * compile with unchecked warnings instead of binding T to a specific view class.
     */
    public static final AttributeBinder textViewBinder = new VideoReaderAttrHandler();
    public static final AttributeBinder compoundButtonBinder = new CornerTextViewAttrHandler();
    public static final AttributeBinder checkBoxBinder = new CornerViewAttrHandler();
    public static final AttributeBinder spinnerBinder = new OnBoardingStepIndicatorAttrHandler();
    public static final AttributeBinder buttonBinder = new BounceFrameLayoutAttrHandler();

    /**
     * One shared handler per action kind, registered in this same order in the action block of the
     * list below.
     */
    public static final AttributeBinder buyActionBinder = new BuyActionAttrHandler();
    public static final AttributeBinder closeActionBinder = new CloseActionAttrHandler();
    public static final AttributeBinder fadeOnScrollActionBinder = new FadeOnScrollActionAttrHandler();
    public static final AttributeBinder hideActionBinder = new HideActionAttrHandler();
    public static final AttributeBinder injectBillingTextActionBinder = new InjectBillingTextActionAttrHandler();
    public static final AttributeBinder loginActionBinder = new LoginActionAttrHandler();
    public static final AttributeBinder loginAppleActionBinder = new LoginAppleActionAttrHandler();
    public static final AttributeBinder loginFacebookActionBinder = new LoginFacebookActionAttrHandler();
    public static final AttributeBinder loginGoogleActionBinder = new LoginGoogleActionAttrHandler();
    public static final AttributeBinder navigateActionBinder = new NavigateActionAttrHandler();
    public static final AttributeBinder nextStepActionBinder = new NextStepActionAttrHandler();
    public static final AttributeBinder offerPremiumPassActionBinder = new OfferPremiumPassActionAttrHandler();
    public static final AttributeBinder openUrlActionBinder = new OpenUrlActionAttributeHandler();
    public static final AttributeBinder readVideoActionBinder = new ReadVideoActionAttributeHandler();
    public static final AttributeBinder registerActionBinder = new RegisterActionAttributeHandler();
    public static final AttributeBinder registerAppleActionBinder = new RegisterAppleActionAttributeHandler();
    public static final AttributeBinder registerFacebookActionBinder = new RegisterFacebookActionAttributeHandler();
    public static final AttributeBinder registerGoogleActionBinder = new RegisterGoogleActionAttributeHandler();
    public static final AttributeBinder registerWithoutPasswordActionBinder = new RegisterWithoutPasswordActionAttributeHandler();
    public static final AttributeBinder returnToAppActionBinder = new ReturnToAppActionAttributeHandler();
    public static final AttributeBinder showActionBinder = new ShowActionAttributeHandler();

    /**
     * Registered last, after all the action handlers.
     */
    public static final AttributeBinder booleanFilterValueBinder = new BooleanFilterValueAttrHandler();

    /**
     * Binders defined in this package; ViewBinder accepts every view, and both the AppCompat and
     * plain image binders accept an AppCompatImageView, since it extends ImageView.
     */
    public static final AttributeBinder cardViewBinder = new CardViewBinder();
    public static final AttributeBinder textAttrBinder = new TextViewBinder();
    public static final AttributeBinder appCompatImageViewBinder = new AppCompatImageViewBinder();
    public static final AttributeBinder imageViewBinder = new ImageViewBinder();
    public static final AttributeBinder linearLayoutBinder = new LinearLayoutBinder();
    public static final AttributeBinder relativeLayoutBinder = new RelativeLayoutBinder();
    public static final AttributeBinder viewBinder = new ViewBinder();

    /**
     * Public and mutable: an ArrayList, so entries can be added or removed after load, unlike the
     * fixed-size view Arrays.asList returns.
     */
    public static List<AttributeBinder> binders = new ArrayList<>();

    static {
        // Static initialisers run in textual order, so this block must stay below the field
        // declarations; placed above them, the qualified reads would see unassigned fields and add
        // 34 nulls. addAll copies the 34 references, one per field, from the fixed-size
        // Arrays.asList view into the growable ArrayList. The order here is the scan order:
        // ViewBinder comes first, so a caller that stopped at the first accepting binder would
        // hand every view to ViewBinder, and the AppCompat image binder precedes the plain one.
        AttributeBinders.binders.addAll(Arrays.asList(

                AttributeBinders.viewBinder,
                AttributeBinders.cardViewBinder,
                AttributeBinders.textAttrBinder,
                AttributeBinders.appCompatImageViewBinder,
                AttributeBinders.imageViewBinder,
                AttributeBinders.linearLayoutBinder,
                AttributeBinders.relativeLayoutBinder,

                AttributeBinders.textViewBinder,
                AttributeBinders.compoundButtonBinder,
                AttributeBinders.checkBoxBinder,
                AttributeBinders.spinnerBinder,
                AttributeBinders.buttonBinder,

                // actions
                AttributeBinders.buyActionBinder,
                AttributeBinders.closeActionBinder,
                AttributeBinders.fadeOnScrollActionBinder,
                AttributeBinders.hideActionBinder,
                AttributeBinders.injectBillingTextActionBinder,
                AttributeBinders.loginActionBinder,
                AttributeBinders.loginAppleActionBinder,
                AttributeBinders.loginFacebookActionBinder,
                AttributeBinders.loginGoogleActionBinder,
                AttributeBinders.navigateActionBinder,
                AttributeBinders.nextStepActionBinder,
                AttributeBinders.offerPremiumPassActionBinder,
                AttributeBinders.openUrlActionBinder,
                AttributeBinders.readVideoActionBinder,
                AttributeBinders.registerActionBinder,
                AttributeBinders.registerAppleActionBinder,
                AttributeBinders.registerFacebookActionBinder,
                AttributeBinders.registerGoogleActionBinder,
                AttributeBinders.registerWithoutPasswordActionBinder,
                AttributeBinders.returnToAppActionBinder,
                AttributeBinders.showActionBinder,

                AttributeBinders.booleanFilterValueBinder
        ));
    }
}
