/*
 * Robolectric tests that run the real Application against the in-process stub server. The class
 * copies the shipped data once, writes an A/B variant file and starts the server, which stays up
 * for every test until stopServer. Each test triggers app code, then polls with await, which idles
 * the main looper until the condition holds or ten seconds pass. The server, its data folder and
 * the stub Crashlytics singleton are shared by all tests, so tests that edit the variants file
 * restore it in finally. Tests that count crash reports first note how many exist, and received()
 * keeps only server events stamped at or after a test's own start time.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.abtest2.AbTestConfig;
import app.abtest2.AbTestResolver;
import app.abtest2.SharedPrefsAbTestStore;
import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;
import app.archive.ZipExtractor;
import app.di.ServiceLocator;
import app.home.navigation.HomeContentType;
import app.home.navigation.HomePresenterImpl;
import app.home.navigation.HomeScreenNavigator;
import app.onboarding4.OnBoardingProvider;
import app.update.detect.PackageUpdateDetector;

import com.approver.wallpaper.HomeSync;
import com.approver.wallpaper.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;

import event.config.BaseConfig;
import event.store.StoreType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import com.approver.wallpaper.StubServers;
import server.StubServer;

import wallpaper.localpush.abtest.LocalPushAbTest;
import wallpaper.localpush.abtest.LocalPushVariant;

/**
 * Jobs J3 (A/B test), J5 (event tracking), J6 (crash logging) and J7 (first launch since an
 * update), against the stub server started in-process on the port the app's URL settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

  /**
   * Used both as the key in variants.properties and as the preference key a resolved variant is
   * stored under; sent events carry it as abtest_key.
   */
  private static final String AB_KEY = "local_push_and_import_0001";

  private static File data;
  private static StubServer server;

  private Application app;

  @BeforeClass
  public static void startServer() throws Exception {
    // The shipped data (content, dynamic screens), copied so the test can change the variants.
    data = StubServers.copyOfShippedData("stub-data");
    // Files.write does not create missing parent folders, so the abtest folder must exist before
    // the first variants() call.
    new File(data, "abtest").mkdirs();
    // Set before the server starts, so the app's first A/B request is answered with import on;
    // appVariant() waits for exactly this value.
    variants("local_push_on_import_on");
    server = StubServers.start(data);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  // ---------------------------------------------------------------- helpers

  private static void variants(String line) throws IOException {
    // Replaces the whole file with one line, e.g.
    // local_push_and_import_0001=local_push_on_import_off. Tests change it between requests
    // without restarting the server and expect the new value to be served.
    Files.write(new File(data, "abtest/variants.properties").toPath(),
        (AB_KEY + "=" + line + "\n").getBytes(StandardCharsets.UTF_8));
  }

  /** Runs the main looper while background work (OkHttp threads) finishes. */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      // Fails the test with "timed out" instead of hanging when the condition never becomes true.
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Idling runs callbacks that OkHttp threads have posted to the main thread; the 20 ms sleep
      // gives those threads time to finish.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  private BaseConfig config(String installationId) {
    // Built from the app's own event string resources, so only the installation id differs,
    // letting each extra resolver look like another install.
    return new BaseConfig(app, app.getString(R.string.event_project_id),
        app.getString(R.string.event_app_id),
        app.getString(R.string.event_app_key), installationId,
        StoreType.GOOGLE, false);
  }

  private static void online(boolean online) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A connected Wi-Fi NetworkInfo reports online; a null active network reports no connection at
    // all.
    shadowOf(cm).setActiveNetworkInfo(online
        ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        : null);
  }

  // ---------------------------------------------------------------- jobs

  /** The Application's own LocalPushAbTest, once its request to the stub has been answered. */
  private static LocalPushVariant appVariant() throws InterruptedException {
    // A rejected or missing answer falls back to LOCAL_PUSH_OFF_IMPORT_OFF, so reaching
    // ON_IMPORT_ON shows the server's answer was applied. Tests call this first so later work sees
    // a settled variant.
    await(() -> ServiceLocator.Companion.getAbTestManager2().getVariant()
        == LocalPushVariant.LOCAL_PUSH_ON_IMPORT_ON);
    return ServiceLocator.Companion.getAbTestManager2().getVariant();
  }

  /** Starts HomeActivity once the patch sync is done and lets it attach its presenter. */
  private static HomeActivity startHome() {
    HomeSync.awaitPatchSync();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    HomeSync.letHomeAttach();
    return home;
  }

  @Test
  public void j3_appFetchesVariantFromServerAndHomeObeysIt() throws Exception {
    // Before the answer the default (import off) holds; the server's variant turns import on.
    assertEquals(LocalPushVariant.LOCAL_PUSH_ON_IMPORT_ON, appVariant());
    // The app's own store writes to ab_test_v1. The resolvers built below use
    // SharedPrefsAbTestStore versions 2 to 4, which map to ab_test_v2 to ab_test_v4, so they never
    // overwrite it.
    assertEquals("local_push_on_import_on",
        app.getSharedPreferences("ab_test_v1", Context.MODE_PRIVATE).getString(AB_KEY, null));
    HomeActivity home = startHome();
    // findItem gives null when the menu has no such item, so non-null means the Import tab is
    // shown.
    assertNotNull(home.bottomNavigation.getMenu().findItem(R.id.home_menu_import));

    // An *_IMPORT_OFF variant from the server hides the Import tab.
    variants("local_push_on_import_off");
    try {
      LocalPushAbTest abTest = new LocalPushAbTest();
      // Uses a separate store and installation id, so this resolver requests the variant again
      // rather than reading the value the app already stored.
      abTest.initialize(new AbTestResolver(new SharedPrefsAbTestStore(app, 2),
          new AbTestConfig(config("j3-other-install"))));
      await(() -> abTest.getVariant() == LocalPushVariant.LOCAL_PUSH_ON_IMPORT_OFF);
      ServiceLocator.Accessors locator = ServiceLocator.Companion;
      // Attaching a new presenter that holds the IMPORT_OFF test to the running HomeActivity is
      // what removes the tab. The other collaborators are the app's own, taken from
      // ServiceLocator.
      new HomePresenterImpl(abTest, AnalyticsHolder.appEventSender,
          locator.getHomeActivityBackPressedManager2(), locator.getHomeContentTypeManager2(),
          OnBoardingProvider.instance, locator.getLocalPushScheduleManager2())
          .attach(new HomeScreenNavigator(home), HomeContentType.DISCOVER);
      assertNull(home.bottomNavigation.getMenu().findItem(R.id.home_menu_import));
    } finally {
      // Restored because later tests wait, through appVariant, for import on and would time out
      // otherwise.
      variants("local_push_on_import_on");
    }
  }

  @Test
  public void j5_appEventsQueuedOfflineThenPostedInOneBatchWithAbTests() throws Exception {
    // Called for its wait, because every sent event must carry the resolved variant checked below.
    appVariant();
    // The server keeps events for the whole class, so this time bounds which of them belong to
    // this test.
    long since = System.currentTimeMillis();
    AnalyticsSender sender = AnalyticsHolder.appEventSender;

    // While offline, the SDK queues events as a JSON array under "events" in the
    // mwm_publishing_sdk_event preferences instead of posting them.
    online(false);
    sender.logStart();   // favorite_edit
    sender.logImportFabClick();   // import_fab_click
    // Advancing the looper 2 s lets any delayed send run; nothing may reach the server while
    // offline.
    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    JSONArray stored = new JSONArray(app.getSharedPreferences("mwm_publishing_sdk_event",
        Context.MODE_PRIVATE).getString("events", "[]"));
    assertTrue(stored.toString().contains("favorite_edit"));
    assertTrue(stored.toString().contains("import_fab_click"));
    assertTrue(received(since).isEmpty());

    // Going online and logging one more event makes the SDK post the queued events with it; the
    // 1.6 s advance lets the delayed send run.
    online(true);
    sender.logImportEdit();    // import_edit
    shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
    await(() -> received(since).size() >= 3);

    List<Map<String, Object>> events = received(since);
    // The queued events must come first, in logging order, ahead of the event that triggered the
    // send; the online flag records the connection state at the moment each event was logged.
    assertEquals("favorite_edit", events.get(0).get("event_type"));
    assertEquals("import_fab_click", events.get(1).get("event_type"));
    assertEquals("import_edit", events.get(2).get("event_type"));
    assertEquals(Boolean.FALSE, events.get(0).get("online"));
    assertEquals(Boolean.TRUE, events.get(2).get("online"));
    for (Map<String, Object> event : events) {
      assertEquals(installationId(), event.get("installation_id"));
      assertNotNull(event.get("apps_flyer_id"));
      assertNotNull(event.get("vendor_id"));
      assertTrue(String.valueOf(event.get("configs")).contains("store_distribution"));
      // abtests arrives as a JSON string holding an array of {abtest_key, variation} objects, so
      // it is parsed again here.
      JSONObject abTest = new JSONArray((String) event.get("abtests")).getJSONObject(0);
      assertEquals(AB_KEY, abTest.getString("abtest_key"));
      assertEquals("local_push_on_import_on", abTest.getString("variation"));
    }
    // The offline queue is emptied once sent.
    assertEquals("[]", app.getSharedPreferences("mwm_publishing_sdk_event", Context.MODE_PRIVATE)
        .getString("events", null));
  }

  @Test
  public void j5_eachInstallReportsItsOwnInstallationId() throws Exception {
    appVariant();
    online(true);
    // The first send must already use the id stored in the installation preferences.
    String first = sentInstallationId();
    assertEquals(installationId(), first);

    // The app started again on the same install keeps its id.
    app.onCreate();
    assertEquals(first, sentInstallationId());

    // A fresh install (the app's data cleared) makes a new one.
    app.getSharedPreferences("installation", Context.MODE_PRIVATE).edit().clear().commit();
    app.onCreate();
    String second = sentInstallationId();
    assertNotNull(second);
    assertNotEquals(first, second);
    assertEquals(installationId(), second);
  }

  /** The id the app made for this install, as it keeps it in its preferences. */
  private String installationId() {
    return app.getSharedPreferences("installation", Context.MODE_PRIVATE)
        .getString("installation_id", null);
  }

  /** Sends one app event and returns the installation id it reached the event server with. */
  private static String sentInstallationId() throws InterruptedException {
    // Only events stamped at or after this moment count, so the first one returned is the event
    // sent here.
    long since = System.currentTimeMillis();
    AnalyticsHolder.appEventSender.logStart();
    shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
    // Waits for at least one matching event, because the post happens off the main thread.
    await(() -> !received(since).isEmpty());
    return (String) received(since).get(0).get("installation_id");
  }

  @Test
  public void j6_sdkErrorsReachCrashLogging() throws Exception {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    // The stub singleton keeps every exception from the whole run, so only the ones recorded after
    // this count are checked.
    int before = crashlytics.exceptions.size();
    // Unreadable stored events: the event SDK logs the failure when it loads them.
    app.getSharedPreferences("mwm_publishing_sdk_event", Context.MODE_PRIVATE).edit()
        .putString("events", "not json").commit();
    online(false);
    AnalyticsHolder.appEventSender.logStart();

    assertTrue(crashlytics.logs.contains("EventRepositoryImpl: Events load from repository failed"));
    // The app's own threads may log other failures meanwhile: one of the new ones is the parse error.
    List<Throwable> exceptions = new java.util.ArrayList<>(crashlytics.exceptions);
    assertTrue(exceptions.subList(before, exceptions.size()).stream()
        .anyMatch(e -> e instanceof org.json.JSONException));
  }

  @Test
  public void j7_firstLaunchSinceUpdateReschedulesLocalPushes() throws Exception {
    // Runs work and WorkManager's internal tasks directly on the calling thread, so enqueued work
    // can be seen as soon as the call returns.
    Configuration configuration = new Configuration.Builder()
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
    // setDelegate replaces the singleton that WorkManager.getInstance hands the app, so the app's
    // scheduling uses this synchronous configuration.
    WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
        new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    appVariant();   // local pushes on
    PackageInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName());
    // Robolectric's mutable package info: an update time later than the install time makes this
    // launch count as the first since an update.
    info.firstInstallTime = 1000L;
    info.lastUpdateTime = 5000L;

    startHome();

    List<WorkInfo> d1 =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("local_push_PUSH_D1").get();
    // Exactly one ENQUEUED entry under this unique name shows that opening Home scheduled the
    // push.
    assertEquals(1, d1.size());
    assertEquals(WorkInfo.State.ENQUEUED, d1.get(0).getState());
  }

  private static List<Map<String, Object>> received(long since) {
    List<Map<String, Object>> all = server.events();
    // removeIf needs server.events() to return a modifiable list. Events without a Long
    // local_ts_millis, events older than since (with since 1000, a stamp of 999 is dropped and
    // 1000 kept) and advertising_id events are removed; the tests never log advertising_id, and it
    // would upset their counts and order checks.
    all.removeIf(e -> !(e.get("local_ts_millis") instanceof Long)
        || (Long) e.get("local_ts_millis") < since
        || "advertising_id".equals(e.get("event_type")));
    return all;
  }

  // ---------------------------------------------------------------- rules and error paths

  @Test
  public void updateDetectorReportsOncePerVersionAndNeverOnFreshInstall() {
    PackageInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName());
    info.firstInstallTime = 1000L;
    info.lastUpdateTime = 1000L;
    // Equal install and update times mean a fresh install, which is never reported.
    assertFalse("fresh install", new PackageUpdateDetector(app).isFirstLaunchSinceUpdate());

    info.lastUpdateTime = 5000L;
    info.setLongVersionCode(2);
    assertTrue(new PackageUpdateDetector(app).isFirstLaunchSinceUpdate());
    // A new detector reports false for the same version, so the first report is kept outside the
    // object; the next version code reports once again.
    assertFalse(new PackageUpdateDetector(app).isFirstLaunchSinceUpdate());

    info.setLongVersionCode(3);
    assertTrue(new PackageUpdateDetector(app).isFirstLaunchSinceUpdate());
  }

  @Test
  public void abTestFallsBackToDefaultWhenServerRejectsOrAnswersUnknownVariant() throws Exception {
    appVariant();
    SharedPreferences prefs = app.getSharedPreferences("ab_test_v2", Context.MODE_PRIVATE);
    try {
    variants("control");   // not one of the four variants: the filter rejects it
    LocalPushAbTest rejected = new LocalPushAbTest();
    rejected.initialize(
        new AbTestResolver(new SharedPrefsAbTestStore(app, 2), new AbTestConfig(config("a"))));
    // The fallback is written to the store, so the wait is on ab_test_v2 itself rather than on
    // getVariant.
    await(() -> prefs.contains(AB_KEY));
    assertEquals("local_push_off_import_off", prefs.getString(AB_KEY, null));
    assertEquals(LocalPushVariant.LOCAL_PUSH_OFF_IMPORT_OFF, rejected.getVariant());

    Files.delete(new File(data, "abtest/variants.properties").toPath());  // server answers 404
    SharedPreferences prefs3 = app.getSharedPreferences("ab_test_v3", Context.MODE_PRIVATE);
    new LocalPushAbTest().initialize(
        new AbTestResolver(new SharedPrefsAbTestStore(app, 3), new AbTestConfig(config("b"))));
    await(() -> prefs3.contains(AB_KEY));
    assertEquals("local_push_off_import_off", prefs3.getString(AB_KEY, null));

    // A 200 answer that isn't the expected JSON (a proxy's page, say) also gives the default.
    SharedPreferences prefs4 = app.getSharedPreferences("ab_test_v4", Context.MODE_PRIVATE);
    // The callback is driven directly with a hand-built 200 text/html response; the request only
    // fills the field that Response.Builder requires.
    okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:8765/").build();
    new app.abtest2.AbTestNetworkCallback(
        new AbTestResolver(new SharedPrefsAbTestStore(app, 4), new AbTestConfig(config("c"))),
        AB_KEY, "local_push_off_import_off", null, "{}", null)
        .onResponse(null, new okhttp3.Response.Builder().request(request).protocol(okhttp3.Protocol.HTTP_1_1)
            .code(200).message("OK").body(okhttp3.ResponseBody.create(
                okhttp3.MediaType.parse("text/html"), "<html>busy</html>")).build());
    // Checked right after onResponse returns, with no await, so the default must be stored on the
    // calling thread.
    assertEquals("local_push_off_import_off", prefs4.getString(AB_KEY, null));
    } finally {
      variants("local_push_on_import_on");
    }
  }

  @Test
  public void zipExtractorUnpacksFoldersAndRejectsEntriesOutsideTarget() throws Exception {
    File dir = Files.createTempDirectory("zip").toFile();
    File good = new File(dir, "good.zip");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(good))) {
      // A folder entry followed by a file inside it, so unzip must create screens/ before writing
      // a.xml; closing the stream finishes the archive.
      zip.putNextEntry(new ZipEntry("screens/"));
      zip.putNextEntry(new ZipEntry("screens/a.xml"));
      zip.write("<a/>".getBytes(StandardCharsets.UTF_8));
    }
    new ZipExtractor().unzip(good, new File(dir, "out"));
    assertEquals("<a/>", new String(Files.readAllBytes(new File(dir, "out/screens/a.xml").toPath()),
        StandardCharsets.UTF_8));

    File evil = new File(dir, "evil.zip");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(evil))) {
      // An entry name that climbs out of the target: unzip must fail with an IOException and write
      // nothing next to out2.
      zip.putNextEntry(new ZipEntry("../outside.txt"));
      zip.write(1);
    }
    try {
      new ZipExtractor().unzip(evil, new File(dir, "out2"));
      // Thrown inside the try but not an IOException, so the catch cannot swallow it and the test
      // fails if unzip returns normally.
      throw new AssertionError("entry outside the target was written");
    } catch (IOException expected) {
      assertFalse(new File(dir, "outside.txt").exists());
    }
  }
}
