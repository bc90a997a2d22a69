/*
 * Runs the first-start onboarding flow end to end under Robolectric, against a stub server that is
 * started once for the whole class. Before each test the dynamic-screen SDK is reset and the
 * Application's start runs again. The shared helper then waits for the patch sync, lets the home
 * screen launch the onboarding, and drives it by clicking rendered views. It checks the stored
 * completion flag and that a second home start opens nothing. The offline test stops the server
 * and forgets the stored patch, so the same flow must show the bundled first page instead.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.onboarding4.OnBoardingProvider;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;
import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.approver.wallpaper.DynamicScreenSdk;
import com.approver.wallpaper.StubServers;
import server.StubServer;

/**
 * J39: on the first start, once the patch is synced from the stub server, the home screen opens the
 * onboarding carousel of the patch; next step, the last step's return to the app and close work,
 * and completion keeps it from showing again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /**
     * Shared by every test; the offline test stops it and its finally block replaces it with a
     * freshly started instance.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The path is resolved against the process working directory, so the tests must run from
        // the module directory.
        server = StubServers.start(new File("../stubs/server-data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The dynamic-screen SDK is set up once per process: a test run before this one left it bound
     * to its own Application. It is let finish, cleared, and the start runs again on this one.
     */
    @Before
    public void restartOnThisApplication() throws Exception {
        // Waiting comes before clearing, so the reset acts on a sync that has already ended rather
        // than one still running for the earlier Application.
        DynamicScreenSdk.awaitPreviousSync();
        DynamicScreenSdk.clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void j39_firstStartShowsPatchOnboardingOnceWithNextStartAndClose() throws Exception {
        showOnboardingOnceWithNextStartAndClose("Wallpapers for every mood");
    }

    @Test
    public void j39_offlineFirstStartShowsBundledOnboardingOnceWithNextStartAndClose() throws Exception {
        // A fresh install whose first start gets no answer from the server.
        server.stop();
        // The finally block restarts the server even when an assertion fails, because the other
        // tests rely on it answering.
        try {
            DynamicScreenSdk.awaitPreviousSync();
            // Drops any patch an earlier sync stored, so this start has neither network nor a
            // cached patch and must fall back to the bundled text.
            DynamicScreenSdk.forgetPatch(RuntimeEnvironment.getApplication());
            restartOnThisApplication();
            showOnboardingOnceWithNextStartAndClose("Welcome to your wallpapers");
        } finally {
            startServer();
        }
    }

    /**
     * Once the start's sync is over, the home screen opens the onboarding: its first page, the
     * overlay's step indicator on the current step, Next moves pager and indicator, the last step's
     * Start and the overlay's Close each end it and store completion, so the next start of the home
     * screen opens none.
     */
    private static void showOnboardingOnceWithNextStartAndClose(String firstPageText) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen factory is expected to be the SyncManager itself; anything else fails here
        // with a ClassCastException.
        SyncManager sync = (SyncManager) container.ServiceLocator.getScreenFactory();
        await(() -> sync.state == SyncContract.SyncState.SYNCHRONIZED);
        assertTrue(OnBoardingProvider.instance.isPending());

        Robolectric.buildActivity(HomeActivity.class).setup();
        // Robolectric's main looper runs tasks only when idled; two seconds covers any delayed
        // launch the home screen posts after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pops the first queued start, so the later null check only sees activities started after
        // this point.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());

        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
        assertEquals(2, onboarding.pagerAdapter.getCount());
        assertNotNull(findText(onboarding.viewPager, firstPageText));
        assertEquals(1, onboarding.overlay.getOnBoardingStepIndicatorViews().size());
        SolleVikOnBoardingStepIndicatorView indicator = onboarding.overlay.getOnBoardingStepIndicatorViews().get(0);
        // A zero width would mean the indicator was never laid out, and the drawing check below
        // would give meaningless positions.
        assertTrue(indicator.getMeasuredWidth() > 0);
        assertCurrentStep(indicator, 0);

        click(findText(onboarding.viewPager, "Next"));
        assertEquals(1, onboarding.getCurrentPosition());
        // A frame drawn after the click: the pager's scroll has reached the next page.
        View screen = onboarding.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by setup().
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertCurrentStep(indicator, 1);

        // The last step's button returns to the app; the overlay's Close ends it too.
        click(findText(onboarding.viewPager, "Start"));
        assertTrue(onboarding.isFinishing());
        SharedPreferences storage = app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", Context.MODE_PRIVATE);
        assertTrue(storage.getBoolean("key.key_on_boarding_complete", false));
        assertFalse(OnBoardingProvider.instance.isPending());
        // Clearing the flag lets the Close check prove that Close writes completion on its own,
        // not that Start's earlier write is still there.
        storage.edit().clear().commit();
        OnBoardingActivity again = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
        click(findText(again.overlay, "Close"));
        assertTrue(again.isFinishing());
        assertTrue(storage.getBoolean("key.key_on_boarding_complete", false));

        // Completed: the next start of the home screen opens no onboarding.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Null means nothing was started after the earlier pop, so completion suppressed the
        // launch.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The indicator as drawn: one dot per step in a row centred in the view, then the current
     * step's dot over the step's own, in a colour the other dots don't have.
     */
    private static void assertCurrentStep(View indicator, int step) {
        List<Float> dots = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        // Only fill-style circles are recorded, so outline strokes do not count as dots.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL) {
                    dots.add(cx);
                    colours.add(paint.getColor());
                }
            }
        });
        // Two step dots are drawn first, then one marker; the marker is therefore always at index
        // 2.
        assertEquals(3, dots.size());
        // The midpoint of the two dots must lie within 1px of the centre, e.g. dots at 90 and 110
        // in a 200px view give 100 = 200/2.
        assertEquals(indicator.getWidth() / 2f, (dots.get(0) + dots.get(1)) / 2f, 1f);
        // The marker's x must match the current step's dot within half a pixel, e.g. step 1 at 110
        // needs a marker between 109.5 and 110.5.
        assertEquals(dots.get(step), dots.get(2), 0.5f);
        assertTrue(Color.alpha(colours.get(2)) > 0);
        // A marker that reused the dot's colour would be indistinguishable from the dot underneath
        // it.
        assertFalse(colours.get(2).equals(colours.get(step)));
    }

    private static void click(View view) {
        // Fails with a clear assertion when findText found nothing, rather than with a
        // NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Half a second of looper time lets click handlers, posted callbacks and finish() run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Depth-first search that returns the first match in child order, or null if there is none.
     */
    private static TextView findText(View view, String text) {
        // contentEquals compares characters, so styled text matches too; isShown skips hidden
        // views, such as another page's button.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline of 15 seconds, because the sync finishes on other threads as well
        // as on the looper.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs callbacks the sync posts to the main thread; the 20ms sleep gives
            // background threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
