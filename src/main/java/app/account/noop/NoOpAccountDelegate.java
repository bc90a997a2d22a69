/*
 * Implements OnboardingFlow with no account backend. Each entry point checks that its required
 * arguments are non-null, logs through the shared LoggerHolder instance that the operation is
 * unsupported, and then answers the caller's callback at once. The social-login and registration
 * methods report cancellation, and the purchase and onboarding-login methods report completion, so
 * a caller waiting on either callback is never left waiting. No state is kept between calls.
 */
package app.account.noop;

import android.app.Activity;

import app.onboarding2.LoginProvider;
import app.onboarding2.OnboardingFlow;

import event.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpAccountDelegate implements OnboardingFlow {
   public void startSocialLogin(Activity activity, String str, String str2, CancelCallback cancelCallback) {
      if (activity == null) {
         // A null argument makes the Kotlin intrinsic throw an exception that names the parameter,
         // so the throw null after it is never reached.
         Intrinsics.checkNotNullParameter(null, "activity");
         throw null;
      } else if (str == null) {
         Intrinsics.checkNotNullParameter(null, "email");
         throw null;
      } else if (str2 == null) {
         Intrinsics.checkNotNullParameter(null, "password");
         throw null;
      } else {
         // Cancellation is reported directly to the callback passed here.
         LoggerHolder.instance.info("NoOpAccountDelegate", "Does not support login");
         cancelCallback.onCancelled();
      }
   }

   public void startPurchase(Activity activity, String str, String str2, boolean optIn, CompletionCallback completionCallback) {
      if (activity == null) {
         Intrinsics.checkNotNullParameter(null, "activity");
         throw null;
      } else if (str == null) {
         Intrinsics.checkNotNullParameter(null, "email");
         throw null;
      } else {
         LoggerHolder.instance.info("NoOpAccountDelegate", "Does not support register");
         // Reports completion rather than cancellation even though nothing was bought, and the
         // optIn flag is not read.
         completionCallback.onCompleted();
      }
   }

   /**
    * Only activity is checked; loginProvider is neither checked nor used.
    */
   public void startRegistration(Activity activity, LoginProvider loginProvider, CancelCallback cancelCallback) {
      if (activity == null) {
         Intrinsics.checkNotNullParameter(null, "activity");
         throw null;
      } else {
         LoggerHolder.instance.info("NoOpAccountDelegate", "Does not support login");
         cancelCallback.onCancelled();
      }
   }

   /**
    * As with registration, loginProvider and optIn are ignored, and only activity must be
    * non-null.
    */
   public void startOnboardingLogin(Activity activity, LoginProvider loginProvider, boolean optIn, CompletionCallback completionCallback) {
      if (activity == null) {
         Intrinsics.checkNotNullParameter(null, "activity");
         throw null;
      } else {
         LoggerHolder.instance.info("NoOpAccountDelegate", "Does not support register");
         completionCallback.onCompleted();
      }
   }
}
