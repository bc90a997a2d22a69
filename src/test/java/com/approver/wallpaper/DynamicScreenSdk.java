/*
 * Test helpers that reset the dynamic-screen SDK between Robolectric tests. A test first calls
 * awaitPreviousSync so that a sync from an earlier start stops running. It then calls forgetPatch
 * on its own Application and clear to null the static singletons, so that the next
 * SolleVik.initialize builds them again. awaitPreviousSync must come before clear: it reaches the
 * sync manager through container.ServiceLocator.instance, which clear sets to null.
 */
package com.approver.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import app.ui.inflate.XmlViewInflater;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import java.io.File;

/**
 * The dynamic-screen SDK's process-wide state outlives one test's Application: tests that set it up
 * again on their own Application let the earlier start's sync finish, then clear it.
 */
public final class DynamicScreenSdk {

  private DynamicScreenSdk() {
  }

  /** Lets a sync that an earlier start began finish (runs the main looper, up to 15 s). */
  public static void awaitPreviousSync() throws InterruptedException {
    // No start has happened in this JVM yet, or clear already ran, so there is no sync to wait
    // for.
    if (container.ServiceLocator.instance == null) {
      return;
    }
    SyncManager previous = (SyncManager) container.ServiceLocator.getScreenFactory();
    long end = System.currentTimeMillis() + 15_000;
    // Each pass idles the main looper so that callbacks the sync posted there can run and move the
    // state off SYNCHRONIZING. The sleep gives the sync's own threads time, and the assertion
    // fails the test instead of spinning forever.
    while (previous.state == SyncContract.SyncState.SYNCHRONIZING) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** Drops the synced patch and its sync record, as on a fresh install. */
  public static void forgetPatch(Application app) {
    deleteRecursively(new File(app.getFilesDir(), "dynamic_screen_patches"));
    app.getSharedPreferences("dynamic_screen_patch_synchronization_storage", 0).edit().clear().commit();
  }

  /** Clears the SDK's singletons, so that SolleVik.initialize sets it up again. */
  public static void clear() {
    container.ServiceLocator.instance = null;
    SolleVik.manager = null;
    SolleVik.tracker = null;
    XmlViewInflater.instance = null;
  }

  /**
   * Depth-first, so children go before their directory, because File.delete leaves a non-empty
   * directory in place. listFiles returns null for a plain file or a missing path, which ends the
   * recursion.
   */
  private static void deleteRecursively(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    file.delete();
  }
}
