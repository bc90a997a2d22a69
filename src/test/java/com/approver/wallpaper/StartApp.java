/*
 * Runs the whole app once as a smoke start. A class-level stub server answers the Application's
 * start-up calls. The test then waits on the main looper for the A/B answer and the patch sync,
 * resolves the launcher activity through the package manager and builds it. Finally it walks the
 * decor view for visible texts and renders that view into a PNG. Results go only to standard
 * output: the test fails only when something throws, including the patch-sync wait timing out.
 */
package com.approver.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.abtest2.AbTestResolver;
import app.abtest2.SharedPrefsAbTestStore;
import app.di.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.BindException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;
import wallpaper.localpush.abtest.LocalPushAbTest;

/**
 * The start command (README): runs the app under Robolectric as its manifest declares it (the
 * Application, then the MAIN/LAUNCHER activity), with the stub server on this machine (started
 * here unless one already runs on its port), prints the visible texts of the launcher screen and
 * saves a screenshot to target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  /**
   * Stays null when the port was already taken, so stopServer leaves that outside server running.
   */
  private static StubServer server;

  /** Before the Application starts: its start-up requests (A/B test, patch sync) reach the server. */
  @BeforeClass
  public static void startServer() throws Exception {
    try {
      // The data path is relative, so it is resolved against the JVM's working directory.
      server = StubServer.start(StubServer.DEFAULT_PORT, new File("../stubs/server-data"));
    } catch (BindException e) {
      System.out.println("Stub server already running on port " + StubServer.DEFAULT_PORT);
    }
  }

  @AfterClass
  public static void stopServer() {
    if (server != null) {
      server.stop();
    }
  }

  @Test
  public void start() throws Exception {
    {
      Context app = RuntimeEnvironment.getApplication();
      // Let the app's A/B test answer come back (up to 10 s) before the first screen.
      SharedPrefsAbTestStore abTests = (SharedPrefsAbTestStore) ((AbTestResolver)
          ((LocalPushAbTest) ServiceLocator.Companion.getAbTestManager2()).client).store;
      // Unlike HomeSync, this wait ends silently at the deadline, and the test goes on with
      // whatever variant the manager then reports.
      long end = System.currentTimeMillis() + 10_000;
      while (!abTests.cache.containsKey("local_push_and_import_0001")
          && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      System.out.println("A/B variant: "
          + ServiceLocator.Companion.getAbTestManager2().getVariant());
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
      // The activity comes from the manifest's MAIN/LAUNCHER entry rather than a fixed class, so
      // the test follows the manifest.
      ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
      main.setClassName(app, launcher.activityInfo.name);
      // HomeActivity shows its screen once the patch sync is done: wait for it (up to 10 s).
      HomeSync.awaitPatchSync();
      // setup takes the activity through create, start, resume and visible before letHomeAttach
      // advances the clock for its presenter to attach.
      Activity activity = Robolectric.buildActivity(
          Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
      HomeSync.letHomeAttach();
      View root = activity.getWindow().getDecorView();

      System.out.println("Application: " + app.getClass().getName());
      System.out.println("Launcher: " + launcher.activityInfo.name);
      System.out.println("Visible texts:");
      printTexts(root);

      File png = new File("target/start-screen.png").getAbsoluteFile();
      // Rendering is best-effort: any Throwable, such as a native graphics error, is only printed,
      // so the texts above still count as a successful start.
      try {
        // The size is taken from the laid-out decor view; a zero width or height makes
        // createBitmap throw, which lands in the catch.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
            Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
          // PNG is lossless, so the quality value of 100 has no effect.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
      } catch (Throwable t) {
        System.out.println("Screenshot failed on this machine: " + t);
      }
    }
  }

  /**
   * Walks the tree depth-first in child order. A view that isn't VISIBLE hides its whole subtree,
   * matching what the screen shows, and empty texts are skipped.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
