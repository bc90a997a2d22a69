/*
 * Displays a web page in a JavaScript-enabled WebView, taking the URL from the launching intent's
 * extras under the key "Build_Key.URL".
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.resources.Ids;
import app.resources.LayoutIds;

public class SolleVikWebActivity extends Activity {

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.activity_dynamic_screen_web);

    Bundle extras = getIntent().getExtras();
    // Launching with no extras at all crashes the activity at once. Extras without the URL key
    // leave url null, since Bundle.getString returns null for an absent key.
    if (extras == null) {
      throw new IllegalStateException("Please use start method");
    }
    String url = extras.getString("Build_Key.URL");

    WebView webView = findViewById(Ids.activity_dynamic_screen_web_web_view);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(url);
  }
}
