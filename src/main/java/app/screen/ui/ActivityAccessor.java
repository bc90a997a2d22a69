/*
 * Wraps a CustomScreenActivity as the ActivityAccess that the screen's callback classes use.
 */
package app.screen.ui;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

public class ActivityAccessor implements ScreenAssembler.ActivityAccess {

    /**
     * Not null-checked, so a null activity only fails when a callback reaches it.
     */
    public final CustomScreenActivity activity;

    public ActivityAccessor(CustomScreenActivity activity) {
        this.activity = activity;
    }
}
