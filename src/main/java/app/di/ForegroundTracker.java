/*
 * Records which Activity is currently resumed by registering lifecycle callbacks on the
 * Application in its constructor. Resume stores a weak reference to the activity and pause clears
 * it, so currentActivity is null between a pause and the next resume. All other lifecycle events
 * are ignored.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import event.logging.LoggerHolder;

import java.lang.ref.WeakReference;

public final class ForegroundTracker {
  /**
   * The reference is weak so the tracker never keeps a finished activity from being garbage
   * collected; callers must handle get() returning null.
   */
  public WeakReference<Activity> currentActivity;

  public ForegroundTracker(Application application) {
    application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
  }

  // Keeps a weak reference to the activity that is currently resumed.
  private final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
      LoggerHolder.instance.info("Foreground AP", "onActivityPaused " + activity);
      WeakReference<Activity> current = ForegroundTracker.this.currentActivity;
      // The field is cleared only when the paused activity is the one stored. If activity B has
      // already resumed when A's pause arrives, A's pause leaves B in place.
      if (kotlin.jvm.internal.Intrinsics.areEqual(current != null ? (Activity) current.get() : null, activity)) {
        ForegroundTracker.this.currentActivity = null;
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      LoggerHolder.instance.info("Foreground AP", "onActivityResumed " + activity);
      if (activity == null) {
        ForegroundTracker.this.currentActivity = null;
      } else {
        ForegroundTracker.this.currentActivity = new WeakReference(activity);
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
  }
}
