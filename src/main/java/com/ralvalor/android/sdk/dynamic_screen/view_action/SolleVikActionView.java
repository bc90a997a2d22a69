/*
 * Contract for views that expose one Rule through getAction.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import app.screen.rules.Rule;

public interface SolleVikActionView {
    Rule getAction();
}
