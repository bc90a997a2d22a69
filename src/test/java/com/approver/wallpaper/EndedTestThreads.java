/*
 * Robolectric plugin that, before each test's Application is set up, waits for background work
 * left behind by the previous test. It tears Glide's executors down, then polls every 10 ms, for
 * up to 10 s, until no live thread's name starts with "OkHttp http".
 */
package com.approver.wallpaper;

import com.bumptech.glide.Glide;

/**
 * Before each test's Application: lets the image loads and HTTP calls that the test before left
 * running end. Their callbacks post to the main looper, which Robolectric clears next; posted later,
 * they would run while the new test starts, against the ended test's Application (seen:
 * NameNotFoundException from the data-dir path of a download or Glide callback).
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class EndedTestThreads implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Shuts Glide's executors down and waits for them.
        Glide.tearDown();
        // OkHttp names a dispatcher thread after the call's URL while the call and its callback run.
        long end = System.currentTimeMillis() + 10_000;
        // At the deadline the loop stops even if such a thread still runs, and setup then goes on
        // instead of failing.
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().startsWith("OkHttp http"))) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, so that the interrupt still
                // reaches the runner.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
