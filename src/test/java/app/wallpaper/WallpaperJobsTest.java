/*
 * Exercises the wallpaper app under Robolectric with native graphics, against a stub server that
 * serves a copy of the shipped data so that tests can move files aside to force 404 answers. Tests
 * reach the catalog, the content loader, the path provider and the favorite and FentaNix managers
 * through ServiceLocator.Companion, open the wallpaper screen with openScreen, and wait for
 * background downloads with waitFor, which pumps the main looper. Setting a live wallpaper goes
 * from the pager to WallpaperServiceActivity and on to the system live-wallpaper preview, and
 * returnFromServiceActivity replays the lifecycle a device would give the pager around that round
 * trip. Files that withhold moves aside must go back through putBack in a finally block, because
 * every test in the class reads the same copy.
 */
package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.approver.wallpaper.HomeSync;
import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenPlacementChooserDialog;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;
import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperService;
import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperServiceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.catalog.CategoryAdapter;
import app.catalog.WallpaperListAdapter;
import app.di.ServiceLocator;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperCategory;
import app.wallpaper.path.WallpaperMetadataProvider;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperViewType;
import app.wallpaper.screen.WallpaperOrigin;
import app.wallpaper.screen.WallpaperPreviewAdapter;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import com.approver.wallpaper.StubServers;
import server.StubServer;
import wallpaper.ui.WallpaperContainer;

/**
 * Jobs J17 to J23: catalog, content download, wallpaper tile, wallpaper screen pager, favorite and
 * auto-changer toggles, setting a static wallpaper and a live one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {

  /**
   * Started once for the class and serving from servedData, so moving a file there changes what
   * the server answers at once.
   */
  private static StubServer server;
  /** The server's data: a copy of stubs/server-data, so a test can withhold a content file. */
  private static Path servedData;

  @BeforeClass
  public static void startServer() throws Exception {
    // Served from a copy, not from the shipped folder, so that withhold can move files without
    // touching the stubs.
    servedData = StubServers.copyOfShippedData("wallpaper-jobs-server-data").toPath();
    server = StubServers.start(servedData.toFile());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * Fails after 15 seconds. It also idles the looper once more after the condition holds, so
   * listeners posted along with the final state have run before the test asserts.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 15_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Moves every served file named fileName under content/content_v2/folder aside, so the server
   * answers 404 for it (a local server otherwise delivers before the not-yet-downloaded state can
   * be seen). Returns the moves for {@link #putBack}.
   */
  private static List<Path[]> withhold(String folder, String fileName) throws Exception {
    // Every match in the subtree is moved, because one file name can appear in several size
    // folders; each entry is {aside, original}, so putBack reverses the move.
    List<Path[]> moved = new ArrayList<>();
    try (Stream<Path> files = Files.walk(servedData.resolve("content/content_v2/" + folder))) {
      for (Path file : files.filter(f -> f.getFileName().toString().equals(fileName))
          .collect(Collectors.toList())) {
        Path aside = file.resolveSibling(fileName + ".withheld");
        Files.move(file, aside);
        moved.add(new Path[] {aside, file});
      }
    }
    // Fails when nothing matched, so a wrong folder or file name cannot let a test pass without
    // ever seeing a 404.
    assertFalse("nothing to withhold", moved.isEmpty());
    return moved;
  }

  private static void putBack(List<Path[]> moved) throws Exception {
    for (Path[] move : moved) {
      // Moves each file back from aside to its original place; Files.move throws if the original
      // exists again, so putBack must run exactly once for each withhold.
      Files.move(move[0], move[1]);
    }
  }

  /** The states the content loader reports from now on for one wallpaper and placement. */
  private static List<DownloadState> reportedStates(Wallpaper wallpaper,
      WallpaperContentPlacement placement) {
    // The listener is never removed here; it appends only the states for this wallpaper and
    // placement, into the returned list that the caller polls.
    List<DownloadState> states = new ArrayList<>();
    ServiceLocator.Companion.getWallpaperContentLoader().addListener((id, reported, state) -> {
      if (id.equals(wallpaper.wallpaperId) && reported == placement) {
        states.add(state);
      }
    });
    return states;
  }

  private static WallpaperRepository catalog() {
    return ServiceLocator.Companion.getWallpaperRepository();
  }

  /** Puts a decodable image where the preview/fullscreen of the wallpaper is looked for. */
  private static void markPreviewDownloaded(Wallpaper wallpaper) throws Exception {
    // Writes an 8x8 PNG to the path that getFileName gives, then an empty sibling file ending in
    // .downloaded, the same marker that j18 checks next to downloaded content.
    WallpaperMetadataProvider paths = ServiceLocator.Companion.getWallpaperPathProvider();
    File file = new File(paths.getFileName(wallpaper));
    // The content folders may not exist yet in a fresh files directory, so they are created first.
    file.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFF3366AA);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    new File(file.getPath() + ".downloaded").createNewFile();
  }

  private static ActivityController<WallpaperScreenActivity> openScreen(WallpaperOrigin origin,
      String wallpaperId, String categoryId) {
    Application app = RuntimeEnvironment.getApplication();
    // start only sends an intent from the Application; the shadow captures that intent and
    // Robolectric builds the activity from it, because nothing else would launch it.
    WallpaperScreenActivity.Companion.start(app, origin, wallpaperId, categoryId);
    Intent intent = shadowOf(app).getNextStartedActivity();
    ActivityController<WallpaperScreenActivity> controller =
        Robolectric.buildActivity(WallpaperScreenActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  /** The wallpaper list of one category's row in Discover, the launcher's first screen. */
  private static RecyclerView discoverRow(String categoryId) {
    // The patch sync is awaited before HomeActivity is built, and letHomeAttach is called once
    // setup has run, before the category list is read.
    HomeSync.awaitPatchSync();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    HomeSync.letHomeAttach();
    RecyclerView rows = home.findViewById(R.id.catalog_screen_categories_list);
    List<WallpaperCategory> categories = ((CategoryAdapter) rows.getAdapter()).categories;
    int position = 0;
    // Walks the categories up to the requested id; an id that is not in the list runs past the end
    // and throws IndexOutOfBoundsException.
    while (!categories.get(position).categoryId.equals(categoryId)) {
      position++;
    }
    // Scrolling and idling lay out the row, since findViewHolderForAdapterPosition returns null
    // for rows that have not been laid out.
    rows.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return ((CategoryAdapter.CategoryViewHolder) rows.findViewHolderForAdapterPosition(position))
        .wallpapersList;
  }

  /** Whether each wallpaper tile the list shows (at least three) has its thumbnail, no spinner. */
  private static boolean tilesShowThumbnails(RecyclerView list) {
    // Only WallpaperViewHolder children count; a visible spinner or a missing drawable returns
    // false at once, and fewer than three tiles also gives false, so an empty or still-binding row
    // keeps waitFor polling.
    int tiles = 0;
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      if (holder instanceof WallpaperListAdapter.WallpaperViewHolder) {
        WallpaperView tile = ((WallpaperListAdapter.WallpaperViewHolder) holder).wallpaperView;
        if (tile.loader.getVisibility() == View.VISIBLE || tile.thumbnail.getDrawable() == null) {
          return false;
        }
        tiles++;
      }
    }
    return tiles >= 3;
  }

  /**
   * Runs the service activity the pager started and hands its result back. Robolectric moves no
   * activity under another, so this does what a device does: the pager is paused, and stopped too
   * when the manifest gives the service activity an opaque theme (a translucent one leaves the
   * pager visible) and shown, not finished inside onCreate; a stopped pager gets the result before
   * it starts again.
   */
  private static void returnFromServiceActivity(ActivityController<WallpaperScreenActivity> pager,
      Intent toService, Consumer<WallpaperServiceActivity> whileShown) throws Exception {
    WallpaperScreenActivity screen = pager.get();
    // The service activity's theme comes from its manifest entry; for example, windowIsTranslucent
    // true gives opaque false, and then the pager is only paused.
    ActivityInfo info = screen.getPackageManager().getActivityInfo(toService.getComponent(), 0);
    TypedArray theme = screen.obtainStyledAttributes(info.getThemeResource(),
        new int[] {android.R.attr.windowIsTranslucent});
    boolean opaque = !theme.getBoolean(0, false);
    theme.recycle();
    pager.pause();
    ActivityController<WallpaperServiceActivity> service =
        Robolectric.buildActivity(WallpaperServiceActivity.class, toService).create();
    // One that finishes inside onCreate is never shown: the pager is only paused.
    boolean covered = opaque && !service.get().isFinishing();
    if (covered) {
      pager.stop();
      // Only a covered pager is stopped, and only then does the service activity go on through
      // start, postCreate, resume and visible.
      service.start().postCreate(null).resume().visible();
    }
    // The callback answers whatever the service activity started, which sets the result that is
    // handed back below.
    whileShown.accept(service.get());
    // The callback must have made the service activity finish; otherwise there is no final result
    // to pass back to the pager.
    assertTrue(service.get().isFinishing());
    // Passes on the result code with null data while the pager is still paused or stopped, before
    // restart and resume, in the order a device delivers it.
    shadowOf(screen).receiveResult(toService, shadowOf(service.get()).getResultCode(), null);
    if (covered) {
      pager.restart();
    }
    pager.resume();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void j17_catalogServesCategoriesFromAssets() {
    // The category order is asserted exactly, image_import first and other last, so adding or
    // reordering categories means changing this list.
    WallpaperRepository catalog = catalog();
    List<String> ids = new ArrayList<>();
    for (WallpaperCategory category : catalog.getCategoryList().getCategories()) {
      ids.add(category.categoryId);
      // Each category must also have a non-empty display name from the catalog manager.
      assertFalse(ServiceLocator.Companion.getCatalogManager2().getName(category.categoryId).isEmpty());
    }
    assertEquals(Arrays.asList("image_import", "popular", "parallax", "interactive", "animals",
        "cities", "flowers", "mountains", "nature", "underwater", "sports", "science", "abstracts",
        "other"), ids);
    // The id resolves to an InteractiveWallpaper whose folderName is flowers_1.
    Wallpaper flowers = catalog.getWallpaper("interactive-flowers-1");
    assertTrue(flowers instanceof InteractiveWallpaper);
    assertEquals("flowers_1", ((InteractiveWallpaper) flowers).folderName);
    assertTrue(catalog.getWallpapers("parallax").get(0) instanceof ParallaxWallpaper);
    // Imported images join as static_imported:// entries.
    Wallpaper imported = catalog.getWallpaper("static_imported:///data/images/a.webp");
    assertEquals("/data/images/a.webp", ((StaticImportedWallpaper) imported).imagePath);
    assertTrue(catalog.getWallpapers("image_import").isEmpty());
    assertFalse(catalog.matches((StaticImportedWallpaper) imported));
    assertTrue(catalog.getWallpapers("no-such-category").isEmpty());
  }

  @Test
  public void j18_downloadsThumbnailAndUnzipsParallaxFromContentServer() throws Exception {
    WallpaperContentLoader loader = ServiceLocator.Companion.getWallpaperContentLoader();
    // Collects every state reported for static-nature-1 across all placements; the first one after
    // startDownload must be DOWNLOADING.
    List<DownloadState> states = new ArrayList<>();
    loader.addListener((id, placement, state) -> {
      if (id.equals("static-nature-1")) {
        states.add(state);
      }
    });
    Wallpaper statik = catalog().getWallpaper("static-nature-1");
    // Before startDownload the holder reports NOT_DOWNLOADED, so the DOWNLOADED state below comes
    // from this download.
    assertEquals(DownloadState.NOT_DOWNLOADED,
        loader.getDownloadHolder(statik, WallpaperContentPlacement.THUMBNAIL).state);
    loader.startDownload(statik, WallpaperContentPlacement.THUMBNAIL);
    // The holder's state and the listener's DOWNLOADED report are waited for separately, since
    // both paths have to reach DOWNLOADED.
    waitFor(() -> loader.getDownloadHolder(statik, WallpaperContentPlacement.THUMBNAIL).state
        == DownloadState.DOWNLOADED);
    waitFor(() -> states.contains(DownloadState.DOWNLOADED));
    assertEquals(DownloadState.DOWNLOADING, states.get(0));
    String thumbnail = ServiceLocator.Companion.getWallpaperPathProvider().getThumbnailPath(statik);
    assertTrue(new File(thumbnail).length() > 0);
    // The .downloaded marker beside the thumbnail is what sets finished content apart from a
    // partial file.
    assertTrue(new File(thumbnail + ".downloaded").exists());

    Wallpaper parallax = catalog().getWallpaper("parallax-mountains-1");
    // For a parallax wallpaper the fullscreen content is a folder: the archive is unzipped, so
    // metadata.json and back.webp lie under the fullscreen path.
    loader.startDownload(parallax, WallpaperContentPlacement.FULLSCREEN);
    waitFor(() -> loader.getDownloadHolder(parallax, WallpaperContentPlacement.FULLSCREEN).state
        == DownloadState.DOWNLOADED);
    File folder = new File(ServiceLocator.Companion.getWallpaperPathProvider().getFullscreenPath(parallax));
    assertTrue(new File(folder, "metadata.json").exists());
    assertTrue(new File(folder, "back.webp").exists());
  }

  @Test
  public void j18_liveVideoDownloadsThenIsFavoritedQueuedAndSet() throws Exception {
    Wallpaper live = catalog().getWallpaper("live-nature-1");
    ActivityController<WallpaperScreenActivity> pager =
        openScreen(WallpaperOrigin.CATEGORY, "live-nature-1", "nature");
    WallpaperScreenActivity activity = pager.get();
    // The page asks for the video in the size for this screen: Robolectric's is 470 px high, so
    // 960x540 (up to 960 px).
    waitFor(() -> ServiceLocator.Companion.getWallpaperContentLoader()
        .getDownloadHolder(live, WallpaperContentPlacement.PREVIEW).state
        == DownloadState.DOWNLOADED);
    // The file at the fullscreen path must equal, byte for byte, the 960x540 file the server
    // serves, which shows which size folder was chosen.
    File video = new File(ServiceLocator.Companion.getWallpaperPathProvider().getFullscreenPath(live));
    assertArrayEquals(Files.readAllBytes(servedData.resolve(
        "content/content_v2/live_wallpaper/fullscreen/960x540/nature/nature_live_1.mp4")),
        Files.readAllBytes(video.toPath()));

    // Both toggles are clicked only after the preview is downloaded; j21 shows that they refuse
    // before that.
    activity.findViewById(R.id.wallpaper_screen_activity_change_favorite_status).performClick();
    activity.findViewById(R.id.wallpaper_screen_activity_change_auto_changer_status).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ServiceLocator.Companion.getFavoriteManager().containsWallpaper(live));
    assertTrue(ServiceLocator.Companion.getFentaNixManager().containsWallpaper(live));
    // Setting the wallpaper starts the service activity, whose intent is handed to
    // returnFromServiceActivity.
    activity.findViewById(R.id.wallpaper_screen_activity_set_to_phone).performClick();
    // Inside the service activity, the intent it started next is answered with RESULT_OK, which is
    // how this test accepts the system preview.
    returnFromServiceActivity(pager, shadowOf(activity).getNextStartedActivity(), service -> {
      shadowOf(service).receiveResult(shadowOf(service).getNextStartedActivity(),
          Activity.RESULT_OK, null);
    });
    // Once the OK reaches the service activity, the last-set repository holds the wallpaper id and
    // the WALLPAPER_TYPE_LIVE payload.
    WallpaperContainer set = wallpaper.ui.ServiceLocator.companion.getLastSetRepository().get();
    assertEquals("live-nature-1", set.wallpaperId);
    assertEquals("WALLPAPER_TYPE_LIVE", set.payload);
  }

  @Test
  public void downloadOfMissingContentEndsNotDownloadedWithoutMarker() throws Exception {
    WallpaperContentLoader loader = ServiceLocator.Companion.getWallpaperContentLoader();
    Wallpaper live = catalog().getWallpaper("live-nature-1");
    List<DownloadState> states = new ArrayList<>();
    // Only FULLSCREEN reports for live-nature-1 are collected, so a preview or thumbnail state
    // cannot satisfy the wait.
    loader.addListener((id, placement, state) -> {
      if (id.equals("live-nature-1") && placement == WallpaperContentPlacement.FULLSCREEN) {
        states.add(state);
      }
    });
    // With the video withheld, the live fullscreen answers 404.
    List<Path[]> withheld = withhold("live_wallpaper/fullscreen", "nature_live_1.mp4");
    try {
      // Waited for inside try, so the file goes back even if the wait times out; the final state
      // and the marker are checked afterwards.
      loader.startDownload(live, WallpaperContentPlacement.FULLSCREEN);
      waitFor(() -> states.contains(DownloadState.NOT_DOWNLOADED));
    } finally {
      putBack(withheld);
    }
    assertEquals(DownloadState.NOT_DOWNLOADED,
        loader.getDownloadHolder(live, WallpaperContentPlacement.FULLSCREEN).state);
    String path = ServiceLocator.Companion.getWallpaperPathProvider().getFullscreenPath(live);
    // After the 404 no .downloaded marker is left beside the fullscreen path, so the content is
    // not treated as downloaded later.
    assertFalse(new File(path + ".downloaded").exists());
  }

  @Test
  public void j19_tileShowsSpinnerUntilThumbnailThenTypeIcon() throws Exception {
    // A bare AppCompatActivity hosts the tile alone; AppTheme is applied before the tile is
    // created, so the tile is built under that theme.
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.setTheme(R.style.AppTheme);
    WallpaperView tile = new WallpaperView(activity, null, 0, 6);
    activity.setContentView(tile);
    Wallpaper live = catalog().getWallpaper("live-underwater-1");
    // The thumbnail is withheld for the first request, so the spinner is seen before it arrives.
    List<Path[]> withheld = withhold("live_wallpaper/thumbnail", "underwater_live_1.webp");
    // Registered before setWallpaper, so the NOT_DOWNLOADED caused by the 404 is not missed.
    List<DownloadState> states = reportedStates(live, WallpaperContentPlacement.THUMBNAIL);
    try {
      tile.setWallpaper(new WallpaperSelection(live, WallpaperViewType.THUMBNAIL));
      waitFor(() -> states.contains(DownloadState.NOT_DOWNLOADED));
    } finally {
      putBack(withheld);
    }
    // After the failed first request, the type icon and the spinner both stay visible.
    assertEquals(View.VISIBLE, tile.wallpaperTypeView.getVisibility());
    assertEquals(View.VISIBLE, tile.loader.getVisibility());
    // Shown again (as a list rebinds it), the tile asks again and now gets the thumbnail.
    tile.setWallpaper(new WallpaperSelection(live, WallpaperViewType.THUMBNAIL));
    waitFor(() -> tile.loader.getVisibility() == View.GONE);
    // Thumbnail mode leaves the container empty; only preview mode adds a child, as the next part
    // shows.
    assertEquals(0, tile.container.getChildCount());

    // Preview mode puts the type's own preview view in the container; static types show no icon.
    Wallpaper statik = catalog().getWallpaper("static-animals-1");
    tile.setWallpaper(new WallpaperSelection(statik, WallpaperViewType.PREVIEW));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, tile.container.getChildCount());
    assertEquals(View.GONE, tile.wallpaperTypeView.getVisibility());
  }

  @Test
  public void j19_discoverTilesScrolledAwayAndBackShowTheirThumbnails() throws Exception {
    RecyclerView row = discoverRow("popular");
    waitFor(() -> tilesShowThumbnails(row));
    // Back from the row's end, the list attaches tiles it kept aside again without binding them.
    row.scrollToPosition(row.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    row.scrollToPosition(0);
    shadowOf(Looper.getMainLooper()).idle();
    waitFor(() -> tilesShowThumbnails(row));
  }

  @Test
  public void j20_pagerOpensCategoryAtWallpaperAndArrowsMove() {
    // The flowers category holds two wallpapers and interactive-flowers-1 is the second, so the
    // pager opens on item 1 of 2.
    WallpaperScreenActivity activity =
        openScreen(WallpaperOrigin.CATEGORY, "interactive-flowers-1", "flowers").get();
    ViewPager2 pager = WallpaperScreenActivity.viewPagerOf(activity);
    assertEquals(2, pager.getAdapter().getItemCount());
    assertEquals(1, pager.getCurrentItem());
    // Last page: only the arrow back is shown, and it goes back.
    assertEquals(View.GONE, activity.moveRight.getValue().getVisibility());
    assertEquals(View.VISIBLE, activity.moveLeft.getValue().getVisibility());
    activity.moveLeft.getValue().performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, pager.getCurrentItem());
    assertEquals(View.VISIBLE, activity.moveRight.getValue().getVisibility());
    assertEquals(View.GONE, activity.moveLeft.getValue().getVisibility());
    // Back on the last page, which the pager attaches again without binding it: still shown.
    activity.moveRight.getValue().performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The pager's first child is its inner RecyclerView, which gives direct access to page 1's
    // holder after moving back to it.
    WallpaperView page = ((WallpaperPreviewAdapter.WallpaperViewHolder)
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1)).wallpaperView;
    // One child in the container and a hidden spinner mean the preview is still shown after the
    // page was attached again.
    assertEquals(1, page.container.getChildCount());
    assertEquals(View.GONE, page.loader.getVisibility());
  }

  @Test
  public void pagerOriginsOpenTheirOwnLists() {
    Wallpaper favorite = catalog().getWallpaper("static-sports-1");
    // Added first because with FAVORITE origin and no category the pager lists only the favorites,
    // here one; the AUTO_CHANGER origin likewise lists the FentaNix manager's single wallpaper.
    ServiceLocator.Companion.getFavoriteManager().addWallpaper(favorite);
    WallpaperScreenActivity activity =
        openScreen(WallpaperOrigin.FAVORITE, "static-sports-1", null).get();
    assertEquals(1, WallpaperScreenActivity.viewPagerOf(activity).getAdapter().getItemCount());

    Wallpaper queued = catalog().getWallpaper("static-science-1");
    ServiceLocator.Companion.getFentaNixManager().addWallpaper(queued);
    activity = openScreen(WallpaperOrigin.AUTO_CHANGER, "static-science-1", null).get();
    assertEquals(1, WallpaperScreenActivity.viewPagerOf(activity).getAdapter().getItemCount());
  }

  @Test
  public void j21_togglesFavoriteAndAutoChangerOnceDownloaded() throws Exception {
    Wallpaper wallpaper = catalog().getWallpaper("static-mountains-1");
    // The page asks for the preview at once; it is withheld so the first click finds none.
    List<Path[]> withheld = withhold("static_wallpaper/fullscreen", "mountains_1.webp");
    WallpaperScreenActivity activity;
    try {
      activity = openScreen(WallpaperOrigin.CATEGORY, "static-mountains-1", "mountains").get();
      // Waiting for the preview's NOT_DOWNLOADED inside try makes sure the 404 was seen before the
      // file goes back.
      waitFor(() -> ServiceLocator.Companion.getWallpaperContentLoader()
          .getDownloadHolder(wallpaper, WallpaperContentPlacement.PREVIEW).state
          == DownloadState.NOT_DOWNLOADED);
    } finally {
      putBack(withheld);
    }
    View favorite = activity.findViewById(R.id.wallpaper_screen_activity_change_favorite_status);
    // With no downloaded preview the click is refused with the not-downloaded toast, and nothing
    // is added.
    favorite.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(activity.getString(R.string.wallpaper_screen_wallpaper_not_downloaded_error),
        ShadowToast.getTextOfLatestToast());
    assertFalse(ServiceLocator.Companion.getFavoriteManager().containsWallpaper(wallpaper));

    // With the file and marker in place, the same clicks now add the wallpaper to favorites and
    // the auto-changer, and a second favorite click removes it again.
    markPreviewDownloaded(wallpaper);
    favorite.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ServiceLocator.Companion.getFavoriteManager().containsWallpaper(wallpaper));
    activity.findViewById(R.id.wallpaper_screen_activity_change_auto_changer_status).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ServiceLocator.Companion.getFentaNixManager().containsWallpaper(wallpaper));
    favorite.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(ServiceLocator.Companion.getFavoriteManager().containsWallpaper(wallpaper));
  }

  @Test
  public void j22_setsStaticWallpaperOnChosenScreen() throws Exception {
    Wallpaper wallpaper = catalog().getWallpaper("static-cities-1");
    // Marked as downloaded before opening, so the set button goes straight to the placement
    // dialog, which is found by its fragment tag.
    markPreviewDownloaded(wallpaper);
    WallpaperScreenActivity activity =
        openScreen(WallpaperOrigin.CATEGORY, "static-cities-1", "cities").get();
    activity.findViewById(R.id.wallpaper_screen_activity_set_to_phone).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    WallpaperScreenPlacementChooserDialog dialog = (WallpaperScreenPlacementChooserDialog)
        activity.getSupportFragmentManager().findFragmentByTag("EvviNiaPlacementDialog");
    assertNotNull(dialog);
    // Choosing the lock screen must set only FLAG_LOCK; the system bitmap stays null and the
    // success view shows the set-succeed text.
    dialog.getView().findViewById(R.id.wallpaper_screen_placement_chooser_lock).performClick();
    WallpaperManager manager = WallpaperManager.getInstance(activity);
    // Polled, because the lock bitmap can appear some time after the click.
    waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
    assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    assertEquals(activity.getString(R.string.wallpaper_screen_set_succeed),
        WallpaperScreenActivity.successViewOf(activity).messageView.getText().toString());
  }

  @Test
  public void j23_liveWallpaperReachesSystemPreviewAndAppliesOnOk() throws Exception {
    Wallpaper chosen = catalog().getWallpaper("interactive-underwater-1");
    ActivityController<WallpaperScreenActivity> pager =
        openScreen(WallpaperOrigin.CATEGORY, "interactive-underwater-1", "interactive");
    WallpaperScreenActivity activity = pager.get();
    activity.findViewById(R.id.wallpaper_screen_activity_set_to_phone).performClick();
    // The click starts WallpaperServiceActivity with request code 1234 as an extra.
    Intent toService = shadowOf(activity).getNextStartedActivity();
    assertEquals(WallpaperServiceActivity.class.getName(), toService.getComponent().getClassName());
    assertEquals(1234, toService.getIntExtra(WallpaperServiceActivity.KEY_REQUEST_CODE, 0));

    // While the service activity is shown, its next intent must be the system
    // ACTION_CHANGE_LIVE_WALLPAPER preview naming the app's WallpaperService; answering OK sets
    // the service activity's own result to -1, the value of RESULT_OK.
    returnFromServiceActivity(pager, toService, service -> {
      Intent preview = shadowOf(service).getNextStartedActivity();
      assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
      assertEquals(new ComponentName(activity, WallpaperService.class),
          preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
      shadowOf(service).receiveResult(preview, Activity.RESULT_OK, null);
      assertEquals(-1, shadowOf(service).getResultCode());
    });
    // After the OK the last-set repository holds the chosen id and the preview repository is
    // empty.
    WallpaperContainer set = wallpaper.ui.ServiceLocator.companion.getLastSetRepository().get();
    assertEquals(chosen.wallpaperId, set.wallpaperId);
    assertNull(wallpaper.ui.ServiceLocator.companion.getLastPreviewRepository().get());
    // The pager reads -1 as success and shows it when it comes back.
    assertEquals(activity.getString(R.string.wallpaper_screen_set_succeed),
        WallpaperScreenActivity.successViewOf(activity).messageView.getText().toString());
  }

  @Test
  public void j23_resultsOfAServiceActivityEndedInOnCreateShowAtOnceOnThePausedPager()
      throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<WallpaperScreenActivity> pager =
        openScreen(WallpaperOrigin.CATEGORY, "interactive-flowers-1", "interactive");
    WallpaperScreenActivity activity = pager.get();
    View set = activity.findViewById(R.id.wallpaper_screen_activity_set_to_phone);
    // No live-wallpaper preview on this device: -99, a toast.
    shadowOf(app).checkActivities(true);
    set.performClick();
    // This service activity finishes inside onCreate, so returnFromServiceActivity only pauses the
    // pager and delivers the result while it is paused.
    returnFromServiceActivity(pager, shadowOf(activity).getNextStartedActivity(),
        service -> assertEquals(-99, shadowOf(service).getResultCode()));
    assertEquals("Set wallpaper on screen failed", ShadowToast.getTextOfLatestToast());
    // A later stop and start doesn't show it again.
    pager.pause().stop().restart().resume();
    // Exactly one toast after the extra lifecycle pass shows that the failure is reported only
    // once.
    assertEquals(1, ShadowToast.shownToastCount());

    // The app's service is already the wallpaper: -1, the success banner.
    shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
    // setWallpaperComponent is reached by reflection after its permission is granted; with the
    // app's own service already the live wallpaper, the service activity returns -1 at once.
    WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class)
        .invoke(WallpaperManager.getInstance(app), new ComponentName(app, WallpaperService.class));
    set.performClick();
    returnFromServiceActivity(pager, shadowOf(activity).getNextStartedActivity(),
        service -> assertEquals(-1, shadowOf(service).getResultCode()));
    assertEquals(activity.getString(R.string.wallpaper_screen_set_succeed),
        WallpaperScreenActivity.successViewOf(activity).messageView.getText().toString());
    assertEquals("interactive-flowers-1",
        wallpaper.ui.ServiceLocator.companion.getLastSetRepository().get().wallpaperId);
  }

  @Test
  public void livePreviewCancelDropsThePreviewContainer() {
    Application app = RuntimeEnvironment.getApplication();
    WallpaperContainer container =
        new WallpaperContainer("live-nature-1|WALLPAPER_TYPE_LIVE", "live-nature-1", "WALLPAPER_TYPE_LIVE");
    wallpaper.ui.ServiceLocator.companion.getLastPreviewRepository().set(container);
    Intent intent = WallpaperServiceActivity.companion.createIntent(app, container);
    ActivityController<WallpaperServiceActivity> service =
        Robolectric.buildActivity(WallpaperServiceActivity.class, intent).setup();
    Intent preview = shadowOf(service.get()).getNextStartedActivity();
    // Cancelling the preview passes RESULT_CANCELED on as the service activity's result, clears
    // the last preview and leaves the last-set repository empty.
    shadowOf(service.get()).receiveResult(preview, Activity.RESULT_CANCELED, null);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(service.get()).getResultCode());
    assertNull(wallpaper.ui.ServiceLocator.companion.getLastPreviewRepository().get());
    assertNull(wallpaper.ui.ServiceLocator.companion.getLastSetRepository().get());
  }
}
