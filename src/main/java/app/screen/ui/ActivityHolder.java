/*
 * Wraps a CustomScreenActivity as an ActivitySource, the type ScreenConfig takes as its source.
 */
package app.screen.ui;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

public class ActivityHolder implements ActivitySource {

    public final CustomScreenActivity activity;

    public ActivityHolder(CustomScreenActivity activity) {
        this.activity = activity;
    }
}
