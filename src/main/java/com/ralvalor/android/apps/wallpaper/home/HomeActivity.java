/*
 * Hosts the home screen. onCreate wires the bottom bar and navigation controller and builds the
 * presenter from locator managers. It then attaches the presenter only once the dynamic-screen
 * synchronizer reports SYNCHRONIZED: at once if it already does, otherwise through a DelayedTask.
 * The syncWait and attached fields record which stage was reached, so onDestroy cancels a pending
 * wait or detaches only a presenter that was attached. presenterOf exposes the presenter to code
 * outside the class.
 */
package com.ralvalor.android.apps.wallpaper.home;

import app.onboarding2.DefaultSynchronizer;
import app.onboarding2.Synchronizer;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import g.a.a.b.a.scheduling.DelayedTask;
import g.a.a.b.a.scheduling.DelayedTaskImpl;
import g.a.a.b.a.scheduling.HandlerTimer;
import android.os.Bundle;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsHolder;
import app.di.ServiceLocator;
import app.home.navigation.HomeBottomNavListener;
import app.home.navigation.HomeContentType;
import app.home.navigation.HomePresenter;
import app.home.navigation.HomePresenterImpl;
import app.home.navigation.HomeScreenNavigator;
import app.onboarding4.OnBoardingProvider;
import app.update.detect.UpdateDetector;
import com.approver.wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvalor.android.apps.wallpaper.crop_view.CropView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The launcher: the four home tabs in a bottom bar over a navigation host, and the crop view
 * that the import tab opens over them.
 */
public final class HomeActivity extends AppCompatActivity {

    public NavController navController;
    public BottomNavigationView bottomNavigation;
    /**
     * Inflated from its stub the first time an import is cropped.
     */
    public final Lazy<CropView> cropViewContainer =
            LazyKt.lazy(() -> (CropView) ((ViewStub) findViewById(R.id.home_crop_view_stub)).inflate());

    private HomePresenter presenter;
    /**
     * Non-null only while the activity is waiting for the sync. attachPresenter clears it.
     */
    private DelayedTask syncWait;
    /**
     * Becomes true once attach has run. onDestroy checks it so that detach is never called without
     * a matching attach.
     */
    private boolean attached;

    public static HomePresenter presenterOf(HomeActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bottomNavigation = findViewById(R.id.home_bottom_navigation);
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.home_nav_host_fragment);
        // The layout must declare this fragment id. If it is missing, navHost is null and this
        // line throws.
        navController = navHost.getNavController();

        ServiceLocator.Accessors locator = ServiceLocator.Companion;
        // The presenter is only constructed here. It receives its navigator and starting tab
        // later, in attachPresenter.
        presenter = new HomePresenterImpl(locator.getAbTestManager2(), AnalyticsHolder.appEventSender,
                locator.getHomeActivityBackPressedManager2(), locator.getHomeContentTypeManager2(),
                OnBoardingProvider.instance, locator.getLocalPushScheduleManager2());
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeBottomNavListener(this));
        // The presenter starts the onboarding, which needs the patch sync done: wait for it.
        DefaultSynchronizer synchronizer = (DefaultSynchronizer) SolleVik.getManager();
        // When the synchronizer is already SYNCHRONIZED, the presenter is attached synchronously
        // inside onCreate and no task is created.
        if (synchronizer.getState() == Synchronizer.SynchronizationState.SYNCHRONIZED) {
            attachPresenter();
        } else {
            // The task is kept in syncWait so that onDestroy can cancel it if the activity goes
            // away before the sync finishes.
            syncWait = new DelayedTaskImpl(new HandlerTimer(getApplication(), synchronizer));
            syncWait.schedule(this::attachPresenter);
        }
    }

    private void attachPresenter() {
        // syncWait is cleared first so that onDestroy does not try to cancel a task that has
        // already fired.
        syncWait = null;
        attached = true;
        // DISCOVER is the tab shown when the presenter attaches.
        presenter.attach(new HomeScreenNavigator(this), HomeContentType.DISCOVER);
        UpdateDetector updateDetector =
                (UpdateDetector) ServiceLocator.instance.detectUpdateManager.getValue();
        // Passes whether this launch is the first since an update, read from the detector in the
        // locator's lazy slot.
        presenter.handleLocalPushState(updateDetector.isFirstLaunchSinceUpdate());
    }

    @Override
    protected void onDestroy() {
        if (syncWait != null) {
            // If the activity closes before the sync completes, cancelling here keeps
            // attachPresenter from running on a destroyed activity.
            syncWait.cancel();
        }
        if (attached) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A true result means the presenter consumed the press; otherwise the default back
        // handling runs.
        if (!presenter.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
