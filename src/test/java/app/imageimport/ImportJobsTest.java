/*
 * Drives the Import tab end to end under Robolectric, with all UI work run by idling the main
 * looper. Each job first lets the start-up patch sync finish, then builds HomeActivity and
 * switches to the Import tab. From there it acts through the view's own controls, the
 * ExternalPickActivity picker, the action-mode callback and dialogs. Images come in two ways:
 * written straight into the import output folder, with the app's crop manager adding the marker,
 * or registered as PNG streams on the shadow content resolver and picked. Background work is
 * awaited by polling, with the looper idled and a short sleep between checks, up to ten seconds.
 * layout() is re-run before holders are looked up, so the RecyclerView has bound the positions
 * being clicked.
 */
package app.imageimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.abtest2.AbTestResolver;
import app.abtest2.AbTestResult;
import app.abtest2.SharedPrefsAbTestStore;
import app.bitmap.BitmapGraph;
import app.catalog.CategoryAdapter;
import app.di.ServiceLocator;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperCategory;
import app.wallpaper.staticimport.StaticImportedWallpaper;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.sdk.image_crop.ImageCropView;
import com.ralvalor.android.sdk.image_import.internal.external_pick.ExternalPickActivity;
import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import imageimport.dimensions.DefaultImageDimensionManager;
import imageimport.scaling.LimitedBitmapScaler;
import imageimport.view.ImageImportActionModeCallback;
import imageimport.view.ImageImportAdapter;
import imageimport.view.ItemDragCallback;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import wallpaper.localpush.abtest.LocalPushAbTest;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J29-J32: the Import tab of HomeActivity, started as the app starts it (the Application from the
 * manifest wires ImageImportComponent, BitmapGraph and ServiceLocator). The system picker's answer
 * comes from Robolectric's ShadowActivity and ShadowContentResolver.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportJobsTest {

    private Application app;
    /**
     * Import output folder as the component's folder manager reports it. The write helpers create
     * files here and imports() lists it.
     */
    private File folder;
    /**
     * Set by openImportTab. selectTab switches tabs on this same instance.
     */
    private HomeActivity activity;
    /**
     * Looked up again by selectTab after each tab change.
     */
    private ImageImportView importView;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Read from the component on every setUp, so the helpers write where the app itself reads.
        folder = new File(ImageImportComponent.Companion.getFileOutputFolderManager().getOutputFolderPath());
        // These jobs are not about the onboarding: done already, so HomeActivity starts no OnBoardingActivity.
        app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", Context.MODE_PRIVATE).edit()
                .putBoolean("key.key_on_boarding_complete", true).commit();
    }

    // --- J29 -----------------------------------------------------------------------------------

    @Test
    public void j29_importTabShowsOnlyCroppedImportsWithEmptyStateAndLoader() throws Exception {
        openImportTab();
        // With no imports the empty view shows, the loader is hidden and the toolbar's edit item
        // is hidden.
        assertEquals(View.VISIBLE, importView.emptyView.getVisibility());
        assertEquals(View.GONE, importView.loaderContainer.getVisibility());
        assertFalse(editMenuItem().isVisible());

        // Both files are WEBP images of the same size. Only this one gets the _crop_completed
        // marker, so the marker alone tells them apart.
        File cropped = writeCroppedImage("2026_01_01_10_00_00_img", 300, 200);
        File uncropped = writeImage("2026_01_01_10_00_01_img", 300, 200);
        // refresh only queues the reload, and idling runs it before the adapter is read.
        importView.refresh();
        idle();

        // Only the marked file is listed. The unmarked one is left on disk, as the last assertion
        // shows, but is never shown.
        assertEquals(Arrays.asList(cropped.getPath()), adapter().imagePaths);
        assertEquals(View.GONE, importView.emptyView.getVisibility());
        assertEquals(View.VISIBLE, importView.recyclerView.getVisibility());
        // With at least one import listed, the toolbar's edit item becomes visible.
        assertTrue(editMenuItem().isVisible());
        assertTrue(uncropped.exists());
    }

    // --- J30 -----------------------------------------------------------------------------------

    @Test
    public void j30_pickedImageIsCappedAt900AndStoredAsWebp_cancelClearsLoader() throws Exception {
        openImportTab();

        // The loader appears as soon as the picker is launched and stays up until its answer is
        // handled.
        ActivityController<ExternalPickActivity> picker = clickImportAndOpenPicker();
        assertEquals(View.VISIBLE, importView.loaderContainer.getVisibility());
        // At 1800 by 1200 the longer side is above the 900 cap, so the stored copy must shrink.
        answerPicker(picker, pngUri("content://test.images/1", 1800, 1200));
        // The picker activity finishes itself once it has handed on the result.
        assertTrue(picker.get().isFinishing());

        // Storing happens in the background. The wait ends when exactly one image is on disk and
        // the loader has gone.
        waitUntil(() -> imports().size() == 1 && importView.loaderContainer.getVisibility() == View.GONE);
        File imported = new File(imports().get(0));
        // Stored names are a date and time as six underscore-separated digit groups followed by
        // _img, as in 2026_01_01_10_00_00_img.
        assertTrue(imported.getName().matches("\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_img"));
        byte[] header = new byte[12];
        try (FileInputStream in = new FileInputStream(imported)) {
            assertEquals(12, in.read(header));
        }
        // A WEBP file is a RIFF container: bytes 0 to 3 spell RIFF, bytes 4 to 7 hold a size and
        // bytes 8 to 11 spell WEBP.
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        assertEquals("WEBP", new String(header, 8, 4, "US-ASCII"));
        // A bounds-only decode reads the size without pixels. 1800 by 1200 scaled so the longer
        // side is 900 gives 900 by 600, which keeps the 3:2 ratio.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imported.getPath(), bounds);
        assertEquals(900, bounds.outWidth);
        assertEquals(600, bounds.outHeight);

        // A cancelled pick imports nothing and takes the loader away again.
        ActivityController<ExternalPickActivity> second = clickImportAndOpenPicker();
        assertEquals(View.VISIBLE, importView.loaderContainer.getVisibility());
        // The second picker's pending system request is answered as cancelled, with no data.
        ShadowActivity.IntentForResult request = shadowOf(second.get()).getNextStartedActivityForResult();
        shadowOf(second.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        // Cancelling must still clear the loader. The single earlier import is the only file left.
        assertEquals(View.GONE, importView.loaderContainer.getVisibility());
        assertEquals(1, imports().size());
    }

    // --- J31 -----------------------------------------------------------------------------------

    @Test
    public void j31_cropRotatesSavesMarksAndTheTileAndWallpaperAppear() throws Exception {
        openImportTab();
        answerPicker(clickImportAndOpenPicker(), pngUri("content://test.images/2", 400, 300));

        // The crop view is inflated from its stub once the picked image is stored.
        waitUntil(() -> activity.findViewById(R.id.image_crop_view) != null);
        // Found only after the stub has been inflated, so the lookup has to wait for the wait
        // above.
        ImageCropView cropView = activity.findViewById(R.id.image_crop_view);
        // The cropper library's view shows the image in its ImageView_image.
        ImageView shownImage = cropView.cropImageView.findViewById(R.id.ImageView_image);
        // The wait spans the background decode: the view is shown, the cropper holds a drawable
        // and the progress view is hidden again.
        waitUntil(() -> cropView.getVisibility() == View.VISIBLE && shownImage.getDrawable() != null
                && cropView.progressView.getVisibility() == View.GONE);
        String path = imports().get(0);
        // Back is held while the crop is pending.
        assertTrue(ServiceLocator.Companion.getHomeActivityBackPressedManager2().dispatchBackPressed());
        // The marker appears only once the crop has been saved.
        assertFalse(new File(path + "_crop_completed").exists());

        // Rotates before cropping, so the saved crop shows whether the rotation was applied.
        activity.findViewById(R.id.feature_image_crop_view_rotate_btn).performClick();
        activity.findViewById(R.id.feature_image_crop_view_crop_button).performClick();

        // The save runs in the background. The wait ends when the marker exists and the adapter
        // lists the image again.
        waitUntil(() -> new File(path + "_crop_completed").exists() && adapter().imagePaths.contains(path));
        assertEquals(View.GONE, cropView.getVisibility());
        // With the crop finished, back is no longer consumed.
        assertFalse(ServiceLocator.Companion.getHomeActivityBackPressedManager2().dispatchBackPressed());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Turned a quarter: the saved crop is upright where the import was wide.
        assertTrue(bounds.outHeight > bounds.outWidth);

        List<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : ServiceLocator.Companion.getStaticImportedWallpaperManager2().getWallpapers()) {
            ids.add(wallpaper.wallpaperId);
        }
        assertEquals(Arrays.asList("static_imported://" + path), ids);
    }

    /**
     * Same flow as above, but the save is made to fail so that the error path of the crop is
     * covered.
     */
    @Test
    public void j31_cropThatCannotBeSavedClosesAndLeavesTheImageUncropped() throws Exception {
        openImportTab();
        answerPicker(clickImportAndOpenPicker(), pngUri("content://test.images/3", 400, 300));
        waitUntil(() -> activity.findViewById(R.id.image_crop_view) != null);
        ImageCropView cropView = activity.findViewById(R.id.image_crop_view);
        waitUntil(() -> cropView.getVisibility() == View.VISIBLE
                && cropView.progressView.getVisibility() == View.GONE);
        // The image's file can no longer be written: a folder now stands at its path.
        File image = new File(imports().get(0));
        // Both steps must succeed: once a directory stands at the path, writing the cropped bitmap
        // there fails.
        assertTrue(image.delete() && image.mkdir());

        // No rotation here. The click goes straight to the save, which fails.
        activity.findViewById(R.id.feature_image_crop_view_crop_button).performClick();

        // The crop view still closes after the failed save.
        waitUntil(() -> cropView.getVisibility() == View.GONE);
        assertFalse(new File(image + "_crop_completed").exists());
        assertFalse(ServiceLocator.Companion.getHomeActivityBackPressedManager2().dispatchBackPressed());
        // No marker and no wallpaper are made, and back is released as after a successful crop.
        assertTrue(ServiceLocator.Companion.getStaticImportedWallpaperManager2().getWallpapers().isEmpty());
    }

    // --- J32 -----------------------------------------------------------------------------------

    @Test
    public void j32_removeSelected_removeAll_reorderPersisted_openImport() throws Exception {
        // Set before the tab opens, so the import category's A/B variant is in place when Discover
        // later reads it.
        showImportCategory();
        // Three cropped imports whose names are one second apart.
        File a = writeCroppedImage("2026_01_01_10_00_00_img", 300, 200);
        File b = writeCroppedImage("2026_01_01_10_00_01_img", 300, 200);
        File c = writeCroppedImage("2026_01_01_10_00_02_img", 300, 200);
        openImportTab();
        assertEquals(3, adapter().getItemCount());

        // Open an import outside edit mode: the wallpaper screen for the import origin.
        itemView(0).performClick();
        // The wallpaper screen is started through the application, so its shadow records the
        // intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("static_imported://" + adapter().imagePaths.get(0), opened.getStringExtra("wallpaper_id"));
        assertEquals("IMPORT", opened.getStringExtra("source_name"));

        // Long press enters edit mode.
        itemView(0).performLongClick();
        idle();
        ActionMode mode = actionMode();
        // Edit mode is an ActionMode held by the view's callback, and the import button hides
        // while it lasts.
        assertNotNull(mode);
        assertEquals(View.GONE, importView.importImageFab.getVisibility());

        // Reorder by dragging a tile past its neighbour: the order shown is stored in the preferences.
        List<String> before = new ArrayList<>(adapter().imagePaths);
        // Moves tile 0 straight to position 2 through the drag callback. [p0, p1, p2] becomes [p1,
        // p2, p0], which is what the next assertion checks.
        new ItemDragCallback(adapter()).onMove(importView.recyclerView, holder(0), holder(2));
        idle();
        assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(0)), adapter().imagePaths);
        // The order is kept as a JSON array of paths in the image_import_order preferences, read
        // with an empty array as the default.
        JSONArray stored = new JSONArray(app.getSharedPreferences("image_import_order", Context.MODE_PRIVATE)
                .getString("image_import_paths", "[]"));
        assertEquals(adapter().imagePaths, jsonToList(stored));

        // An import after the drag comes after the dragged order; leaving the tab and coming back keeps it.
        List<String> dragged = new ArrayList<>(adapter().imagePaths);
        // By its timestamp this name sorts before the other three, yet it is expected at the end.
        // This shows the stored order wins and a newcomer is appended.
        File d = writeCroppedImage("2026_01_01_09_00_00_img", 300, 200);
        // Leaving the tab and coming back rebuilds the list from disk and the stored order.
        selectTab(R.id.home_menu_discover);
        selectTab(R.id.home_menu_import);
        dragged.add(d.getPath());
        assertEquals(dragged, adapter().imagePaths);
        assertEquals(dragged, jsonToList(new JSONArray(app.getSharedPreferences("image_import_order",
                Context.MODE_PRIVATE).getString("image_import_paths", "[]"))));

        // A tap selects; "remove selected" asks, then deletes the file and its marker, and takes the
        // import out of favorites, the auto changer and the catalog.
        itemView(0).performLongClick();
        idle();
        mode = actionMode();
        String selected = adapter().imagePaths.get(0);
        Wallpaper selectedWallpaper = StaticImportedWallpaper.fromInternalStoragePath(selected);
        ServiceLocator.Companion.getFavoriteManager2().addWallpaper(selectedWallpaper);
        ServiceLocator.Companion.getFentaNixManager2().addWallpaper(selectedWallpaper);
        assertTrue(importCategoryIds().contains(selectedWallpaper.wallpaperId));
        // In edit mode a tap selects instead of opening the wallpaper screen.
        itemView(0).performClick();
        idle();
        // The title is the string resource with %d replaced by the selection count, 1 here.
        assertEquals(app.getString(R.string.image_import_view_menu_title_selected_item).replace("%d", "1"),
                String.valueOf(mode.getTitle()));
        assertTrue(menuItem(mode, R.id.image_import_view_menu_item_edit_remove_selected).isVisible());
        clickActionItem(R.id.image_import_view_menu_item_edit_remove_selected);
        // Remove-selected asks first. The positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion runs in the background. The wait ends when the file is gone and the adapter has
        // dropped it.
        waitUntil(() -> !new File(selected).exists() && !adapter().imagePaths.contains(selected));
        assertFalse(new File(selected + "_crop_completed").exists());
        // Four imports minus the one removed leaves 3.
        assertEquals(3, adapter().getItemCount());
        // Finishing the removal also ends edit mode.
        assertEquals(null, actionMode());
        assertFalse(ServiceLocator.Companion.getFavoriteManager2().containsWallpaper(selectedWallpaper));
        assertFalse(ServiceLocator.Companion.getFentaNixManager2().containsWallpaper(selectedWallpaper));
        assertFalse(importCategoryIds().contains(selectedWallpaper.wallpaperId));

        // The toolbar's edit item enters edit mode; "remove all", cancelled, keeps everything.
        assertTrue(editMenuItem().isVisible());
        // Fires the toolbar's edit item as a menu action, without a view click.
        toolbar().getMenu().performIdentifierAction(R.id.import_screen_menu_item_edit, 0);
        idle();
        assertNotNull(actionMode());
        assertTrue(menuItem(actionMode(), R.id.image_import_view_menu_item_edit_remove_all).isVisible());
        clickActionItem(R.id.image_import_view_menu_item_edit_remove_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, imports().size());
        // Confirmed, it deletes every import.
        clickActionItem(R.id.image_import_view_menu_item_edit_remove_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmed remove-all, both the folder and the adapter are empty.
        waitUntil(() -> imports().isEmpty() && adapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, importView.emptyView.getVisibility());
        // With nothing listed, the empty view returns and the edit item hides again.
        assertFalse(editMenuItem().isVisible());
        assertFalse(a.exists() || b.exists() || c.exists() || d.exists());

        // Discover shows its import category without the removed imports.
        selectTab(R.id.home_menu_discover);
        // Discover's catalog screen lists categories in a RecyclerView whose adapter exposes the
        // category list.
        RecyclerView categories = activity.findViewById(R.id.catalog_screen_categories_list);
        List<WallpaperCategory> shown = ((CategoryAdapter) categories.getAdapter()).categories;
        int row = 0;
        // Linear scan for the row index of the image_import category.
        while (!"image_import".equals(shown.get(row).categoryId)) {
            row++;
        }
        // Scrolling and then laying out makes the RecyclerView bind that row, so its holder can be
        // fetched.
        categories.scrollToPosition(row);
        layout();
        CategoryAdapter.CategoryViewHolder importRow =
                (CategoryAdapter.CategoryViewHolder) categories.findViewHolderForAdapterPosition(row);
        // Both the row's adapter and the catalog's import category are empty after remove-all.
        assertTrue(importRow.wallpapersAdapter.wallpapers.isEmpty());
        assertTrue(importCategoryIds().isEmpty());
    }

    /**
     * Checks the cap without any UI: only a longer side above 900 is scaled.
     */
    @Test
    public void scalerCapsTheLongerSideOnlyAbove900() {
        LimitedBitmapScaler scaler = new LimitedBitmapScaler(
                new DefaultImageDimensionManager(null, BitmapGraph.graphAccess.getBitmapResizer()));
        // For 1000 by 2000 the longer side is 2000, and the factor 900/2000 = 0.45 gives 450 by
        // 900.
        Bitmap tall = scaler.scaleToLimit(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888));
        assertEquals(450, tall.getWidth());
        assertEquals(900, tall.getHeight());
        Bitmap small = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
        // At 900 the longer side is not above the cap, so the very same Bitmap instance is
        // returned, as the == identity check shows.
        assertTrue(scaler.scaleToLimit(small) == small);
    }

    // --- helpers -------------------------------------------------------------------------------

    private void openImportTab() throws InterruptedException {
        // The sync must be finished before HomeActivity exists, because its start waits on it.
        awaitPatchSync();
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity attaches its presenter once its sync wait (1.5 s, then every 200 ms) sees the sync done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.navController.navigate(R.id.home_menu_import);
        idle();
        // Must be present once the Import destination is shown. The layout pass after it lets
        // tiles bind.
        importView = activity.findViewById(R.id.import_screen_image_import_view);
        assertNotNull(importView);
        layout();
    }

    private void selectTab(int itemId) {
        // Switches tabs through the bottom navigation, as a user tap would.
        activity.bottomNavigation.setSelectedItemId(itemId);
        idle();
        // Looked up again after the switch, then laid out so its holders exist.
        importView = activity.findViewById(R.id.import_screen_image_import_view);
        layout();
    }

    /** Ids of the catalog's import category, the one Discover shows. */
    private static List<String> importCategoryIds() {
        List<String> ids = new ArrayList<>();
        // Uses the same catalog provider query Discover uses, by category id.
        for (Wallpaper wallpaper : ServiceLocator.Companion.getCatalogProvider2().getWallpapers("image_import")) {
            ids.add(wallpaper.wallpaperId);
        }
        return ids;
    }

    /** Discover shows the import category for this installation (A/B variant with import on). */
    private static void showImportCategory() throws InterruptedException {
        LocalPushAbTest abTest = (LocalPushAbTest) ServiceLocator.Companion.getAbTestManager2();
        // Reaches the cache of the shared-preferences store behind the A/B test client, through
        // the casts shown.
        SharedPrefsAbTestStore store = (SharedPrefsAbTestStore) ((AbTestResolver) abTest.client).store;
        // The answer to the app's own start-up request would overwrite it: waited for first.
        waitUntil(() -> store.cache.containsKey("local_push_and_import_0001"));
        // Puts the variant with import on into the cache for this test's experiment key.
        store.cache.put("local_push_and_import_0001",
                new AbTestResult("local_push_and_import_0001", "local_push_on_import_on", false));
    }

    private ActivityController<ExternalPickActivity> clickImportAndOpenPicker() {
        // The import button launches ExternalPickActivity through the application, whose shadow
        // records the intent.
        importView.importImageFab.performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(ExternalPickActivity.class.getName(), launch.getComponent().getClassName());
        // Built with the recorded launch intent and set up, so the picker starts its own request
        // for a result.
        ActivityController<ExternalPickActivity> picker =
                Robolectric.buildActivity(ExternalPickActivity.class, launch).setup();
        return picker;
    }

    private void answerPicker(ActivityController<ExternalPickActivity> picker, Uri picked) {
        ShadowActivity.IntentForResult request = shadowOf(picker.get()).getNextStartedActivityForResult();
        // The picker asks the system for any image type through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // Answers OK with the picked content URI as the result data.
        shadowOf(picker.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private Uri pngUri(String uriString, int width, int height) throws IOException {
        Uri uri = Uri.parse(uriString);
        // Filled pixel by pixel with two colours, left half and right half, so the image is not
        // uniform.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, x < width / 2 ? 0xff2040c0 : 0xffc04020);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Opening this URI through the content resolver now yields these PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private File writeImage(String name, int width, int height) throws IOException {
        File file = new File(folder, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A blank ARGB bitmap written as WEBP at quality 90, standing in for an image that has
            // already been stored.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 90, out);
        }
        return file;
    }

    /** An import as the crop view leaves it: the app's crop manager marks it and tells the catalog. */
    private File writeCroppedImage(String name, int width, int height) throws IOException {
        File file = writeImage(name, width, height);
        // Goes through the app's crop manager, as the crop view does, so the marker and catalog
        // update match a real crop.
        ServiceLocator.Companion.getCropManager2().cropImage(file.getPath());
        assertTrue(new File(file.getPath() + "_crop_completed").exists());
        return file;
    }

    /** Images of the output folder, crop markers left out. */
    private List<String> imports() {
        List<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing, and that case yields an empty list.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Marker files sit beside their images and are skipped.
                if (!file.getName().endsWith("_crop_completed")) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    private ImageImportAdapter adapter() {
        return ImageImportView.adapterOf(importView);
    }

    private RecyclerView.ViewHolder holder(int position) {
        // findViewHolderForAdapterPosition only returns bound holders, so a layout pass comes
        // first.
        layout();
        return importView.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private View itemView(int position) {
        return holder(position).itemView;
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at exactly 1080 by 1920, so RecyclerViews bind
        // the positions that fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs anything the layout pass posted.
        idle();
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.import_screen_toolbar);
    }

    private MenuItem editMenuItem() {
        return toolbar().getMenu().findItem(R.id.import_screen_menu_item_edit);
    }

    private ActionMode actionMode() {
        // The callback holds the current ActionMode, or null outside edit mode.
        return ImageImportView.actionModeCallbackOf(importView).actionMode;
    }

    private static MenuItem menuItem(ActionMode mode, int id) {
        Menu menu = mode.getMenu();
        return menu.findItem(id);
    }

    private void clickActionItem(int id) {
        ImageImportActionModeCallback callback = ImageImportView.actionModeCallbackOf(importView);
        // Calls the callback's click handler directly with the mode's own menu item, then runs
        // what it posts.
        callback.onActionItemClicked(callback.actionMode, menuItem(callback.actionMode, id));
        idle();
    }

    private static List<String> jsonToList(JSONArray array) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the sync the Application started at start-up finish (it ends on the main looper). */
    private static void awaitPatchSync() throws InterruptedException {
        // The container's screen factory is the SyncManager, and its state shows whether the
        // start-up sync has finished.
        SyncManager sync = (SyncManager) container.ServiceLocator.getScreenFactory();
        // Ten seconds of wall-clock time, since the sync also runs on background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (sync.state != SyncContract.SyncState.SYNCHRONIZED) {
            if (System.currentTimeMillis() > end) {
                fail("patch sync not finished");
            }
            // Idles so main-looper steps of the sync run, then sleeps 20 ms so background threads
            // make progress.
            idle();
            Thread.sleep(20);
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 10 ms, idling the main looper between checks, and fails after ten seconds.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            idle();
            Thread.sleep(10);
        }
    }
}
