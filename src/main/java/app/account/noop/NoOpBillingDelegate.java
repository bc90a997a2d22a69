/*
 * Stubs LoginFlowListener: showLoginFlow only requires activity and sku to be non-null and
 * otherwise returns without calling the failure listener, while onProviderSelected ignores its
 * listener.
 */
package app.account.noop;

import android.app.Activity;

import app.onboarding2.LoginFlowListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBillingDelegate implements LoginFlowListener {
   public void showLoginFlow(Activity activity, String str, FailureListener failureListener) {
      if (activity == null) {
         Intrinsics.checkNotNullParameter(null, "activity");
         throw null;
      } else if (str != null) {
      } else {
         Intrinsics.checkNotNullParameter(null, "sku");
         throw null;
      }
   }

   public void onProviderSelected(SuccessListener successListener) {
   }
}
