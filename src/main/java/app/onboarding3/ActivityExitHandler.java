package app.onboarding3;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

/**
 * Activity-based implementation for [ExitHandler]. Only close an Activity.
 */
public class ActivityExitHandler implements ExitHandler {

    /**
     * Attached activity to close.
     */
    public final OnBoardingActivity activity;

    public ActivityExitHandler(OnBoardingActivity activity) {
        this.activity = activity;
    }

    /**
     * Close activity.
     *
     * @param shouldFinishAffinity Set to `true` to close all activities from same stack.
     */
    public void close(boolean shouldFinishAffinity) {
        // Close currently presented on-boarding.
        if (shouldFinishAffinity) {
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            activity.finishAffinity();
        } else {
            // Only this activity finishes; the rest of the back stack stays.
            activity.finish();
        }
    }

}
