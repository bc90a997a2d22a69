/*
 * Drives the auto-changer screen and its background work end to end under Robolectric. Before each
 * test, setUp swaps in a WorkManager that runs work synchronously and a fresh ServiceLocator, and
 * records analytics calls in `events`. Tests seed the wallpaper queue through `queue` before any
 * screen or repository reads it. They then act through the fragment, its presenter or the
 * repository. Results are checked in views, preferences, WorkManager state, started intents and
 * the recorded event strings. The main looper is paused, so helpers call `idle` after each action
 * to run posted UI work.
 */
package app.fentanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.approver.wallpaper.HomeSync;
import com.approver.wallpaper.R;
import com.approver.wallpaper.StubServers;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixTimeIntervalChooserDialog;
import com.ralvalor.android.apps.wallpaper.auto_changer.UpdateWallpaperWorker;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;
import com.ralvalor.android.apps.wallpaper.local_push_schedule.LocalPushScheduleManagerImp;
import com.ralvalor.android.apps.wallpaper.local_push_schedule.LocalPushWorker;
import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperService;
import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperServiceActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;
import app.di.FentaNixFactory;
import app.di.ServiceLocator;
import app.livewallpaper.EngineJobsTest;
import app.fentanix.screen.FentaNixScreen;
import app.fentanix.screen.WallpaperRepository;
import app.localpush.schedule.AbTestLocalPushScheduleProvider;
import app.localpush.schedule.LocalPushSchedule;
import app.localpush.schedule.SharedPrefsLocalPushDisplayCountStore;
import app.tutorial.state.TutorialStateController;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.abtest2.AbTestCallbacks;
import wallpaper.localpush.abtest.AbTestFeature;
import server.StubServer;
import wallpaper.localpush.abtest.LocalPushVariant;

/**
 * Jobs J8 and J33-J37: the auto-changer tab, its interval chooser and edit mode, the periodic
 * change on WorkManager and the local pushes, through the app's Application and ServiceLocator.
 * WorkManager runs on a synchronous executor with an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoChangerJobsTest {

    /** Hosts the tab the way HomeActivity does: an AppCompat activity without action bar. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat widgets need an AppCompat theme, so it is set before super.onCreate builds
            // the window with it.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * JUnit creates a new instance for each test, so both fields start fresh and no events leak
     * from one test into the next.
     */
    private Application app;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                .build();
        // Passing `Runnable::run` for both executors makes enqueued work run on the calling
        // thread. A worker has therefore finished by the time the next assertion reads its state.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // The app's start built an auto changer on the WorkManager it found then (the import cleanup
        // holds it): these tests read a locator built after the one above.
        ServiceLocator.instance = new ServiceLocator(app, null);
        // Records every analytics call as "method[args]".
        AnalyticsHolder.appEventSender = (AnalyticsSender) Proxy.newProxyInstance(
                AnalyticsSender.class.getClassLoader(), new Class<?>[] {AnalyticsSender.class},
                (proxy, method, args) -> {
                    // Object methods are answered here and not recorded: equals by identity,
                    // hashCode by identity hash and toString by a fixed string. Storing or
                    // printing the proxy therefore adds nothing to `events`.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "analytics";
                    }
                    // A call such as logDuration(60, 2) is stored as "logDuration[60, 2]", and a
                    // call without arguments such as logOpen as "logOpen". Tests match these exact
                    // strings.
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    /**
     * Stores the ids as a JSON array under the ordered-queue key, for example ["a","b"]. commit
     * writes synchronously, so the value is in place before the tab or repository loads the queue.
     */
    private void queue(String... ids) {
        app.getSharedPreferences("auto_changer", 0).edit()
                .putString("wallpaper_ids_ordered", new JSONArray(Arrays.asList(ids)).toString())
                .commit();
    }

    private ActivityController<HostActivity> hostController;
    private HostActivity host;

    /**
     * setup() takes the host through create, start and resume. commitNow attaches the fragment at
     * once instead of on a later loop pass, and the idle call then runs whatever the fragment
     * posted while binding.
     */
    private FentaNixFragment showTab() {
        hostController = Robolectric.buildActivity(HostActivity.class).setup();
        host = hostController.get();
        FentaNixFragment fragment = new FentaNixFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Robolectric's paused main looper holds posted runnables until it is drained here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms and drains the main looper on each pass, so results posted from background
     * threads reach the UI. The deadline is checked before the condition, so a condition that
     * never holds fails with "timed out" after about 15 seconds. The final idle runs anything
     * posted by the step that satisfied the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        do {
            idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
        idle();
    }

    private static String text(FentaNixFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates view holders only during layout. Measuring and laying it out at a
     * fixed 1080x1920 lets findViewHolderForAdapterPosition return rows for the tests to click.
     */
    private static RecyclerView grid(FentaNixFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.auto_changer_screen_list_wallpapers);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The blocking get() is immediate here because the synchronous executors have already settled
     * the work state.
     */
    private List<WorkInfo> autoChangeWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("auto_change_tag").get();
    }

    private static List<String> ids(List<Wallpaper> wallpapers) {
        List<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.wallpaperId);
        }
        return ids;
    }

    // ---------------------------------------------------------------------------------------
    // Jobs
    // ---------------------------------------------------------------------------------------

    @Test
    public void j33_autoChangerTabShowsQueueAndLaunchesLiveWallpaper() throws Exception {
        queue("interactive-flowers-1", "static-animals-1");
        FentaNixFragment fragment = showTab();

        // Two queued ids give two grid items. With a non-empty queue the list container shows and
        // the empty view is gone, and an untouched queue shows the default hourly interval with
        // the changer off.
        assertEquals(2, grid(fragment).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.auto_changer_screen_list_container).getVisibility());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.auto_changer_screen_empty_view_container).getVisibility());
        assertEquals("Every hour", text(fragment, R.id.auto_changer_screen_interval_duration));
        assertEquals(app.getString(R.string.auto_changer_screen_auto_changer_deactivated),
                text(fragment, R.id.auto_changer_screen_auto_changer_state));
        assertEquals(app.getString(R.string.auto_changer_screen_enable_auto_changer),
                text(fragment, R.id.auto_changer_screen_action_button));

        // An interactive wallpaper counts as downloaded: enabling launches the live wallpaper at once.
        fragment.requireView().findViewById(R.id.auto_changer_screen_change_auto_changer_status).performClick();
        idle();
        ShadowActivity.IntentForResult launched = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(launched);
        // The fragment's request code travels in the low 16 bits.
        assertEquals(425, launched.requestCode & 0xffff);

        // The app's service is already the wallpaper, its engine behind the app: the setter answers
        // -1 inside onCreate and is never shown, so the tab is only paused around the result and
        // shows the active auto changer at once (analytics with interval and queue size).
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // The permission granted just before is the one this call requires.
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class)
                .invoke(WallpaperManager.getInstance(app), new ComponentName(app, WallpaperService.class));
        EngineJobsTest.showEngine(new EngineJobsTest.BitmapSurfaceHolder(), false).onVisibilityChanged(false);
        // The host is paused and resumed around the result, as it would be while another activity
        // is on top. The setter is built with the launched intent, and its result code is handed
        // back through receiveResult.
        hostController.pause();
        WallpaperServiceActivity setter = Robolectric.buildActivity(WallpaperServiceActivity.class, launched.intent).create().get();
        assertTrue(setter.isFinishing());
        shadowOf(host).receiveResult(launched.intent, shadowOf(setter).getResultCode(), null);
        hostController.resume();
        idle();
        assertEquals(app.getString(R.string.auto_changer_screen_auto_changer_activated),
                text(fragment, R.id.auto_changer_screen_auto_changer_state));
        assertEquals(app.getString(R.string.auto_changer_screen_disable_auto_changer),
                text(fragment, R.id.auto_changer_screen_action_button));
        // 60 is the default interval in minutes and 2 is the number of queued wallpapers.
        assertTrue(events.contains("logDuration[60, 2]"));
        // Its other results: -99 and -100 toasts.
        fragment.onActivityResult(425, -99, null);
        idle();
        assertEquals(app.getString(R.string.auto_changer_screen_preview_failed), ShadowToast.getTextOfLatestToast());
        fragment.onActivityResult(425, -100, null);
        idle();
        assertEquals(app.getString(R.string.auto_changer_screen_set_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(events.contains("logOpen"));
    }

    @Test
    public void j34_intervalChooserStoresPickedInterval() {
        queue("static-animals-1");
        FentaNixFragment fragment = showTab();

        // Tapping the interval label opens the chooser as a child fragment under the tag looked up
        // next.
        fragment.requireView().findViewById(R.id.auto_changer_screen_interval_duration).performClick();
        idle();
        FentaNixTimeIntervalChooserDialog dialog = (FentaNixTimeIntervalChooserDialog)
                fragment.getChildFragmentManager().findFragmentByTag("EvviNiaPlacementDialog");
        assertNotNull(dialog);
        // The option list is laid out like the grid so that its rows exist and can be clicked.
        RecyclerView options = dialog.requireView().findViewById(R.id.auto_changer_screen_frequency_list);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1920);
        // 15 min, 30 min, 1 h, 2 h, 3 h, 4 h (no developer entry).
        assertEquals(6, options.getAdapter().getItemCount());
        // Position 3 is the fourth option, 2 h, which is why 120 minutes is expected in the label,
        // the preference and the event.
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();

        assertEquals("Every 2 hours", text(fragment, R.id.auto_changer_screen_interval_duration));
        assertEquals(120L, app.getSharedPreferences("auto_changer", 0).getLong("auto_change_time_interval", -1));
        // The false in "logSession[120, false]" comes from the changer not running in this test.
        assertTrue(events.contains("logSession[120, false]"));
    }

    @Test
    public void j35_editModeRemovesSelectedAndOpensEntries() {
        queue("static-animals-1", "static-cities-1", "static-flowers-1");
        FentaNixFragment fragment = showTab();
        // The repository comes from the same ServiceLocator the fragment uses, so changes made
        // through the fragment show up in it.
        WallpaperRepository repository = ServiceLocator.Companion.getFentaNixManager2();
        RecyclerView grid = grid(fragment);

        // A tap outside edit mode opens the wallpaper screen.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // Only the prefix is matched, so any further arguments of logSource do not affect the
        // check.
        assertTrue(events.stream().anyMatch(e -> e.startsWith("logSource[AUTO_CHANGER, static-animals-1")));

        // Reorder: moving the first item after the third stores the new order.
        FentaNixFragment.getWallpaperListAdapterAccessor(fragment).onItemMove(0, 2);
        assertEquals(Arrays.asList("static-cities-1", "static-flowers-1", "static-animals-1"),
                ids(repository.getWallpapers()));

        // Select one item and remove the selection.
        FentaNixFragment.getPresenterAccessor(fragment).setWallpaperSelected(true, repository.getWallpapers().get(0));
        FentaNixFragment.getPresenterAccessor(fragment).removeSelectedWallpapers();
        assertEquals(Arrays.asList("static-flowers-1", "static-animals-1"), ids(repository.getWallpapers()));
        assertEquals(2, grid.getAdapter().getItemCount());

        // Remove all.
        FentaNixFragment.getPresenterAccessor(fragment).removeAllWallpapers();
        // An empty queue switches the tab to its empty view.
        assertTrue(repository.getWallpapers().isEmpty());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.auto_changer_screen_empty_view_container).getVisibility());
    }

    @Test
    public void j36_periodicChangeRunsOnWorkManagerAndStops() throws Exception {
        queue("static-animals-1", "static-cities-1");
        WallpaperRepository repository = ServiceLocator.Companion.getFentaNixManager2();
        // Slot 0 counts onChanged calls and slot 1 counts onStopped calls.
        int[] changed = new int[2];
        repository.addListener(new WallpaperRepository.WallpaperRepositoryListener() {
            @Override public void onChanged() { changed[0]++; }
            @Override public void onStopped() { changed[1]++; }
        });

        // start registers the periodic work under the tag that autoChangeWork queries, so exactly
        // one enqueued entry is expected.
        repository.start();
        assertTrue(repository.isRunning());
        assertEquals(1, autoChangeWork().size());
        assertEquals(WorkInfo.State.ENQUEUED, autoChangeWork().get(0).getState());

        // A run of the worker asks the listeners (the live wallpaper engine) for the next wallpaper.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(UpdateWallpaperWorker.class));
        idle();
        assertEquals(1, changed[0]);

        // stop cancels that periodic work and tells listeners through onStopped.
        repository.stop();
        assertFalse(repository.isRunning());
        assertEquals(WorkInfo.State.CANCELLED, autoChangeWork().get(0).getState());
        assertEquals(1, changed[1]);
    }

    @Test
    public void j37_localPushScheduledShownClickedAndDismissed() throws Exception {
        SharedPrefsLocalPushDisplayCountStore store = new SharedPrefsLocalPushDisplayCountStore(
                app.getSharedPreferences("test_display_counts", 0));
        // rescheduleAll enqueues one unique work per LocalPushSchedule value under "local_push_"
        // plus its name. The loop below checks each of those names.
        new LocalPushScheduleManagerImp(new AbTestLocalPushScheduleProvider(variant(LocalPushVariant.LOCAL_PUSH_ON_IMPORT_OFF), store),
                store, WorkManager.getInstance(app)).rescheduleAll();
        for (LocalPushSchedule schedule : LocalPushSchedule.values()) {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("local_push_" + schedule.name()).get();
            assertEquals(1, work.size());
            assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        }

        // The due push: the worker shows it on the channel and counts it.
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(LocalPushWorker.class)
                .setInputData(new Data.Builder().putString(LocalPushWorker.KEY_SCHEDULE, "PUSH_D7").build())
                .build());
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(123456);
        assertNotNull(notification);
        assertEquals("local_push_notification", notification.getChannelId());
        assertEquals(app.getString(R.string.local_push_notification_d7_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(events.contains("logReminder[D7]"));
        // The display-count store keeps a JSON map in preferences. One shown push gives a count of
        // 1 under its lowercase key.
        assertTrue(app.getSharedPreferences("local_push_schedule_display_count_manager", 0)
                .getString("key.storage_id_to_display_count", "").contains("\"push_d7\":1"));

        // Click: analytics and the app is opened; dismiss: analytics. The click is a broadcast whose
        // receiver opens the app, which Android 12+ allows only to apps targeting 30 or lower (and
        // up to 32 the system itself asks for the notification permission that no code requests).
        assertTrue(shadowOf(notification.contentIntent).isBroadcast());
        assertTrue(app.getApplicationInfo().targetSdkVersion <= 30);
        // Sending the PendingIntent delivers the broadcast, and the idle call lets the receiver
        // log and start the app.
        notification.contentIntent.send();
        idle();
        assertTrue(events.contains("logReminderClick[D7]"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(app.getPackageName(), opened.getComponent().getPackageName());
        // The saved intent of the delete PendingIntent is broadcast by hand to simulate the user
        // dismissing the notification.
        app.sendBroadcast(shadowOf(notification.deleteIntent).getSavedIntent());
        idle();
        assertTrue(events.contains("logReminderSet[D7]"));
    }

    @Test
    public void j8_tenTitleTapsToggleDeveloperMode() {
        queue("static-animals-1");
        FentaNixFragment fragment = showTab();
        View title = fragment.requireView().findViewById(R.id.auto_changer_fragment_title);
        SharedPreferences prefs = app.getSharedPreferences("developer_manager", 0);

        // Nine taps leave the flag unchanged. The tenth enables it, and another ten disable it
        // again, so each toggle needs a full run of ten taps.
        for (int i = 0; i < 9; i++) {
            title.performClick();
        }
        assertFalse(prefs.getBoolean("developer", false));
        title.performClick();
        idle();
        assertTrue(prefs.getBoolean("developer", false));
        assertEquals("Developer mode enabled", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) {
            title.performClick();
        }
        idle();
        assertFalse(prefs.getBoolean("developer", false));
        assertEquals("Developer mode disabled", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------------------------------
    // Rules the jobs rest on
    // ---------------------------------------------------------------------------------------

    @Test
    public void storedIntervalIsUsedAfterRestartAndChangingItDoesNotStartTheChanger() throws Exception {
        queue("static-animals-1");
        WallpaperRepository repository = ServiceLocator.Companion.getFentaNixManager2();
        // Setting the interval while stopped stores it but enqueues no work. A new instance from
        // FentaNixFactory reads back 30, the way the app would after a restart.
        repository.setAutoChangeInterval(30);
        assertTrue(autoChangeWork().isEmpty());
        assertEquals(30L, FentaNixFactory.INSTANCE.invoke().getAutoChangeInterval());
    }

    @Test
    public void removingTheLastWallpaperStopsTheRunningChanger() throws Exception {
        queue("static-animals-1");
        WallpaperRepository repository = ServiceLocator.Companion.getFentaNixManager2();
        // Starting first gives the periodic work that the removal is then expected to cancel.
        repository.start();
        repository.removeWallpaper(repository.getWallpapers().get(0));
        assertTrue(repository.getWallpapers().isEmpty());
        assertEquals(WorkInfo.State.CANCELLED, autoChangeWork().get(0).getState());
    }

    @Test
    public void enablingWithNothingDownloadedWaitsInLoaderThenLaunchesOnce() throws Exception {
        // From the launcher, before the content server is reached: nothing is downloaded.
        queue("live-nature-1", "parallax-cities-1");
        // The HomeSync calls bracket building HomeActivity, and the tab is then selected through
        // the bottom navigation as a user would.
        HomeSync.awaitPatchSync();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeSync.letHomeAttach();
        home.bottomNavigation.setSelectedItemId(R.id.home_menu_auto_changer);
        WallpaperContentLoader loader = ServiceLocator.Companion.getWallpaperContentLoader();
        List<Wallpaper> queued = ServiceLocator.Companion.getFentaNixManager2().getWallpapers();
        // The test waits until every queued wallpaper reports NOT_DOWNLOADED, so the click below
        // happens with no content on hand.
        waitFor(() -> queued.stream().allMatch(w ->
                loader.getDownloadHolder(w, WallpaperContentPlacement.FULLSCREEN).state == DownloadState.NOT_DOWNLOADED));

        // The stub server is started only after that state is reached and is stopped in finally,
        // so a timeout in the wait does not leave it running.
        StubServer server = StubServers.start(new File("../stubs/server-data"));
        try {
            home.findViewById(R.id.auto_changer_screen_change_auto_changer_status).performClick();
            // The fullscreen loader must already be in its building state right after the click,
            // before any download has finished.
            assertEquals(TutorialStateController.State.AUTO_CHANGER_BUILDING,
                    ServiceLocator.Companion.getFullscreenLoaderManager2().getState());
            // Every download event of the queue has arrived: one launch, and the loader is hidden.
            waitFor(() -> queued.stream().allMatch(w ->
                    loader.getDownloadHolder(w, WallpaperContentPlacement.FULLSCREEN).state == DownloadState.DOWNLOADED));
        } finally {
            server.stop();
        }
        int launches = 0;
        // Every started-for-result intent is drained, and only those aimed at
        // WallpaperServiceActivity are counted. A second launch from a later download event would
        // make the count 2.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent().getClassName().equals(WallpaperServiceActivity.class.getName())) {
                assertEquals(425, started.requestCode & 0xffff);
                launches++;
            }
        }
        assertEquals(1, launches);
        assertEquals(TutorialStateController.State.HIDDEN, ServiceLocator.Companion.getFullscreenLoaderManager2().getState());
    }

    @Test
    public void queueIdsMigrateFromLegacySetAndStayAfterARestart() {
        // A separate preferences file keeps this test clear of the queue the app reads.
        SharedPreferences prefs = app.getSharedPreferences("auto_changer_test", android.content.Context.MODE_PRIVATE);
        prefs.edit().putStringSet("wallpaper_ids", new java.util.HashSet<>(Arrays.asList("a"))).commit();
        // A legacy string set is read back as the list. With one element the order of the HashSet
        // cannot affect the result.
        assertEquals(Arrays.asList("a"), new app.fentanix.screen.WallpaperIdStore(prefs).getWallpapers());
        // The app closes before any change; the next start still finds the queue.
        assertEquals(Arrays.asList("a"), new app.fentanix.screen.WallpaperIdStore(prefs).getWallpapers());
    }

    @Test
    public void leavingEditModeForgetsTheSelection() {
        queue("static-animals-1", "static-cities-1");
        FentaNixFragment fragment = showTab();
        WallpaperRepository repository = ServiceLocator.Companion.getFentaNixManager2();
        FentaNixScreen presenter = FentaNixFragment.getPresenterAccessor(fragment);
        // The selection is made inside edit mode. Leaving and re-entering the mode must clear it,
        // so removeSelectedWallpapers finds nothing and both wallpapers stay.
        presenter.setEditModeEnabled(true);
        presenter.setWallpaperSelected(true, repository.getWallpapers().get(0));
        presenter.setEditModeEnabled(false);
        presenter.setEditModeEnabled(true);
        presenter.removeSelectedWallpapers();
        assertEquals(2, repository.getWallpapers().size());
    }

    @Test
    public void localPushesFollowVariantAndDisplayCounts() throws Exception {
        SharedPrefsLocalPushDisplayCountStore store = new SharedPrefsLocalPushDisplayCountStore(
                app.getSharedPreferences("test_display_counts", 0));
        // With local pushes switched off by the variant, no schedule is enabled, whatever the
        // counts.
        assertTrue(new AbTestLocalPushScheduleProvider(variant(LocalPushVariant.LOCAL_PUSH_OFF_IMPORT_ON), store)
                .getEnabledSchedules().isEmpty());
        // After PUSH_D7 is counted once, it is missing from the enabled list, while D1 and D21,
        // with no count, remain in that order.
        store.incrementDisplayCount(LocalPushSchedule.PUSH_D7);
        assertEquals(Arrays.asList(LocalPushSchedule.PUSH_D1, LocalPushSchedule.PUSH_D21),
                new AbTestLocalPushScheduleProvider(variant(LocalPushVariant.LOCAL_PUSH_ON_IMPORT_ON), store)
                        .getEnabledSchedules());
    }

    /** The A/B test server's answer. */
    private static AbTestFeature variant(LocalPushVariant variant) {
        // The feature reports a fixed variant, and initialize does nothing, so no A/B server is
        // contacted.
        return new AbTestFeature() {
            @Override public LocalPushVariant getVariant() { return variant; }
            @Override public void initialize(AbTestCallbacks abTestResolver) { }
        };
    }
}
