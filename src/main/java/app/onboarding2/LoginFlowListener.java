/*
 * Callback contract for showing a login flow in a host activity and for reporting provider
 * selection. Its success and failure listener types declare no methods.
 */
package app.onboarding2;

import android.app.Activity;

public interface LoginFlowListener {

    void showLoginFlow(Activity hostActivity, String productId, FailureListener failureListener);

    void onProviderSelected(SuccessListener successListener);

    interface SuccessListener {
    }

    interface FailureListener {
    }
}
