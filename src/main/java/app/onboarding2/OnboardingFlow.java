/*
 * Entry points into the onboarding flows, each launched from a host activity. Login and purchase
 * take a CompletionCallback plus a flag for closing on skip. Registration and social login take a
 * CancelCallback instead.
 */
package app.onboarding2;

import android.app.Activity;

public interface OnboardingFlow {

    void startOnboardingLogin(Activity hostActivity, LoginProvider loginProvider, boolean closeHostActivityOnSkipPressed,
                              CompletionCallback callback);

    void startRegistration(Activity hostActivity, LoginProvider loginProvider,
                                           CancelCallback callback);

    void startSocialLogin(Activity hostActivity, String productId, String screenName, CancelCallback callback);

    void startPurchase(Activity hostActivity, String productId, String screenName, boolean closeFlowOnSkipClick,
                       CompletionCallback callback);

    interface CancelCallback {
        void onCancelled();
    }

    interface CompletionCallback {
        void onCompleted();
    }

}
