/*
 * Test helpers that pace Robolectric's main looper around HomeActivity's start. awaitPatchSync
 * polls the SyncManager held by container.ServiceLocator and idles the looper between checks.
 * letHomeAttach then advances main-looper time far enough for HomeActivity's timer to find the
 * sync ended.
 */
package com.approver.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;

import java.time.Duration;

/**
 * HomeActivity attaches its presenter only once the dynamic-screen patch sync the Application
 * started has ended (its HandlerTimer checks first after 1.5 s of main-looper time, then every
 * 200 ms). Tests that drive HomeActivity call {@link #awaitPatchSync()} before building it and
 * {@link #letHomeAttach()} after.
 */
public final class HomeSync {

  private HomeSync() {
  }

  /** Runs the main looper until the Application's sync is SYNCHRONIZED (up to 10 s real time). */
  public static void awaitPatchSync() {
    // Read once: the loop then watches this one instance's state field.
    SyncManager sync = (SyncManager) container.ServiceLocator.getScreenFactory();
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      // Idling comes before the check, so a sync that a callback already queued can finish is seen
      // on the first pass.
      shadowOf(Looper.getMainLooper()).idle();
      if (sync.state == SyncContract.SyncState.SYNCHRONIZED) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("patch sync not finished after 10 s: " + sync.state);
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new AssertionError(e);
      }
    }
  }

  /** After HomeActivity is built: lets its sync wait run so the presenter attaches. */
  public static void letHomeAttach() {
    // 2 s of looper time covers the first check at 1.5 s plus the retries at 1.7 s and 1.9 s.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }
}
