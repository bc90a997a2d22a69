/*
 * Starts this subclass with the same three extras as CustomScreenActivity.launch, so every part of
 * the screen logic is inherited and only the activity class that gets started differs.
 */
package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import android.app.Activity;
import android.content.Intent;

public class CustomScreenTransparentActivity extends CustomScreenActivity {

    /**
     * A static method hides the parent's launch; CustomScreenActivity.launch still opens the base
     * class.
     */
    public static void launch(Activity activity, String screenName, String sourceScreenName, String flowId) {
        Intent intent = new Intent(activity, CustomScreenTransparentActivity.class);
        intent.putExtra("screen_name", screenName);
        intent.putExtra("source_screen_name", sourceScreenName);
        intent.putExtra("flow_id", flowId);
        activity.startActivity(intent);
    }
}
