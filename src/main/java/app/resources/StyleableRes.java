/*
 * Exposes each dynamic-screen view's attribute array, and the index of each of its attributes,
 * under this class's names, all copied from the generated R so view code can read XML attributes
 * without naming R directly.
 */
package app.resources;

import com.approver.wallpaper.R;

/**
 * Attribute arrays and indices of the dynamic-screen views, from the generated R
 * (res/values/attrs_dynamic_screen.xml).
 */
public final class StyleableRes {

    /**
     * The private constructor prevents instances; the class holds only static constants.
     */
    private StyleableRes() {
    }

    /**
     * Each int[] is meant for Context.obtainStyledAttributes, and each constant named after an
     * array plus an attribute is a position inside the TypedArray it returns, read with getters
     * such as getBoolean or getString.
     */
    public static final int[] SolleVikBooleanFilterValueView = R.styleable.SolleVikBooleanFilterValueView;
    public static final int SolleVikBooleanFilterValueView_ds_key = R.styleable.SolleVikBooleanFilterValueView_ds_key;
    public static final int SolleVikBooleanFilterValueView_ds_value = R.styleable.SolleVikBooleanFilterValueView_ds_value;

    /**
     * Five attributes belong to this array, and their indices are valid only against a TypedArray
     * obtained with it.
     */
    public static final int[] SolleVikBounceFrameLayout = R.styleable.SolleVikBounceFrameLayout;
    public static final int SolleVikBounceFrameLayout_ds_bounceFrameLayoutBounceRepetition = R.styleable.SolleVikBounceFrameLayout_ds_bounceFrameLayoutBounceRepetition;
    public static final int SolleVikBounceFrameLayout_ds_bounceFrameLayoutGrowDurationMillis = R.styleable.SolleVikBounceFrameLayout_ds_bounceFrameLayoutGrowDurationMillis;
    public static final int SolleVikBounceFrameLayout_ds_bounceFrameLayoutOffsetDurationMillis = R.styleable.SolleVikBounceFrameLayout_ds_bounceFrameLayoutOffsetDurationMillis;
    public static final int SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent1 = R.styleable.SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent1;
    public static final int SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent2 = R.styleable.SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent2;

    public static final int[] SolleVikBuyActionView = R.styleable.SolleVikBuyActionView;
    public static final int SolleVikBuyActionView_ds_buyActionSku = R.styleable.SolleVikBuyActionView_ds_buyActionSku;
    /**
     * ds_target is part of many arrays, and each array has its own index constant for it, so
     * SolleVikBuyActionView_ds_target must not be used with a TypedArray obtained from
     * SolleVikCloseActionView or any other array.
     */
    public static final int SolleVikBuyActionView_ds_target = R.styleable.SolleVikBuyActionView_ds_target;

    public static final int[] SolleVikCloseActionView = R.styleable.SolleVikCloseActionView;
    public static final int SolleVikCloseActionView_ds_target = R.styleable.SolleVikCloseActionView_ds_target;

    /**
     * This array and SolleVikCornerView below have parallel attribute sets with different names,
     * and their indices are not interchangeable.
     */
    public static final int[] SolleVikCornerTextView = R.styleable.SolleVikCornerTextView;
    public static final int SolleVikCornerTextView_ds_cornerTextViewAll = R.styleable.SolleVikCornerTextView_ds_cornerTextViewAll;
    public static final int SolleVikCornerTextView_ds_cornerTextViewBackgroundColor = R.styleable.SolleVikCornerTextView_ds_cornerTextViewBackgroundColor;
    public static final int SolleVikCornerTextView_ds_cornerTextViewBottomLeft = R.styleable.SolleVikCornerTextView_ds_cornerTextViewBottomLeft;
    public static final int SolleVikCornerTextView_ds_cornerTextViewBottomRight = R.styleable.SolleVikCornerTextView_ds_cornerTextViewBottomRight;
    public static final int SolleVikCornerTextView_ds_cornerTextViewTopLeft = R.styleable.SolleVikCornerTextView_ds_cornerTextViewTopLeft;
    public static final int SolleVikCornerTextView_ds_cornerTextViewTopRight = R.styleable.SolleVikCornerTextView_ds_cornerTextViewTopRight;

    public static final int[] SolleVikCornerView = R.styleable.SolleVikCornerView;
    public static final int SolleVikCornerView_ds_cornerViewAll = R.styleable.SolleVikCornerView_ds_cornerViewAll;
    public static final int SolleVikCornerView_ds_cornerViewBackgroundColor = R.styleable.SolleVikCornerView_ds_cornerViewBackgroundColor;
    public static final int SolleVikCornerView_ds_cornerViewBottomLeft = R.styleable.SolleVikCornerView_ds_cornerViewBottomLeft;
    public static final int SolleVikCornerView_ds_cornerViewBottomRight = R.styleable.SolleVikCornerView_ds_cornerViewBottomRight;
    public static final int SolleVikCornerView_ds_cornerViewTopLeft = R.styleable.SolleVikCornerView_ds_cornerViewTopLeft;
    public static final int SolleVikCornerView_ds_cornerViewTopRight = R.styleable.SolleVikCornerView_ds_cornerViewTopRight;

    public static final int[] SolleVikFadeOnScrollActionView = R.styleable.SolleVikFadeOnScrollActionView;
    public static final int SolleVikFadeOnScrollActionView_ds_target = R.styleable.SolleVikFadeOnScrollActionView_ds_target;

    public static final int[] SolleVikHideActionView = R.styleable.SolleVikHideActionView;
    public static final int SolleVikHideActionView_ds_target = R.styleable.SolleVikHideActionView_ds_target;

    public static final int[] SolleVikInjectBillingTextActionView = R.styleable.SolleVikInjectBillingTextActionView;
    public static final int SolleVikInjectBillingTextActionView_ds_injectBillingTextSku = R.styleable.SolleVikInjectBillingTextActionView_ds_injectBillingTextSku;
    public static final int SolleVikInjectBillingTextActionView_ds_target = R.styleable.SolleVikInjectBillingTextActionView_ds_target;

    /**
     * Every action array repeats the same pattern: one array constant, the ds_target index, and
     * then any indices for its own extra attributes.
     */
    public static final int[] SolleVikLoginActionView = R.styleable.SolleVikLoginActionView;
    public static final int SolleVikLoginActionView_ds_loginActionEmail = R.styleable.SolleVikLoginActionView_ds_loginActionEmail;
    public static final int SolleVikLoginActionView_ds_loginActionPassword = R.styleable.SolleVikLoginActionView_ds_loginActionPassword;
    public static final int SolleVikLoginActionView_ds_target = R.styleable.SolleVikLoginActionView_ds_target;

    public static final int[] SolleVikLoginAppleActionView = R.styleable.SolleVikLoginAppleActionView;
    public static final int SolleVikLoginAppleActionView_ds_target = R.styleable.SolleVikLoginAppleActionView_ds_target;

    public static final int[] SolleVikLoginFacebookActionView = R.styleable.SolleVikLoginFacebookActionView;
    public static final int SolleVikLoginFacebookActionView_ds_target = R.styleable.SolleVikLoginFacebookActionView_ds_target;

    public static final int[] SolleVikLoginGoogleActionView = R.styleable.SolleVikLoginGoogleActionView;
    public static final int SolleVikLoginGoogleActionView_ds_target = R.styleable.SolleVikLoginGoogleActionView_ds_target;

    public static final int[] SolleVikNavigateActionView = R.styleable.SolleVikNavigateActionView;
    public static final int SolleVikNavigateActionView_ds_navigateActionScreenName = R.styleable.SolleVikNavigateActionView_ds_navigateActionScreenName;
    public static final int SolleVikNavigateActionView_ds_target = R.styleable.SolleVikNavigateActionView_ds_target;

    public static final int[] SolleVikNextStepActionView = R.styleable.SolleVikNextStepActionView;
    public static final int SolleVikNextStepActionView_ds_target = R.styleable.SolleVikNextStepActionView_ds_target;

    public static final int[] SolleVikOfferPremiumPassActionView = R.styleable.SolleVikOfferPremiumPassActionView;
    public static final int SolleVikOfferPremiumPassActionView_ds_target = R.styleable.SolleVikOfferPremiumPassActionView_ds_target;

    public static final int[] SolleVikOpenUrlActionView = R.styleable.SolleVikOpenUrlActionView;
    public static final int SolleVikOpenUrlActionView_ds_openUrlActionUrl = R.styleable.SolleVikOpenUrlActionView_ds_openUrlActionUrl;
    public static final int SolleVikOpenUrlActionView_ds_target = R.styleable.SolleVikOpenUrlActionView_ds_target;

    public static final int[] SolleVikReadVideoActionView = R.styleable.SolleVikReadVideoActionView;
    public static final int SolleVikReadVideoActionView_ds_target = R.styleable.SolleVikReadVideoActionView_ds_target;

    public static final int[] SolleVikRegisterActionView = R.styleable.SolleVikRegisterActionView;
    public static final int SolleVikRegisterActionView_ds_registerActionEmail = R.styleable.SolleVikRegisterActionView_ds_registerActionEmail;
    public static final int SolleVikRegisterActionView_ds_registerActionPassword = R.styleable.SolleVikRegisterActionView_ds_registerActionPassword;
    public static final int SolleVikRegisterActionView_ds_target = R.styleable.SolleVikRegisterActionView_ds_target;
    /**
     * The two terms acceptance checkbox attributes recur in all five register arrays, each time
     * with that array's own index.
     */
    public static final int SolleVikRegisterActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse;

    public static final int[] SolleVikRegisterAppleActionView = R.styleable.SolleVikRegisterAppleActionView;
    public static final int SolleVikRegisterAppleActionView_ds_target = R.styleable.SolleVikRegisterAppleActionView_ds_target;
    public static final int SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckboxInverse;

    public static final int[] SolleVikRegisterFacebookActionView = R.styleable.SolleVikRegisterFacebookActionView;
    public static final int SolleVikRegisterFacebookActionView_ds_target = R.styleable.SolleVikRegisterFacebookActionView_ds_target;
    public static final int SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse;

    public static final int[] SolleVikRegisterGoogleActionView = R.styleable.SolleVikRegisterGoogleActionView;
    public static final int SolleVikRegisterGoogleActionView_ds_target = R.styleable.SolleVikRegisterGoogleActionView_ds_target;
    public static final int SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckboxInverse;

    public static final int[] SolleVikRegisterWithoutPasswordActionView = R.styleable.SolleVikRegisterWithoutPasswordActionView;
    /**
     * This array has an email attribute but no password attribute, unlike
     * SolleVikRegisterActionView above.
     */
    public static final int SolleVikRegisterWithoutPasswordActionView_ds_registerWithoutPasswordActionEmail = R.styleable.SolleVikRegisterWithoutPasswordActionView_ds_registerWithoutPasswordActionEmail;
    public static final int SolleVikRegisterWithoutPasswordActionView_ds_target = R.styleable.SolleVikRegisterWithoutPasswordActionView_ds_target;
    public static final int SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckboxInverse;

    public static final int[] SolleVikReturnToAppActionView = R.styleable.SolleVikReturnToAppActionView;
    public static final int SolleVikReturnToAppActionView_ds_target = R.styleable.SolleVikReturnToAppActionView_ds_target;

    public static final int[] SolleVikShowActionView = R.styleable.SolleVikShowActionView;
    public static final int SolleVikShowActionView_ds_target = R.styleable.SolleVikShowActionView_ds_target;

    /**
     * Six attributes belong to this array; as with every array here, read them only from a
     * TypedArray obtained with this array.
     */
    public static final int[] SolleVikVideoReaderView = R.styleable.SolleVikVideoReaderView;
    public static final int SolleVikVideoReaderView_ds_videoReaderRatioHeight = R.styleable.SolleVikVideoReaderView_ds_videoReaderRatioHeight;
    public static final int SolleVikVideoReaderView_ds_videoReaderRatioWidth = R.styleable.SolleVikVideoReaderView_ds_videoReaderRatioWidth;
    public static final int SolleVikVideoReaderView_ds_videoReaderRatioWidthReference = R.styleable.SolleVikVideoReaderView_ds_videoReaderRatioWidthReference;
    public static final int SolleVikVideoReaderView_ds_videoReaderSrcId = R.styleable.SolleVikVideoReaderView_ds_videoReaderSrcId;
    public static final int SolleVikVideoReaderView_ds_videoReaderSrcPlaceholder = R.styleable.SolleVikVideoReaderView_ds_videoReaderSrcPlaceholder;
    public static final int SolleVikVideoReaderView_ds_videoReaderSrcUri = R.styleable.SolleVikVideoReaderView_ds_videoReaderSrcUri;
}
