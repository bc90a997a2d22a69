/*
 * Builds the app's object graph once per process, assigning static instances and holders that
 * later code reads back rather than receiving them through constructors. The order matters. The
 * locators come first because the cleanup and the A/B manager are reached through them. Event
 * tracking comes next because analytics, the A/B interceptor and the rating listeners share its
 * logger and dispatcher. The dynamic-screen SDK must be initialised before
 * container.ServiceLocator is read for the patch sync and the onboarding. The installation id and
 * the bundled screen set are built by the two helpers below and feed the event config and the SDK.
 */
package com.approver.wallpaper;

import app.sollevik.analytics.SolleVikEventEnricher;
import app.patch.sync.SyncStarter;
import app.patch.sync.SyncManager;
import app.di.RatingEventListener;
import app.account.noop.SingleScreenListener;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.work.Configuration;

import app.abtest2.AbTestConfig;
import app.abtest2.AbTestResolver;
import app.abtest2.SharedPrefsAbTestStore;
import app.account.noop.NoOpAccountDelegate;
import app.account.noop.NoOpBillingDelegate;
import app.account.noop.NoOpUserCapabilities;
import app.account.noop.ScreenEventTracker;
import app.analytics.AnalyticsHolder;
import app.analytics.WallpaperEventTracker;
import app.bitmap.BitmapGraph;
import app.bitmap.decoder.AppBitmapDecoder;
import app.di.ForegroundTracker;
import app.di.ServiceLocator;
import app.image.ImageLoader;
import app.imageimport.ImageImportComponent;
import app.navigation.ActivityNavigatorImpl;
import app.onboarding2.NoOpInAppItem;
import app.onboarding2.OnboardingCapabilities;
import app.onboarding2.ScreenDescriptor;
import app.onboarding2.ScreensConfig;
import app.onboarding4.FeatureOnBoarding;
import app.onboarding4.OnBoardingProvider;
import app.rating.RatingControllerHolder;
import app.rating.RatingControllerImpl;
import app.rating.SharedPreferencesRatingStore;
import app.sollevik.analytics.SolleVikAnalytics;
import app.wallpaper.factory.WallpaperLogicFactory;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import event.abtest.AbTestInterceptor;
import event.config.BaseConfig;
import event.store.StoreType;
import event.tracking.EventDispatcherImpl;
import event.tracking.EventTracker;
import ids.SeenIds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The program's start: creates and sets every locator and holder the code reads, in the order
 * they read each other. Values the source does not hold come from res/values/settings*.xml.
 */
public final class WallpaperApplication extends Application implements Configuration.Provider {

  @Override
  public void onCreate() {
    super.onCreate();
    Resources res = getResources();

    // 1. The app's locator (lazy slots) and the wallpaper-service locator it hands on to.
    ServiceLocator.instance = new ServiceLocator(this, null);
    wallpaper.ui.ServiceLocator.instance =
        new wallpaper.ui.ServiceLocator(this, new WallpaperLogicFactory(this), null);

    // 2. The bitmap and image-import graphs that slots of the locator read.
    BitmapGraph.instance = new BitmapGraph(this, new AppBitmapDecoder(), null);
    ImageImportComponent.instance =
        new ImageImportComponent(this, res.getString(R.string.image_import_folder_name));
    // A removed import leaves favorites, the auto changer and the catalog (ImageFileRemovedHandler).
    ((app.wallpaper.cleanup.CleanupTask) ServiceLocator.instance.imageImportCleanManager.getValue()).runCleanup();

    // 3. Event tracking, app analytics and the A/B tests.
    BaseConfig baseConfig = new BaseConfig(this, res.getString(R.string.event_project_id),
        res.getString(R.string.event_app_id), res.getString(R.string.event_app_key),
        installationId(), StoreType.GOOGLE, false);
    // The logger holder is assigned before EventTracker is constructed, so it is populated before
    // any tracking object exists.
    event.logging.LoggerHolder.instance = new app.di.CrashlyticsLogger();
    EventTracker tracker = new EventTracker(baseConfig);
    // HomeActivity, ImportFragment and LocalPushNotificationBroadcast all read
    // AnalyticsHolder.appEventSender, so it has to be set here, before any of them can run.
    AnalyticsHolder.appEventSender = new WallpaperEventTracker(tracker.eventLogger);
    AbTestResolver abTestResolver = new AbTestResolver(
        new SharedPrefsAbTestStore(this, res.getInteger(R.integer.ab_test_store_version)),
        new AbTestConfig(baseConfig));
    // One resolver instance backs both the A/B manager and the dispatcher interceptor added on the
    // next line, so both read the same stored assignments.
    ServiceLocator.Companion.getAbTestManager2().initialize(abTestResolver);
    ((EventDispatcherImpl) tracker.dispatcher).addInterceptor(new AbTestInterceptor(abTestResolver));

    // 4. Screen events of the dynamic screens: the rating controller listens to them.
    ScreenEventTracker screenEventTracker = new ScreenEventTracker(
        res.getString(R.string.rating_screen_name), new ForegroundTracker(this));
    // This single capabilities object goes to the analytics listener and to SolleVik.initialize
    // below.
    OnboardingCapabilities capabilities = new NoOpUserCapabilities();
    screenEventTracker.addListener(new SolleVikAnalytics(tracker.eventLogger, capabilities));
    // The rating controller holds the screen tracker itself. The SingleScreenListener added next
    // is keyed on rating_screen_name, the same key under which bundledScreens registers the rating
    // popup.
    RatingControllerHolder.ratingManager = new RatingControllerImpl(
        new SharedPreferencesRatingStore(this), screenEventTracker);
    screenEventTracker.addListener(new SingleScreenListener(screenEventTracker,
        res.getString(R.string.rating_screen_name), new RatingEventListener()));

    // 5. The dynamic-screen SDK (creates container.ServiceLocator) and the onboarding on it.
    SolleVik.initialize(this, res.getString(R.string.dynamic_screen_server_group),
        baseConfig.appKey, baseConfig.versionName, baseConfig.customerUserId,
        bundledScreens(), new NoOpBillingDelegate(),
        new NoOpAccountDelegate(), capabilities, screenEventTracker.dispatcher,
        new ImageLoader(null), new NoOpInAppItem());
    ((EventDispatcherImpl) tracker.dispatcher).addInterceptor(new SolleVikEventEnricher());
    // The patch sync: HomeActivity waits for it before the onboarding check.
    SyncStarter.start((SyncManager) container.ServiceLocator.getScreenFactory(), false);
    // HomeActivity passes OnBoardingProvider.instance to its presenter, so it must be set before
    // the launcher's onCreate. It reads the same container.ServiceLocator factory that the sync
    // just started with.
    OnBoardingProvider.instance = new FeatureOnBoarding(new ActivityNavigatorImpl(
        container.ServiceLocator.getScreenFactory(), container.ServiceLocator.getOnBoarding()));
  }

  /** This install's id: made once (a random UUID) and kept in the app's preferences. */
  private String installationId() {
    // On the first run no id is stored, so one is generated and written with apply, which is
    // asynchronous, and the new id is returned at once. Every later call, including after a
    // restart, reads that same value back. Clearing the app's data produces a new id.
    SharedPreferences preferences = getSharedPreferences("installation", MODE_PRIVATE);
    String id = preferences.getString("installation_id", null);
    if (id == null) {
      id = new SeenIds().generateId();
      preferences.edit().putString("installation_id", id).apply();
    }
    return id;
  }

  /**
   * The screens that ship with the app (res/layout): the onboarding steps and overlay and the
   * rating popup, shown while no patch has been synced.
   */
  private ScreensConfig bundledScreens() {
    Map<String, String> noQualifiers = Collections.emptyMap();
    List<ScreenDescriptor> steps = Arrays.asList(
        new ScreenDescriptor(R.layout.dynamic_screen_on_boarding_step_1, noQualifiers),
        new ScreenDescriptor(R.layout.dynamic_screen_on_boarding_step_2, noQualifiers));
    // The rating popup's key is the same rating_screen_name string given to ScreenEventTracker and
    // SingleScreenListener in onCreate. The two onboarding steps keep the order of the list.
    return new ScreensConfig(-1, null, steps,
        new ScreenDescriptor(R.layout.dynamic_screen_on_boarding_overlay, noQualifiers),
        Collections.singletonMap(getString(R.string.rating_screen_name),
            new ScreenDescriptor(R.layout.dynamic_screen_popup_rating, noQualifiers)));
  }

  /**
   * WorkManager (local pushes, auto changer) initialises itself on demand from this.
   */
  @Override
  public Configuration getWorkManagerConfiguration() {
    // This is a default configuration with no custom worker factory. WorkManager therefore builds
    // LocalPushWorker through its default path, which needs the (Context, WorkerParameters)
    // constructor.
    return new Configuration.Builder().build();
  }
}
