/*
 * Robolectric tests of the app's start and home navigation, run against a stub server that serves
 * one A/B variant written into a temporary data directory. Before each test, WorkManager is
 * swapped for a synchronous in-memory instance. A test then starts the home in one of two ways.
 * launch waits for the A/B answer and the patch sync before building the activity. startLauncher
 * builds it at once, so the home can be seen before its presenter attaches. The tests then drive
 * the bottom navigation, the back-press listeners and the fullscreen loader, and read the
 * analytics events the app stored.
 */
package com.approver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.abtest2.SharedPrefsAbTestStore;
import app.analytics.AnalyticsHolder;
import app.bitmap.BitmapGraph;
import app.di.ServiceLocator;
import app.home.navigation.BackPressedManager;
import app.home.navigation.HomeContentType;
import app.home.navigation.HomeContentTypeManager;
import app.home.navigation.HomePresenterImpl;
import app.imageimport.ImageImportComponent;
import app.onboarding4.OnBoardingProvider;
import app.rating.RatingControllerHolder;
import app.tutorial.state.TutorialStateController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/**
 * J1, J2, J4, J33 (enabling from the auto-changer tab shows the home's fullscreen loader): the app
 * started the way the manifest declares it (its Application, then its launcher activity), with the
 * stub server answering the A/B test with an import-on variant.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

  /**
   * The A/B key the stub data gives a variant for and whose arrival in the client's cache launch
   * waits for.
   */
  private static final String AB_KEY = "local_push_and_import_0001";

  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // A fresh temp directory holding only the A/B variants file, so the server serves no other
    // content; j33 counts on that.
    File data = Files.createTempDirectory("start-stub-data").toFile();
    new File(data, "abtest").mkdirs();
    Files.write(new File(data, "abtest/variants.properties").toPath(),
        (AB_KEY + "=local_push_on_import_on\n").getBytes(StandardCharsets.UTF_8));
    server = StubServers.start(data);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** WorkManager on synchronous executors with an in-memory database for each test. */
  @Before
  public void setUp() {
    // Both executors run work on the calling thread, so enqueued work finishes inside the call
    // that enqueues it.
    Configuration configuration = new Configuration.Builder()
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
    // Replaced before every test, so no queued work or stored rows carry over from the test
    // before.
    WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
        configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
  }

  /**
   * Same polling as HomeSync: idle the main looper, sleep 20 ms, and fail with an assertion after
   * 10 s of real time.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /**
   * Waits for the A/B answer and the patch sync, then starts the launcher activity the manifest
   * names and lets it attach its presenter.
   */
  private static ActivityController<? extends Activity> launch() throws Exception {
    // The cast chain reaches the SharedPrefsAbTestStore behind the A/B manager; the answer has
    // arrived once its cache holds AB_KEY.
    await(() -> ((SharedPrefsAbTestStore) ((app.abtest2.AbTestResolver)
        ((wallpaper.localpush.abtest.LocalPushAbTest) ServiceLocator.Companion.getAbTestManager2())
            .client).store).cache.containsKey(AB_KEY));
    // The order matters: the sync must be SYNCHRONIZED before the activity is built, and
    // letHomeAttach must run after it, or the presenter stays unattached.
    HomeSync.awaitPatchSync();
    ActivityController<? extends Activity> controller = startLauncher();
    HomeSync.letHomeAttach();
    return controller;
  }

  /** Starts the launcher activity the manifest names, without waiting for anything. */
  private static ActivityController<? extends Activity> startLauncher() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Looks up, within the app's own package and with flags 0, the activity the manifest declares
    // for MAIN/LAUNCHER.
    ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
    Class<? extends Activity> type =
        Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    main.setClassName(app, launcher.activityInfo.name);
    // setup takes the activity through create, start, resume and visible but doesn't advance
    // main-looper time.
    return Robolectric.buildActivity(type, main).setup();
  }

  @Test
  public void j1_appStartSetsHoldersAndShowsFourTabsWithDiscoverOpen() throws Exception {
    // Checks the wiring before any activity exists: each holder below must have been filled by
    // Application start-up alone.
    assertTrue(RuntimeEnvironment.getApplication() instanceof WallpaperApplication);
    assertNotNull(ServiceLocator.instance);
    assertNotNull(wallpaper.ui.ServiceLocator.instance);
    assertNotNull(container.ServiceLocator.instance);
    assertNotNull(BitmapGraph.instance);
    assertNotNull(ImageImportComponent.instance);
    assertNotNull(AnalyticsHolder.appEventSender);
    assertNotNull(RatingControllerHolder.ratingManager);
    assertNotNull(OnBoardingProvider.instance);

    HomeActivity home = (HomeActivity) launch().get();
    Menu menu = home.bottomNavigation.getMenu();
    // Four tabs in this fixed order, with both the selected item and the shown destination
    // starting on Discover.
    assertEquals(4, menu.size());
    assertEquals("Discover", menu.getItem(0).getTitle().toString());
    assertEquals("Auto changer", menu.getItem(1).getTitle().toString());
    assertEquals("Favorites", menu.getItem(2).getTitle().toString());
    assertEquals("Import", menu.getItem(3).getTitle().toString());
    assertEquals(R.id.home_menu_discover, home.bottomNavigation.getSelectedItemId());
    assertEquals(R.id.home_menu_discover, home.navController.getCurrentDestination().getId());
  }

  @Test
  public void j2_switchTabChangesFragmentStoresTabAndSendsSelection() throws Exception {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Set before launch, so the app starts and switches tabs with no active network.
    shadowOf(cm).setActiveNetworkInfo(null);
    HomeActivity home = (HomeActivity) launch().get();
    HomeContentTypeManager tabs = ServiceLocator.Companion.getHomeContentTypeManager2();
    // A one-element array lets the lambda count. The listener is added after launch, so only
    // changes made by this test are counted.
    int[] changes = {0};
    tabs.addListener(() -> changes[0]++);

    home.bottomNavigation.setSelectedItemId(R.id.home_menu_favorite);
    // Idling runs the navigation work the selection posted before the destination is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.home_menu_favorite, home.navController.getCurrentDestination().getId());
    assertSame(HomeContentType.FAVORITE, tabs.getContentType());
    assertEquals(1, changes[0]);
    // Two more seconds of looper time let the selection event be stored before the shared
    // preferences are read.
    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    // The events sit as a JSON array string under "events"; a missing key reads as an empty array.
    JSONArray stored = new JSONArray(RuntimeEnvironment.getApplication()
        .getSharedPreferences("mwm_publishing_sdk_event", Context.MODE_PRIVATE)
        .getString("events", "[]"));
    int selections = 0;
    for (int i = 0; i < stored.length(); i++) {
      // trackJson sends an activity_report whose value names the kind and holds the content.
      JSONObject report = new JSONObject(stored.getJSONObject(i).optString("value", "{}"));
      if ("bottom_bar_selection".equals(report.optString("activity_report_kind"))) {
        selections++;
        assertEquals("favorite",
            new JSONObject(report.getString("activity_report_content")).getString("target"));
      }
    }
    // Exactly one selection event, so one tab tap is reported once.
    assertEquals(1, selections);

    // Re-tapping the current tab does nothing.
    assertFalse(HomeActivity.presenterOf(home).switchContentType(HomeContentType.FAVORITE));
    assertEquals(R.id.home_menu_favorite, home.navController.getCurrentDestination().getId());
    assertEquals(1, changes[0]);
  }

  @Test
  public void j2_tabTapBeforeHomeAttachesDoesNothing() throws Exception {
    // Started at once: the activity still waits for the Application's patch sync.
    HomeActivity home = (HomeActivity) startLauncher().get();
    // A null screen on the presenter shows that it is not attached yet.
    assertNull(((HomePresenterImpl) HomeActivity.presenterOf(home)).screen);

    home.bottomNavigation.setSelectedItemId(R.id.home_menu_favorite);
    // While the presenter is unattached the bar refuses the selection: both the selected item and
    // the destination stay on Discover.
    assertEquals(R.id.home_menu_discover, home.bottomNavigation.getSelectedItemId());
    assertEquals(R.id.home_menu_discover, home.navController.getCurrentDestination().getId());

    HomeSync.awaitPatchSync();
    HomeSync.letHomeAttach();
    // After the sync wait and the attach step, the same tap now navigates.
    home.bottomNavigation.setSelectedItemId(R.id.home_menu_favorite);
    assertEquals(R.id.home_menu_favorite, home.navController.getCurrentDestination().getId());
  }

  @Test
  public void j4_backPressGoesToEditModeListenersFirstElseFinishesFromAnyTab() throws Exception {
    HomeActivity home = (HomeActivity) launch().get();
    // Visits the three other tabs in turn and ends on Import, so the back press is tested away
    // from the start tab.
    for (int tab : new int[] {R.id.home_menu_favorite, R.id.home_menu_auto_changer,
        R.id.home_menu_import}) {
      home.bottomNavigation.setSelectedItemId(tab);
      shadowOf(Looper.getMainLooper()).idle();
    }
    BackPressedManager backPressed = ServiceLocator.Companion.getHomeActivityBackPressedManager2();
    int[] consumed = {0};
    // A listener that returns true consumes the press, and the counter proves it was asked.
    BackPressedManager.BackPressedListener editMode = () -> {
      consumed[0]++;
      return true;
    };
    backPressed.addListener(editMode);

    // With a consuming listener registered, back goes to that listener and the activity keeps
    // running.
    home.onBackPressed();
    assertEquals(1, consumed[0]);
    assertFalse(home.isFinishing());

    backPressed.removeListener(editMode);
    // With no listener left, back finishes the activity directly instead of returning to Discover.
    home.onBackPressed();
    assertEquals(1, consumed[0]);
    assertTrue(home.isFinishing());
    // The bar, the stored tab and the shown fragment still agree.
    assertEquals(R.id.home_menu_import, home.bottomNavigation.getSelectedItemId());
    assertSame(HomeContentType.IMPORT,
        ServiceLocator.Companion.getHomeContentTypeManager2().getContentType());
    assertEquals(R.id.home_menu_import, home.navController.getCurrentDestination().getId());
  }

  @Test
  public void j33_enablingWithNothingDownloadedShowsHomeLoaderUntilDimTapped() throws Exception {
    HomeActivity home = (HomeActivity) launch().get();
    // Queues one catalog wallpaper so the auto changer has something to build from.
    ServiceLocator.Companion.getFentaNixManager2().addWallpaper(
        ServiceLocator.Companion.getCatalogProvider2().getWallpaper("static-animals-1"));
    home.bottomNavigation.setSelectedItemId(R.id.home_menu_auto_changer);
    shadowOf(Looper.getMainLooper()).idle();
    FullscreenLoaderView loader = home.findViewById(R.id.home_fullscreen_loader);
    // Before enabling, the loader's dialog is hidden.
    assertEquals(View.GONE, loader.dialogView.getVisibility());

    // This stub server holds no content: the queued wallpaper can't be downloaded.
    home.findViewById(R.id.auto_changer_screen_change_auto_changer_status).performClick();
    TutorialStateController state = ServiceLocator.Companion.getFullscreenLoaderManager2();
    // Clicking the status control moves the state to AUTO_CHANGER_BUILDING and shows the dim and
    // the dialog with the preparing message. The download can't finish, so the state stays there
    // until the dim is tapped.
    assertSame(TutorialStateController.State.AUTO_CHANGER_BUILDING, state.getState());
    assertEquals(View.VISIBLE, loader.dimView.getVisibility());
    assertEquals(View.VISIBLE, loader.dialogView.getVisibility());
    assertEquals("Preparing the auto changer", loader.messageView.getText().toString());

    // Tapping the dim dismisses the loader: the state goes to HIDDEN and both views hide.
    loader.dimView.performClick();
    assertSame(TutorialStateController.State.HIDDEN, state.getState());
    assertEquals(View.GONE, loader.dimView.getVisibility());
    assertEquals(View.GONE, loader.dialogView.getVisibility());
  }
}
