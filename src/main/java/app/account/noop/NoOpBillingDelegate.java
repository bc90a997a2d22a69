package app.account.noop;

import android.app.Activity;

import app.onboarding2.LoginFlowListener;

import m.x.c.h;

/**
 * Login flow that does nothing beyond rejecting a null activity or sku; onProviderSelected ignores
 * its listener.
 */
public final class NoOpBillingDelegate implements LoginFlowListener {
   public void showLoginFlow(Activity activity, String str, FailureListener failureListener) {
      if (activity == null) {
         h.f("activity");
         throw null;
      } else if (str != null) {
      } else {
         h.f("sku");
         throw null;
      }
   }

   public void onProviderSelected(SuccessListener successListener) {
   }
}
