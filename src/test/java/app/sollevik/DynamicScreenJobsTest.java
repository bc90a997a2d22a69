/*
 * Exercises the dynamic-screen SDK against a stub HTTP server that is started once for the class
 * from the stub server-data folder and stopped after all tests. Before each test the SDK's
 * process-wide state is reset, SolleVik is initialised again on this test's Application, and the
 * SyncManager is taken from the container's service locator. Syncs are started through SyncStarter
 * and awaited by polling the manager's state while the main looper is idled. Custom screens open
 * as CustomScreenActivity built from screen name, source and flow id extras. Their views are found
 * by text and clicked after a second of looper time. Tests that stop the server start it again in
 * a finally block, so later tests still reach it.
 */
package app.sollevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import app.account.noop.NoOpAccountDelegate;
import app.account.noop.NoOpBillingDelegate;
import app.account.noop.NoOpUserCapabilities;
import app.account.noop.ScreenEventTracker;
import app.di.ForegroundTracker;
import app.evbenia.EvbeNiaStore;
import app.image.ImageLoader;
import app.onboarding2.InAppPurchaseInfo;
import app.onboarding2.NoOpInAppItem;
import app.onboarding2.ScreensConfig;
import app.patch.manifest.PatchManifest;
import app.patch.manifest.PatchManifestLayout;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import app.patch.sync.SyncStarter;
import app.sollevik.analytics.SolleVikAnalytics;
import app.sollevik.analytics.SolleVikEventEnricher;
import app.ui.layout.LayoutSpec;
import app.ui.layout.OrientationInflater;
import com.approver.wallpaper.R;
import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;
import com.ralvalor.android.sdk.dynamic_screen.internal.web.SolleVikWebActivity;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import event.config.BaseConfig;
import event.store.StoreType;
import event.tracking.EventDispatcherImpl;
import event.tracking.EventTracker;
import g.a.a.a.e.j.request.ApiRequest;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

import com.approver.wallpaper.DynamicScreenSdk;
import com.approver.wallpaper.StubServers;
import server.StubServer;

/**
 * Jobs J38 (patch sync), J40 (custom screens inflated from the patch's XML, their actions) and J41
 * (dynamic-screen analytics and the event enricher), against the stub server's dynamic-screen part
 * (stubs/server-data/dynamic-screen: the patch patch_default).
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicScreenJobsTest {

  /**
   * Shared by all tests. Tests that stop it restart it through startServer.
   */
  private static StubServer server;
  private Application app;
  private SyncManager manager;

  @BeforeClass
  public static void startServer() throws Exception {
    // Relative to the working directory of the test run.
    server = StubServers.start(new File("../stubs/server-data"));
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * The SDK's process-wide state outlives one test's Application: a sync the start began is let
   * finish, then the SDK is set up again on this test's Application as the start does it.
   */
  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // Order matters: the earlier sync must end before its stored patch is forgotten and the SDK
    // state cleared, or it could write them back.
    DynamicScreenSdk.awaitPreviousSync();
    // The start's own sync may have stored a patch already: each test begins as a fresh install.
    DynamicScreenSdk.forgetPatch(app);
    DynamicScreenSdk.clear();
    Resources res = app.getResources();
    // The tracker's dispatcher is the one handed to SolleVik below.
    ScreenEventTracker screenEvents = new ScreenEventTracker(
        res.getString(R.string.rating_screen_name), new ForegroundTracker(app));
    // Uses the same resource values the app uses, with a fixed installation id of j38-install.
    SolleVik.initialize(app, res.getString(R.string.dynamic_screen_server_group),
        res.getString(R.string.event_app_key), "1.0", "j38-install",
        new ScreensConfig(-1, null, null, null, null), new NoOpBillingDelegate(),
        new NoOpAccountDelegate(), new NoOpUserCapabilities(), screenEvents.dispatcher,
        new ImageLoader(null), new NoOpInAppItem());
    // Read after initialize, so it is the manager this initialisation created.
    manager = (SyncManager) container.ServiceLocator.getScreenFactory();
  }

  // ---------------------------------------------------------------- jobs

  @Test
  public void j38_starterSyncsPatchFromServerOncePerInterval() throws Exception {
    SyncStarter.start(manager, false);
    // start returns at once with the sync still running, so completion has to be awaited.
    assertEquals(SyncContract.SyncState.SYNCHRONIZING, manager.state);
    awaitSynchronized();

    // The downloaded patch is stored under files/dynamic_screen_patches/patch, holding its
    // manifest and each screen's XML.
    File patch = new File(app.getFilesDir(), "dynamic_screen_patches/patch");
    assertTrue(new File(patch, "patch_manifest.json").isFile());
    assertTrue(new File(patch, "popup_rating.xml").isFile());
    PatchManifest manifest = container.ServiceLocator.getPatchProvider().getManifest();
    assertTrue(manifest instanceof PatchManifestLayout);
    assertEquals("patch_default", manifest.getPatchId());
    assertTrue(((PatchManifestLayout) manifest).customScreens.containsKey("popup_rating"));
    // The state store records the A/B test, the variation and when a sync last asked the server.
    EvbeNiaStore store = (EvbeNiaStore) manager.stateStore;
    assertEquals("dynamic_screen_0001", store.abTestId);
    assertEquals("default", store.abTestVariation);
    long triggered = store.lastTriggeredTimestamp;
    // A positive timestamp shows the server request was recorded.
    assertTrue(triggered > 0);
    InAppPurchaseInfo.InAppPurchaseData current =
        (InAppPurchaseInfo.InAppPurchaseData) SolleVik.getCurrentPatch();
    assertEquals("patch_default", current.sku);

    // Within the interval a second start loads the stored patch without asking the server.
    manager.patchStorage.patch = null;
    SyncStarter.start(manager, false);
    awaitSynchronized();
    // An unchanged timestamp shows the second start did not make a new request.
    assertEquals(triggered, store.lastTriggeredTimestamp);
    assertEquals("patch_default", container.ServiceLocator.getPatchProvider().getManifest().getPatchId());
  }

  @Test
  public void j38_withoutServerAnswerTheBundledScreensStay() throws Exception {
    server.stop();
    try {
      // With the server down the sync still has to reach SYNCHRONIZED.
      SyncStarter.start(manager, true);
      awaitSynchronized();
      // No patch folder is written without an answer.
      assertFalse(new File(app.getFilesDir(), "dynamic_screen_patches/patch").exists());
      // The provider keeps the manager's own manifest in place of a downloaded one.
      assertEquals(manager.manifest, container.ServiceLocator.getPatchProvider().getManifest());
      // The attempt is still timestamped even though no answer came.
      assertTrue(((EvbeNiaStore) manager.stateStore).lastTriggeredTimestamp > 0);
    } finally {
      startServer();
    }
  }

  @Test
  public void j38_appStartSendsAppKeyVersionAndThisInstallsId() throws Exception {
    // Runs the app's own start instead of setUp's initialisation.
    startApp();
    awaitSynchronized();

    // The version sent is the installed package's versionName.
    String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
    assertEquals(versionName, ((EvbeNiaStore) manager.stateStore).applicationVersion);
    // The request the sync sends to the dynamic-screen server (its base URL is a setting).
    ApiRequest request = container.ServiceLocator.getDataRepository()
        .buildSolleVikRequest("dynamic_screen_0001");
    // The base URL comes from the format resource filled with wallpaper, followed by the
    // /dynamic-screen path.
    assertEquals(app.getString(R.string.dynamic_screen_url_format, "wallpaper") + "/dynamic-screen",
        request.url);
    assertEquals(app.getString(R.string.event_app_key), request.headers.get("X-App-Key"));
    assertEquals(versionName, request.headers.get("X-App-Version"));
    // Mode 0 is MODE_PRIVATE. The id was created by the app start above.
    String installationId = app.getSharedPreferences("installation", 0)
        .getString("installation_id", null);
    assertNotNull(installationId);
    assertEquals(installationId, request.queryParams.get("installation_id"));
  }

  @Test
  public void j40_ratingPopupInflatedFromPatchXmlAndNoThanksCloses() throws Exception {
    sync();
    // setup() creates and resumes the screen, so its XML is inflated before lookup.
    CustomScreenActivity activity = openCustomScreen("popup_rating", "flow-no-thanks").get();

    TextView title = findText(activity.container, "Do you like the app?");
    assertNotNull(title);
    // Attribute binders and layout-param handlers ran on the runtime XML.
    LinearLayout card = (LinearLayout) title.getParent();
    // A vertical orientation, centred gravity and a positive left margin show that attributes and
    // layout params from the XML were applied.
    assertEquals(LinearLayout.VERTICAL, card.getOrientation());
    assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) card.getLayoutParams()).gravity);
    assertTrue(((FrameLayout.LayoutParams) card.getLayoutParams()).leftMargin > 0);

    // No thanks closes the screen and starts nothing else.
    click(findText(activity.container, "No thanks"));
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());

    // A second screen's views are made with its own context, and the first can still inflate.
    CustomScreenActivity second = openCustomScreen("popup_rating", "flow-second").get();
    // The view's context is the second activity, not the first.
    assertSame(second, findText(second.container, "No thanks").getContext());
    FrameLayout again = new FrameLayout(activity);
    // Inflating again for the first activity still uses that activity as context.
    inflateXml(activity, "<TextView xmlns:android=\"http://schemas.android.com/apk/res/android\"/>", again);
    assertSame(activity, again.getChildAt(0).getContext());

    // An ImageView with only the app tint gets the AppCompat view, which takes that tint.
    inflateXml(activity,
        "<ImageView xmlns:app=\"http://schemas.android.com/apk/res-auto\" app:tint=\"#ff0000\"/>", again);
    AppCompatImageView tinted = (AppCompatImageView) again.getChildAt(1);
    // #ff0000 has no alpha digits, so Android parses it as fully opaque, 0xffff0000.
    assertEquals(0xffff0000, tinted.getSupportImageTintList().getDefaultColor());
  }

  @Test
  public void j40_rateItOpensUrlInWebActivityThenReturnsToApp() throws Exception {
    sync();
    CustomScreenActivity activity = openCustomScreen("popup_rating", "flow-rate").get();

    // Rate it starts the web activity and closes this screen.
    click(findText(activity.container, "Rate it"));

    Intent web = shadowOf(activity).getNextStartedActivity();
    assertEquals(SolleVikWebActivity.class.getName(), web.getComponent().getClassName());
    // The URL goes to the web activity under the Build_Key.URL extra.
    assertEquals("https://play.google.com/store/apps/details?id=com.approver.wallpaper",
        web.getStringExtra("Build_Key.URL"));
    // The return-to-app child action ends the whole flow.
    assertTrue(container.ServiceLocator.getIdGenerator().contains("flow-rate"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void j40_withoutServerAnswerTheBundledRatingPopupShowsAndItsAnswersWork() throws Exception {
    server.stop();
    try {
      // Starts the app with no server, so the screens bundled with the app are used.
      startApp();
      awaitSynchronized();
      assertEquals(manager.manifest, container.ServiceLocator.getPatchProvider().getManifest());
      // The rating screen is opened by the name the app's resources give it.
      String rating = app.getString(R.string.rating_screen_name);

      CustomScreenActivity noThanks = openCustomScreen(rating, "flow-offline-no").get();
      // The screen stays open until an answer is clicked.
      assertFalse(noThanks.isFinishing());
      assertNotNull(findText(noThanks.container, "Do you like the app?"));
      click(findText(noThanks.container, "No thanks"));
      assertTrue(noThanks.isFinishing());

      CustomScreenActivity rate = openCustomScreen(rating, "flow-offline-rate").get();
      click(findText(rate.container, "Rate it"));
      Intent web = shadowOf(rate).getNextStartedActivity();
      assertEquals(SolleVikWebActivity.class.getName(), web.getComponent().getClassName());
      assertEquals("https://play.google.com/store/apps/details?id=com.approver.wallpaper",
          web.getStringExtra("Build_Key.URL"));
      // Rate it behaves as it does with a downloaded patch: it opens the web activity and closes
      // the screen.
      assertTrue(rate.isFinishing());
    } finally {
      startServer();
    }
  }

  @Test
  public void j40_unknownScreenFinishesWithoutContent() throws Exception {
    sync();
    // A name missing from the manifest closes the screen, and nothing is inflated into its
    // container.
    CustomScreenActivity activity = openCustomScreen("no_such_screen", "flow-unknown").get();
    assertTrue(activity.isFinishing());
    assertEquals(0, activity.container.getChildCount());
  }

  @Test
  public void j41_screenEventsTrackedWithDynamicScreensInfo() throws Exception {
    sync();
    // Uses its own installation id, j41-install, so eventsOf can pick out this test's events on
    // the server.
    BaseConfig config = new BaseConfig(app, app.getString(R.string.event_project_id),
        app.getString(R.string.event_app_id), app.getString(R.string.event_app_key),
        "j41-install", StoreType.GOOGLE, false);
    EventTracker tracker = new EventTracker(config);
    ((EventDispatcherImpl) tracker.dispatcher).addInterceptor(new SolleVikEventEnricher());
    SolleVikAnalytics analytics = new SolleVikAnalytics(tracker.eventLogger, new NoOpUserCapabilities());

    // Opening the screen itself tracks its display event, which adds to the two tracked below.
    CustomScreenActivity activity = openCustomScreen("popup_rating", "flow-j41").get();
    analytics.trackLoginStarted("popup_rating", "app_home", activity);
    analytics.trackScreenOpened("popup_rating", "app_home");

    // Advances the main looper's clock two seconds before polling the server's received events.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Waits for at least three events from this installation on the server.
    await(() -> eventsOf("j41-install").size() >= 3);
    List<String> types = new ArrayList<>();
    for (Map<String, Object> event : eventsOf("j41-install")) {
      types.add(String.valueOf(event.get("event_type")));
      // Every event carries dynamic_screens as a JSON string naming the patch, the A/B test, its
      // variation and version 3.
      JSONObject dynamicScreens = new JSONObject(String.valueOf(event.get("dynamic_screens")));
      assertEquals("patch_default", dynamicScreens.getString("patch_id"));
      assertEquals("dynamic_screen_0001", dynamicScreens.getString("abtest_id"));
      assertEquals("default", dynamicScreens.getString("abtest_variation"));
      assertEquals(3, dynamicScreens.getInt("version"));
    }
    // The collected types are the assertion message, so a failure shows what was actually
    // received.
    assertTrue(types.toString(), types.contains("custom_rating_popup_displayed"));
    assertTrue(types.toString(), types.contains("view_display"));
    assertTrue(types.toString(), types.contains("custom_rating_popup_click_no_thanks"));
  }

  // ---------------------------------------------------------------- helpers

  /** The app's own start (its Application), on this test's Application, instead of setUp's. */
  private void startApp() {
    // Clearing the instance makes onCreate build a fresh container instead of reusing the old one.
    container.ServiceLocator.instance = null;
    // Runs the Application's own onCreate again on this test's Application.
    app.onCreate();
    // Read again, since onCreate made a new manager.
    manager = (SyncManager) container.ServiceLocator.getScreenFactory();
  }

  private void sync() throws Exception {
    SyncStarter.start(manager, false);
    awaitSynchronized();
  }

  private void awaitSynchronized() throws InterruptedException {
    await(() -> manager.state == SyncContract.SyncState.SYNCHRONIZED);
  }

  private ActivityController<CustomScreenActivity> openCustomScreen(String screen, String flowId) {
    // These three extras choose the screen, its source and the flow it belongs to.
    Intent intent = new Intent(app, CustomScreenActivity.class)
        .putExtra("screen_name", screen)
        .putExtra("source_screen_name", "app_home")
        .putExtra("flow_id", flowId);
    return Robolectric.buildActivity(CustomScreenActivity.class, intent).setup();
  }

  /** Clicks after the debounce interval of the screen's click listeners. */
  /** Inflates the runtime XML into the container through the app's OrientationInflater. */
  private static void inflateXml(CustomScreenActivity activity, String xml, FrameLayout container) {
    // The spec gives the same XML for every orientation and no layout id, so the inflater works
    // from the string.
    new OrientationInflater(activity).inflateLayout(new LayoutSpec() {
      @Override public String getLayoutFor(LayoutSpec.Orientation orientation) {
        return xml;
      }
      @Override public Integer getLayoutId() {
        return null;
      }
    }, container);
  }

  private static void click(View view) {
    // Lets one second of looper time pass before the click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // performClick returns true only if a click listener handled it.
    assertTrue(view.performClick());
    // Runs the work the click posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static TextView findText(View view, String text) {
    // contentEquals compares the characters of any CharSequence, styled text included.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Depth-first search in child order. The first match wins, and null means no match anywhere
      // below.
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static List<Map<String, Object>> eventsOf(String installationId) {
    List<Map<String, Object>> all = server.events();
    // Keeps only events whose installation_id matches. Other tests' events are dropped.
    all.removeIf(e -> !installationId.equals(e.get("installation_id")));
    return all;
  }

  /** Runs the main looper while background work (the sync thread, OkHttp) finishes. */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Allows 15 seconds, because the sync thread and HTTP calls run off the main looper.
    long end = System.currentTimeMillis() + 15_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Idles the main looper, then sleeps 20 ms so background threads can finish before the next
      // check.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}
