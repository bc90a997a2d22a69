/*
 * Runs the app's wallpaper service engine on a Robolectric service with a bitmap-backed surface
 * holder and checks what it draws for each wallpaper kind: interactive, parallax, live video, the
 * auto changer and static images. showEngine gives an engine the preview flag and holder a
 * system-made engine would have, then calls create, surface created, surface changed and visible,
 * in that order. setWallpaper writes the last-set repository while the engine is hidden, so
 * showing it again picks the new container up. The holder counts posted frames and records the
 * requested format, which tells canvas drawing apart from video.
 */
package app.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.internal.view.BaseSurfaceHolder;
import com.approver.wallpaper.R;
import com.approver.wallpaper.StubServers;
import com.google.android.exoplayer2.Player;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.sdk.interactive_view.InteractiveView;
import com.ralvalor.android.sdk.parallax_view.ParallaxView;
import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.bitmap.ParallaxLayerLoader;
import app.di.ServiceLocator;
import app.livewallpaper.router.HostWallpaperLogic;
import app.livewallpaper.router.WallpaperViewsContainer;
import app.livewallpaper.view.LiveWallpaperPlayer;
import app.livewallpaper.view.LiveWallpaperView;
import app.parallax.OrientationSensor;
import app.parallax.sensor.GyroscopeManager;
import app.parallax.sensor.RotationState;
import app.parallax2.ParallaxConfig;
import app.parallax2.ParallaxLayer;
import app.parallax2.ParallaxWallpaper;
import app.video.RepeatMode;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive.InteractiveWallpaperView;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;
import app.wallpaper.path.WallpaperCategory;
import app.wallpaper.presenter.WallpaperPresenter;
import app.wallpaper.screen.WallpaperOrigin;
import g.a.a.b.a.parallax.ParallaxWallpaperView;
import server.StubServer;
import wallpaper.ui.WallpaperContainer;
import wallpaper.ui.WallpaperLogic;

/**
 * Jobs J24 to J28: the live wallpaper service, started the way Android starts it, with its engine
 * drawing each kind of wallpaper onto a surface.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {

    /**
     * Started once for the class from ../stubs/server-data and stopped after all tests;
     * queueFromItsPage downloads through it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Relative path, resolved against the directory the tests run from.
        server = StubServers.start(new File("../stubs/server-data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A surface whose canvas draws into a bitmap and counts the posted frames. */
    public static final class BitmapSurfaceHolder extends BaseSurfaceHolder {
        /**
         * Every locked canvas draws into this one 360x640 bitmap. j28 reads the last posted frame
         * back from it at its centre, 180,320.
         */
        final Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        /**
         * Counts unlockCanvasAndPost calls; tests compare it before and after an action to tell
         * whether a frame was posted.
         */
        int posted;
        /**
         * UNKNOWN until the engine calls setFormat, so its first call always counts as a change.
         */
        int format = PixelFormat.UNKNOWN;
        /**
         * Set by createEngine; while it is null, format changes post nothing.
         */
        WallpaperService.WallpaperEngine engine;

        /**
         * A fresh Canvas on the same bitmap at each lock, so each frame draws over the previous
         * one.
         */
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }

        /**
         * As the engine's own holder: a new format posts a surface update, and the engine reports
         * the changed surface to onSurfaceChanged.
         */
        @Override public void setFormat(int format) {
            // The callback is posted rather than called, so it runs on the next idle like a real
            // surface update and not inside setFormat.
            if (format != this.format && engine != null) {
                new Handler(Looper.getMainLooper()).post(() -> engine.onSurfaceChanged(this, format,
                        bitmap.getWidth(), bitmap.getHeight()));
            }
            // Updated after the check so the comparison sees the previous format.
            this.format = format;
        }
        @Override public void onUpdateSurface() {}
        @Override public void onRelayoutContainer() {}
        /**
         * Always allows locking, so the engine never skips a frame for lack of a canvas.
         */
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) {}
    }

    private static void idle() {
        // Runs tasks already due on the main looper; its clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Object target, Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField looks only at owner itself, so the class that declares the field must
        // be passed, not a subclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The engine as the system hands it out: onCreateEngine on the created service, with the
     * system's preview flag and a surface holder that draws into a bitmap.
     */
    private static WallpaperService.WallpaperEngine createEngine(BitmapSurfaceHolder holder, boolean preview) throws Exception {
        // create runs the service's onCreate before onCreateEngine, as the system does.
        WallpaperService service = Robolectric.buildService(WallpaperService.class).create().get();
        WallpaperService.WallpaperEngine engine = (WallpaperService.WallpaperEngine) service.onCreateEngine();
        // What IWallpaperEngineWrapper and the window session give a real engine: the preview flag
        // and the surface holder.
        Class<?> wrapperClass = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        // sun.misc.Unsafe's allocateInstance builds the wrapper without running any constructor,
        // so none of its dependencies are needed; only mIsPreview is filled in afterwards.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Method offset = unsafeClass.getMethod("objectFieldOffset", Field.class);
        Object wrapper = unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, wrapperClass);
        // Writes the preview flag into the wrapper at that field's offset.
        unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class).invoke(unsafe, wrapper,
                offset.invoke(unsafe, wrapperClass.getDeclaredField("mIsPreview")), preview);
        set(engine, android.service.wallpaper.WallpaperService.Engine.class, "mIWallpaperEngine", wrapper);
        // The wrapper becomes the engine's mIWallpaperEngine, so the engine sees the preview flag
        // set above. The engine's own mSurfaceHolder is then replaced by the bitmap holder, so its
        // drawing lands in the bitmap.
        unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, engine,
                offset.invoke(unsafe, android.service.wallpaper.WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder")), holder);
        // Lets the holder post onSurfaceChanged back to this engine when its format changes.
        holder.engine = engine;
        return engine;
    }

    public static WallpaperService.WallpaperEngine showEngine(BitmapSurfaceHolder holder, boolean preview) throws Exception {
        WallpaperService.WallpaperEngine engine = createEngine(holder, preview);
        // The system's order: create, surface created, surface changed to 360x640 (the bitmap's
        // size), then visible. The idle runs the first draw these calls post.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        engine.onVisibilityChanged(true);
        idle();
        return engine;
    }

    private static Wallpaper firstOfType(WallpaperType type) {
        // Walks categories in catalog order and returns the first match, so the same catalog
        // always yields the same wallpaper.
        for (WallpaperCategory category : ServiceLocator.Companion.getCatalogProvider().getCategoryList().getCategories()) {
            for (Wallpaper wallpaper : category.getWallpapers()) {
                if (wallpaper.getType() == type) {
                    return wallpaper;
                }
            }
        }
        // Fails the test instead of returning null when the catalog has no wallpaper of that type.
        throw new AssertionError("No " + type + " wallpaper in the catalog");
    }

    private static WallpaperContainer container(String wallpaperId, String type) {
        // The container id joins the wallpaper id and the type with a pipe; the type string
        // chooses which logic handles it.
        return new WallpaperContainer(wallpaperId + '|' + type, wallpaperId, type);
    }

    /**
     * The user sets a wallpaper while the home screen engine is hidden behind the app; the engine
     * shows it when the home screen comes back.
     */
    private static void setWallpaper(WallpaperService.WallpaperEngine engine, WallpaperContainer container) {
        engine.onVisibilityChanged(false);
        wallpaper.ui.ServiceLocator.companion.getLastSetRepository().set(container);
        // The idle between hiding and showing lets the repository's posted work run, so becoming
        // visible reads the new container.
        idle();
        engine.onVisibilityChanged(true);
        idle();
    }

    /**
     * Chooses a wallpaper in the app: its page downloads the preview, then its auto-changer button
     * queues it.
     */
    private static void queueFromItsPage(String wallpaperId, String categoryId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start only records the intent on the shadow application; the page is then built from
        // that intent, so it gets the wallpaper and category extras.
        WallpaperScreenActivity.Companion.start(app, WallpaperOrigin.CATEGORY, wallpaperId, categoryId);
        WallpaperScreenActivity page = Robolectric.buildActivity(WallpaperScreenActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Wallpaper wallpaper = ServiceLocator.Companion.getWallpaperRepository().getWallpaper(wallpaperId);
        WallpaperContentLoader loader = ServiceLocator.Companion.getWallpaperContentLoader();
        // Polls the preview download state for up to 15 s, idling after each check so callbacks
        // posted to the main looper run.
        for (long end = System.currentTimeMillis() + 15_000;
                loader.getDownloadHolder(wallpaper, WallpaperContentPlacement.PREVIEW).state != DownloadState.DOWNLOADED; idle()) {
            assertTrue("download timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Clicked only after the preview is downloaded, so the queued entry has content.
        page.findViewById(R.id.wallpaper_screen_activity_change_auto_changer_status).performClick();
        idle();
        assertTrue(ServiceLocator.Companion.getFentaNixManager().containsWallpaper(wallpaper));
    }

    private static void writeWebp(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One flat color per layer, so the drawn result does not depend on where a pixel sits
        // inside a layer.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
        }
    }

    /** Writes the downloaded parallax content the way the content server's zip unpacks. */
    private static ParallaxWallpaper writeParallaxContent(Context context) throws Exception {
        ParallaxWallpaper wallpaper = (ParallaxWallpaper) firstOfType(WallpaperType.PARALLAX);
        // The layer loader reads from
        // dataDir/parallax_wallpaper/fullscreen/<wallpaperName>/<folderName>.
        File folder = new File(context.getApplicationInfo().dataDir, "parallax_wallpaper/fullscreen/"
                + wallpaper.wallpaperName + "/" + wallpaper.folderName);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists, such as one left by an earlier test.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        // Three layers with speeds 0.2, 0.5 and 1.0 and indexes 0 to 2. The one with index 2,
        // tree, is expected as the front layer in j26.
        String json = "{\"ratio\":1.2,\"layers\":["
                + "{\"name\":\"sky\",\"speed\":0.2,\"percent_offset_x\":0,\"percent_offset_y\":0,\"layer_index\":0},"
                + "{\"name\":\"hills\",\"speed\":0.5,\"percent_offset_x\":0.1,\"percent_offset_y\":0.2,\"layer_index\":1},"
                + "{\"name\":\"tree\",\"speed\":1.0,\"percent_offset_x\":-0.1,\"percent_offset_y\":0.3,\"layer_index\":2}]}";
        try (FileOutputStream out = new FileOutputStream(new File(folder, "metadata.json"))) {
            out.write(json.getBytes("UTF-8"));
        }
        writeWebp(new File(folder, "sky.webp"), 80, 120, Color.BLUE);
        writeWebp(new File(folder, "hills.webp"), 80, 120, Color.GREEN);
        // The front layer is half the size of the others: 40x60 against 80x120.
        writeWebp(new File(folder, "tree.webp"), 40, 60, Color.RED);
        return wallpaper;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j24_serviceEngineDrawsTheSetContainerOfEveryType() throws Exception {
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        // A home engine, not a preview, so it reads the last-set container.
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);

        // Nothing set yet: the default container, an interactive wallpaper, is drawn.
        WallpaperPresenter presenter = engine.presenter;
        // With no container set, the presenter falls back to an interactive view.
        assertTrue(presenter.wallpaperViewContainer.getView() instanceof InteractiveWallpaperView);
        assertTrue(holder.posted > 0);
        // The engine asked for an opaque surface because it draws the frames itself.
        assertEquals(PixelFormat.OPAQUE, holder.format);

        // Paired arrays: each container type string gets the first catalog wallpaper of the
        // matching model type, and the auto changer type is given an interactive wallpaper id.
        String[] types = {"WALLPAPER_TYPE_PARALLAX", "WALLPAPER_TYPE_INTERACTIVE", "WALLPAPER_TYPE_AUTO_CHANGER"};
        WallpaperType[] modelTypes = {WallpaperType.PARALLAX, WallpaperType.INTERACTIVE, WallpaperType.INTERACTIVE};
        for (int i = 0; i < types.length; i++) {
            // Each switch must post at least one frame more than before it.
            int before = holder.posted;
            setWallpaper(engine, container(firstOfType(modelTypes[i]).wallpaperId, types[i]));
            assertTrue(types[i], holder.posted > before);
            // None of these are video, so the presenter keeps drawing into the canvas.
            assertEquals(WallpaperLogic.MediaType.NOT_VIDEO, presenter.surfaceType);
        }
        assertTrue(presenter.wallpaperViewContainer.logic instanceof HostWallpaperLogic);

        // A live wallpaper plays on the surface itself, so the presenter stops drawing.
        setWallpaper(engine, container(firstOfType(WallpaperType.LIVE).wallpaperId, "WALLPAPER_TYPE_LIVE"));
        assertTrue(presenter.wallpaperViewContainer.getView() instanceof LiveWallpaperView);
        assertEquals(WallpaperLogic.MediaType.VIDEO, presenter.surfaceType);
        // Video switches the format to TRANSPARENT; through the holder's setFormat this also posts
        // an onSurfaceChanged.
        assertEquals(PixelFormat.TRANSPARENT, holder.format);
        int frames = holder.posted;
        // A direct draw call posts no frame while the surface shows video.
        presenter.drawContainer();
        assertEquals(frames, holder.posted);

        // Touch reaches the logic, then the view; hiding and destroying the surface end cleanly.
        long now = SystemClock.uptimeMillis();
        // The touch only has to be handled without throwing; no result is asserted.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        engine.onVisibilityChanged(false);
        // Hiding detaches the presenter, and destroying the surface then drops its container to
        // null.
        assertFalse(presenter.attached);
        engine.onSurfaceDestroyed(holder);
        assertEquals(null, presenter.wallpaperViewContainer);
    }

    @Test
    public void j24_previewEngineShowsThePreviewAndTheHomeEngineTheSetWallpaper() throws Exception {
        String parallaxId = firstOfType(WallpaperType.PARALLAX).wallpaperId;
        // An interactive wallpaper is set (with nothing set, the set repository falls back to the
        // preview, by design) and a parallax one is being previewed.
        wallpaper.ui.ServiceLocator.companion.getLastSetRepository().set(
                container(firstOfType(WallpaperType.INTERACTIVE).wallpaperId, "WALLPAPER_TYPE_INTERACTIVE"));
        // Both repositories are filled before either engine starts.
        wallpaper.ui.ServiceLocator.companion.getLastPreviewRepository().set(container(parallaxId, "WALLPAPER_TYPE_PARALLAX"));

        // Both engines read the same repositories; the preview flag alone decides which container
        // each one shows.
        WallpaperService.WallpaperEngine preview = showEngine(new BitmapSurfaceHolder(), true);
        WallpaperService.WallpaperEngine home = showEngine(new BitmapSurfaceHolder(), false);

        assertTrue(preview.presenter.wallpaperViewContainer.getView() instanceof ParallaxWallpaperView);
        assertTrue(home.presenter.wallpaperViewContainer.getView() instanceof InteractiveWallpaperView);
    }

    @Test
    public void j25_liveWallpaperPlaysTheFileMutedAndLoopedOnTheEngineSurface() throws Exception {
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);
        // The live container's view plays muted and repeats its single item, in both the app's
        // wrapper and the underlying ExoPlayer.
        setWallpaper(engine, container(firstOfType(WallpaperType.LIVE).wallpaperId, "WALLPAPER_TYPE_LIVE"));

        LiveWallpaperView view = (LiveWallpaperView) engine.presenter.wallpaperViewContainer.getView();
        // Volume 0 with a zero delta means exactly muted.
        assertEquals(0f, view.videoPlayer.getVolumePercent(), 0f);
        assertEquals(RepeatMode.REPEAT_MODE_ONE, view.videoPlayer.getRepeatMode());
        assertEquals(Player.REPEAT_MODE_ONE, view.videoPlayer.player.getRepeatMode());

        // What the presenter does once the preview file is downloaded.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "live.mp4");
        // An empty file is enough, since only the media item's URI is checked. createNewFile
        // returns false when the file already exists, which is also accepted.
        assertTrue(video.createNewFile() || video.exists());
        LiveWallpaperPlayer player = new LiveWallpaperPlayer(view);
        // setPath then play: the path becomes the player's current media item and playWhenReady is
        // set.
        player.setPath(video.getAbsolutePath());
        player.play();
        assertTrue(player.hasPath());
        assertEquals(video.getAbsolutePath(),
                view.videoPlayer.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(view.videoPlayer.player.getPlayWhenReady());
        // stop clears the path, so hasPath turns false.
        player.stop();
        assertFalse(player.hasPath());
    }

    @Test
    public void j26_parallaxLayersComeFromTheDownloadedMetadataAndFollowTheTilt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Writes the metadata and layer images where the loader reads them, then loads them
        // straight through ParallaxLayerLoader.
        ParallaxWallpaper wallpaper = writeParallaxContent(context);

        ParallaxConfig config = new ParallaxLayerLoader(context).loadParallax(wallpaper);
        assertEquals(1.2f, config.ratio, 0.0001f);
        assertEquals(3, config.layers.size());
        // LAYER_FRONT gives the tree layer, the one with speed 1.0.
        ParallaxLayer front = config.layers.get(ParallaxLayer.LayerPosition.LAYER_FRONT);
        assertTrue(front.filePath.endsWith(wallpaper.folderName + "/tree.webp"));
        assertEquals(1.0f, front.speed, 0f);

        // The engine's parallax view gets the metadata and then moves with the rotation sensor.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.sensor.gyroscope", true);
        // With gyroscope support declared and a rotation-vector sensor added, the locator's
        // orientation sensor is the rotation-based one checked below as RotationState.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);
        setWallpaper(engine, container(wallpaper.wallpaperId, "WALLPAPER_TYPE_PARALLAX"));
        ParallaxWallpaperView wallpaperView = (ParallaxWallpaperView) engine.presenter.wallpaperViewContainer.getView();
        ParallaxView parallaxView = wallpaperView.parallaxView;
        // The config loaded above is handed to the view's surface directly.
        wallpaperView.surface.setMetadata(config);
        OrientationSensor sensor = ServiceLocator.instance.getOrientationSensor();

        // Rotation-vector samples (x, y, z, w): the first is no rotation, and the next two tilt
        // further about x and y.
        float[][] rotations = {{0f, 0f, 0f, 1f}, {0.05f, 0.1f, 0f, 0.99f}, {0.1f, 0.2f, 0f, 0.97f}};
        for (float[] rotation : rotations) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
                    .setValues(rotation).build());
            // A short real sleep gives the sensor delivery and the loader thread time before the
            // main looper is run.
            Thread.sleep(40);
            idle();
            // The first reported change starts the layer loader thread; samples are dropped until
            // it has put the layers in place, so wait for it (bounded) before the next sample.
            for (long end = System.currentTimeMillis() + 10_000; !parallaxView.metadataSet && !parallaxView.ready
                    && System.currentTimeMillis() < end; idle()) {
                // The wait ends when either flag is set or ten seconds pass. It does not fail by
                // itself; the assertions after the samples do.
                Thread.sleep(20);
            }
        }
        assertTrue(sensor instanceof RotationState);
        // After three samples the layers are in place with all three bitmaps, the offsets have
        // moved off zero, and both scale axes stay within -1 to 1.
        assertTrue(parallaxView.ready);
        assertEquals(3, parallaxView.bitmaps.size());
        assertNotEquals(0f, parallaxView.tiltOffsets[0] + parallaxView.tiltOffsets[1], 0f);
        assertTrue(Math.abs(parallaxView.tiltScale[0]) <= 1f && Math.abs(parallaxView.tiltScale[1]) <= 1f);
    }

    @Test
    public void j27_interactiveSpritesDriftInAndPopOnTouch() throws Exception {
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);
        // The default container is interactive, so the sprite view is reached through
        // InteractiveWallpaperView.
        InteractiveView view = ((InteractiveWallpaperView) engine.presenter.wallpaperViewContainer.getView()).interactiveView;
        // Thirty 16 ms steps, about half a second of ticker frames, for sprites to appear.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertTrue(view.ready);
        assertFalse(view.activeElements.isEmpty());
        int frames = holder.posted;

        // Touch every sprite in turn until one pops; each ticker frame redraws the surface.
        boolean popped = false;
        // Iterates a copy, since a pop may change activeElements during the loop.
        for (InteractiveView.Element element : new ArrayList<>(view.activeElements)) {
            long now = SystemClock.uptimeMillis();
            // Touches each sprite at its own coordinates; the loop stops at the first pop.
            engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, element.x, element.y, 0));
            if (!view.poppedElements.isEmpty()) {
                popped = true;
                break;
            }
        }
        assertTrue(popped);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        assertTrue(holder.posted > frames);

        // Draws the ticker didn't cause (surface changes) start no second ticker: about 60 frames
        // a second.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        // At 16 ms per frame, one second holds about 62 frames. More than 64 would mean the
        // surface changes had started a second ticker.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        frames = holder.posted;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(holder.posted - frames <= 64);
    }

    @Test
    public void j28_autoChangerMovesToTheNextDownloadedEntry() throws Exception {
        // Takes the first two interactive wallpapers in catalog order, across all categories.
        List<Wallpaper> interactive = new ArrayList<>();
        for (WallpaperCategory category : ServiceLocator.Companion.getCatalogProvider().getCategoryList().getCategories()) {
            for (Wallpaper wallpaper : category.getWallpapers()) {
                if (wallpaper.getType() == WallpaperType.INTERACTIVE && interactive.size() < 2) {
                    interactive.add(wallpaper);
                }
            }
        }
        // The catalog must hold at least two, or the index step below could not be seen.
        assertEquals(2, interactive.size());
        app.fentanix.screen.WallpaperRepository queue = ServiceLocator.Companion.getFentaNixManager();
        // The FentaNix queue holds exactly those two.
        queue.setWallpapers(interactive);

        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);
        // auto is not a wallpaper id; the container type alone selects the auto changer.
        setWallpaper(engine, container("auto", "WALLPAPER_TYPE_AUTO_CHANGER"));
        HostWallpaperLogic logic = (HostWallpaperLogic) engine.presenter.wallpaperViewContainer.logic;
        WallpaperViewsContainer host = logic.host;
        assertEquals(WallpaperType.INTERACTIVE, host.currentType);
        app.livewallpaper.router.FentaNixPresenterImpl autoChanger =
                (app.livewallpaper.router.FentaNixPresenterImpl) WallpaperViewsContainer.getPresenter(host);
        // Index of the entry shown now, 0 or 1.
        int first = autoChanger.index;

        // The worker's tick changes the repository; the engine shows the next entry.
        int frames = holder.posted;
        autoChanger.listener.onChanged();
        idle();
        // With two entries the next index wraps: 0 goes to 1 and 1 goes to 0.
        assertEquals((first + 1) % 2, autoChanger.index);
        assertTrue(holder.posted > frames);

        // A tick after the queue was emptied leaves the engine on the entry it shows.
        queue.setWallpapers(new ArrayList<Wallpaper>());
        // An empty queue leaves the index where the previous tick put it.
        autoChanger.listener.onChanged();
        idle();
        assertEquals((first + 1) % 2, autoChanger.index);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j28_autoChangerTickPlaysTheNextVideoThenShowsTheStaticEntry() throws Exception {
        // Queued in this order through their pages, which also downloads each preview: two videos,
        // then a static image.
        queueFromItsPage("live-nature-1", "nature");
        queueFromItsPage("live-underwater-1", "underwater");
        queueFromItsPage("static-nature-1", "nature");
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        WallpaperService.WallpaperEngine engine = showEngine(holder, false);
        setWallpaper(engine, container("auto", "WALLPAPER_TYPE_AUTO_CHANGER"));
        WallpaperViewsContainer host = ((HostWallpaperLogic) engine.presenter.wallpaperViewContainer.logic).host;
        // The same live view is kept across ticks, so its player path shows which video is on.
        LiveWallpaperView live = host.liveWallpaperView.getValue();
        // The first queued entry plays as soon as the auto changer is set.
        assertTrue(live.videoPlayer.videoPath.endsWith("/nature_live_1.mp4"));

        // A worker tick (UpdateWallpaperWorker notifies the queue listeners): the next video plays
        // at once.
        ServiceLocator.INSTANCE.getFentaNixManager2().notifyChanged();
        // idle runs the listener work that notifyChanged set off; the next video's path is set
        // right after.
        idle();
        assertTrue(live.videoPlayer.videoPath.endsWith("/underwater_live_1.mp4"));
        // The path the view holds is also the URI of the player's current media item.
        assertEquals(live.videoPlayer.videoPath,
                live.videoPlayer.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // The next tick leaves the video for the static entry, which the posted frame shows.
        ServiceLocator.INSTANCE.getFentaNixManager2().notifyChanged();
        // The third entry is static, so the host switches type away from video.
        idle();
        assertEquals(WallpaperType.STATIC, host.currentType);
        Wallpaper statik = ServiceLocator.Companion.getWallpaperRepository().getWallpaper("static-nature-1");
        // Compares the centre pixel of the downloaded static image with the surface bitmap's
        // centre, 180,320. Each channel may differ by up to 15, since scaling and compression can
        // shift colors.
        Bitmap image = BitmapFactory.decodeFile(ServiceLocator.Companion.getWallpaperPathProvider().getFileName(statik));
        int expected = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        int shown = holder.bitmap.getPixel(180, 320);
        assertTrue(Math.abs(Color.red(expected) - Color.red(shown)) < 16
                && Math.abs(Color.green(expected) - Color.green(shown)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(shown)) < 16);
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void autoChangerRefusesAPlaylistWithNothingDownloaded() {
        // Built directly from the locator's dependencies, apart from any engine.
        app.livewallpaper.router.FentaNixPresenterImpl presenter = new app.livewallpaper.router.FentaNixPresenterImpl(
                ServiceLocator.Companion.getFentaNixManager(), ServiceLocator.Companion.getDeveloperLocalPushOverride(),
                ServiceLocator.Companion.getWallpaperBatchSetter(), ServiceLocator.Companion.getWallpaperContentLoader());
        List<Wallpaper> empty = new ArrayList<>();
        // An empty list is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> presenter.moveToNext(empty));
        List<Wallpaper> notDownloaded = new ArrayList<>();
        // A live wallpaper whose file was never downloaded is refused the same way as an empty
        // list.
        notDownloaded.add(new LiveWallpaper("live-x", "live-x", WallpaperAccess.values()[0], "x.mp4", "x.webp"));
        assertThrows(IllegalStateException.class, () -> presenter.moveToNext(notDownloaded));
    }

    @Test
    public void orientationSensorsRegisterWithTheFirstListenerAndReleaseWithTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        GyroscopeManager sensor = new GyroscopeManager(context);
        OrientationSensor.OrientationListener first = values -> { };
        OrientationSensor.OrientationListener second = values -> { };
        // Registration with the sensor manager follows the listener count: it starts with the
        // first listener, stays while any listener remains, and ends with the last.
        sensor.addListener(first);
        sensor.addListener(second);
        assertTrue(shadowOf(sensorManager).hasListener(sensor.sensorListener));
        sensor.removeListener(first);
        assertTrue(shadowOf(sensorManager).hasListener(sensor.sensorListener));
        sensor.removeListener(second);
        assertFalse(shadowOf(sensorManager).hasListener(sensor.sensorListener));
        // Jitter under the axis threshold is dropped, a real tilt passes unchanged.
        assertEquals(0f, GyroscopeManager.filter(sensor, 0.001f, sensor.xFactor), 0f);
        // With the sensor's x factor, 0.001 falls under the threshold and is filtered to exactly
        // 0, while 0.05 is returned unchanged.
        assertEquals(0.05f, GyroscopeManager.filter(sensor, 0.05f, sensor.xFactor), 0f);
    }

    @Test
    public void unknownContainerTypeFailsAndDrawingNeedsAnAttachedView() throws Exception {
        WallpaperService.WallpaperEngine engine = showEngine(new BitmapSurfaceHolder(), false);
        // WALLPAPER_TYPE_NONE matches no view, so the factory throws.
        assertThrows(IllegalStateException.class,
                () -> wallpaper.ui.ServiceLocator.instance.logicFactory.createView(container("x", "WALLPAPER_TYPE_NONE")));
        // Once the engine is hidden, drawing throws IllegalStateException, yet the container is
        // kept; in j24 only destroying the surface cleared it.
        engine.onVisibilityChanged(false);
        assertThrows(IllegalStateException.class, engine.presenter::drawContainer);
        assertNotNull(engine.presenter.wallpaperViewContainer);
    }
}
