/*
 * Runs the catalog, favorites, tutorial and rating features end to end under Robolectric. Most
 * tests start HomeActivity through startHome, reach views, adapters and fragments by id or through
 * package fields, act on them directly, and then check started intents, SharedPreferences contents
 * and the objects ServiceLocator hands out. Every UI action is followed by idle() or settle(), so
 * work posted to the main looper has run before the asserts. The screens within a test share the
 * app-wide objects (favorites store, auto changer, rating controller), so a test empties the auto
 * changer itself before each step that needs it empty.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approver.wallpaper.HomeSync;
import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.category.CategoryActivity;
import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;
import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;
import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenTransparentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.category.WallpaperAdapter;
import app.di.ServiceLocator;
import app.favorite.FavoriteIdStorage;
import app.favorite.WallpapersStore;
import app.fentanix.screen.WallpaperRepository;
import app.rating.RatingController;
import app.rating.RatingControllerHolder;
import app.rating.RatingControllerImpl;
import app.rating.SharedPreferencesRatingStore;
import app.tutorial.state.TutorialStateController;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;
import app.wallpaper.path.WallpaperCategory;

/**
 * Jobs J9 to J16: Discover, category and favorites screens, tutorial card, fullscreen loader and
 * the rating prompt, run from the app's own start (the manifest's Application and HomeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets running view animations reach their first frames. */
    private static void settle() {
        // Unlike idle(), this advances the looper clock by 100 ms, so tasks scheduled up to that
        // far ahead run too; it is used before checking banners that a click animates in.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * The A/B answer J3 stores for the local-push/import test, as if the A/B server had sent it.
     * Waits (up to 10 s) for the answer to the app's own start-up request first, which would
     * otherwise overwrite it.
     */
    private static void storeImportVariant(String value) throws InterruptedException {
        // The casts fix the wiring the test expects: the object from getAbTestManager2 must be a
        // LocalPushAbTest whose client is an AbTestResolver backed by a SharedPrefsAbTestStore, or
        // the test fails with ClassCastException.
        wallpaper.localpush.abtest.LocalPushAbTest abTest = (wallpaper.localpush.abtest.LocalPushAbTest) ServiceLocator.Companion.getAbTestManager2();
        app.abtest2.SharedPrefsAbTestStore store = (app.abtest2.SharedPrefsAbTestStore) ((app.abtest2.AbTestResolver) abTest.client).store;
        // Polls every 20 ms and idles the looper each round so that a delivered answer gets
        // processed; assertTrue fails the test once the 10 s deadline passes with no cached answer
        // for the key.
        long end = System.currentTimeMillis() + 10_000;
        while (!store.cache.containsKey("local_push_and_import_0001")) {
            assertTrue("no A/B answer", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        // The put happens only after the start-up answer has landed, so that answer cannot replace
        // the value set here.
        store.cache.put("local_push_and_import_0001", new app.abtest2.AbTestResult("local_push_and_import_0001", value, false));
    }

    private static HomeActivity startHome() {
        // The patch sync is awaited before HomeActivity is created, and letHomeAttach is called
        // only after setup() has run the activity through to resumed.
        HomeSync.awaitPatchSync();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeSync.letHomeAttach();
        // Drains the intents that start-up itself fired, so getNextStartedActivity in a test sees
        // only what the test caused.
        clearStarted(home);
        return home;
    }

    /** Forgets what the activity started so far (e.g. the first-start onboarding). */
    private static void clearStarted(Activity activity) {
        // Each getNextStartedActivity call removes one intent from the recorded queue; the loop
        // stops at the first null, which leaves the queue empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    private static void selectTab(HomeActivity home, int itemId) {
        // Selecting the item in code runs the navigation's selection listener as a tap would, and
        // idle() then lets the work posted by the switch run.
        home.bottomNavigation.setSelectedItemId(itemId);
        idle();
    }

    private static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        // Searches depth-first over each fragment and its child fragments and returns the first
        // instance of the type in list order, or null when none is attached anywhere.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static CategoryAdapter discoverAdapter(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.catalog_screen_categories_list);
        return (CategoryAdapter) list.getAdapter();
    }

    private static CategoryAdapter.CategoryViewHolder discoverRow(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.catalog_screen_categories_list);
        // Scrolling and then idling make the list lay out the row;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the caller would then get a null holder.
        list.scrollToPosition(position);
        idle();
        return (CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static WallpaperCategory catalogCategory(String categoryId) {
        // Searches the provider's full category list rather than the Discover list, so tests can
        // compare a shown row with its untrimmed source; an unknown id fails with AssertionError.
        for (WallpaperCategory category : ServiceLocator.Companion.getCatalogProvider2().getCategoryList().getCategories()) {
            if (category.categoryId.equals(categoryId)) {
                return category;
            }
        }
        throw new AssertionError("no category " + categoryId);
    }

    /** First catalog category that is not the import pseudo-category and has at least two wallpapers. */
    private static WallpaperCategory someCategory() {
        for (WallpaperCategory category : ServiceLocator.Companion.getCatalogProvider2().getCategoryList().getCategories()) {
            // Two wallpapers are needed because callers click grid position 1 and take subList(0,
            // 2).
            if (!"image_import".equals(category.categoryId) && category.getWallpapers().size() >= 2) {
                return category;
            }
        }
        throw new AssertionError("catalog has no category with two wallpapers");
    }

    private static List<String> ids(List<? extends Wallpaper> wallpapers) {
        List<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.wallpaperId);
        }
        return ids;
    }

    private static CategoryActivity startCategory(Context context, String categoryId) {
        // The category id travels in the "category_id" extra, the same key the tests expect in the
        // intents the app starts.
        Intent intent = new Intent(context, CategoryActivity.class).putExtra("category_id", categoryId);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView favoriteList(HomeActivity home) {
        return home.findViewById(R.id.favorite_screen_list_wallpapers);
    }

    private static View favoriteItem(HomeActivity home, int position) {
        // Throws NullPointerException when the position is not laid out, since no holder is found.
        return favoriteList(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static HomeActivity homeWithFavorites(List<Wallpaper> favorites) {
        HomeActivity home = startHome();
        // Favorites are added in list order before the tab is selected; j13 checks that the
        // adapter shows exactly this order.
        WallpapersStore store = ServiceLocator.Companion.getFavoriteManager2();
        for (Wallpaper wallpaper : favorites) {
            store.addWallpaper(wallpaper);
        }
        selectTab(home, R.id.home_menu_favorite);
        return home;
    }

    /**
     * Expects the latest dialog to be an androidx AlertDialog; clicking its positive button
     * confirms, and idle() lets the confirmed action finish.
     */
    private static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---------------------------------------------------------------- J9 .. J16

    @Test
    public void j9_discoverShowsCategories() {
        // Checks the first Discover row against its catalog category: the title on both faces, the
        // leading thumbnails and one trailing tile.
        HomeActivity home = startHome();
        CategoryAdapter adapter = discoverAdapter(home);
        assertFalse(adapter.categories.isEmpty());

        CategoryAdapter.CategoryViewHolder row = discoverRow(home, 0);
        WallpaperCategory shown = adapter.categories.get(0);
        WallpaperCategory source = catalogCategory(shown.categoryId);
        assertEquals(ServiceLocator.Companion.getCatalogManager2().getName(shown.categoryId), row.titleFront.getText().toString());
        assertEquals(row.titleFront.getText().toString(), row.titleBack.getText().toString());
        // First ten thumbnails, then the trailing see-more (or import) tile.
        int expected = Math.min(10, source.getWallpapers().size());
        // At most ten thumbnails plus one trailing tile. A category of 25 wallpapers gives 10
        // thumbnails and 11 items, with the tile at position 10; a category of 4 gives 4
        // thumbnails and 5 items. The tile's view type is 2 for the import category and 1 for any
        // other.
        assertEquals(ids(source.getWallpapers().subList(0, expected)), ids(row.wallpapersAdapter.wallpapers));
        assertEquals(expected + 1, row.wallpapersAdapter.getItemCount());
        int trailingType = row.wallpapersAdapter.getItemViewType(expected);
        assertEquals("image_import".equals(shown.categoryId) ? 2 : 1, trailingType);
    }

    /**
     * A thumbnail tap on Discover and a grid tap on a category screen must both start
     * WallpaperScreenActivity with the wallpaper id and the category id.
     */
    @Test
    public void j10_openWallpaperFromDiscoverAndCategory() {
        HomeActivity home = startHome();
        CategoryAdapter.CategoryViewHolder row = discoverRow(home, 0);
        String categoryId = discoverAdapter(home).categories.get(0).categoryId;
        Wallpaper first = row.wallpapersAdapter.wallpapers.get(0);
        row.wallpapersList.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(first.wallpaperId, started.getStringExtra("wallpaper_id"));
        assertEquals(categoryId, started.getStringExtra("category_id"));
        assertEquals("CATEGORY", started.getStringExtra("source_name"));

        WallpaperCategory category = someCategory();
        CategoryActivity screen = startCategory(home, category.categoryId);
        RecyclerView grid = screen.findViewById(R.id.category_screen_list_wallpapers);
        // Grid position 1 must map to the category's second wallpaper, so the grid holds the full
        // list in catalog order with nothing before it.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(category.getWallpapers().get(1).wallpaperId, started.getStringExtra("wallpaper_id"));
        assertEquals(category.categoryId, started.getStringExtra("category_id"));
    }

    @Test
    public void j11_seeAllOpensCategoryScreenOrImportTab() throws Exception {
        // Set before startHome, so the home starts with the import-on answer already cached.
        storeImportVariant("local_push_on_import_on");
        HomeActivity home = startHome();
        CategoryAdapter.CategoryViewHolder row = discoverRow(home, 0);
        String categoryId = discoverAdapter(home).categories.get(0).categoryId;
        // The first row may be the import category, whose see-all starts no activity (checked at
        // the end), so the intent check is made only for other categories.
        if (!"image_import".equals(categoryId)) {
            row.seeAllButton.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(categoryId, started.getStringExtra("category_id"));
        }

        WallpaperCategory category = someCategory();
        CategoryActivity screen = startCategory(home, category.categoryId);
        TextView title = screen.findViewById(R.id.category_screen_toolbar_title);
        assertEquals(ServiceLocator.Companion.getCatalogManager2().getName(category.categoryId), title.getText().toString());
        RecyclerView grid = screen.findViewById(R.id.category_screen_list_wallpapers);
        assertEquals(ids(category.getWallpapers()), ids(((WallpaperAdapter) grid.getAdapter()).wallpapers));
        // The toolbar's up item must finish the category screen.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());

        // See-all of the import category selects the Import tab instead of opening a screen.
        clearStarted(home);
        // Calls the adapter's listener directly, because the import row need not be laid out or
        // first.
        discoverAdapter(home).listener.onSeeAllClicked("image_import");
        idle();
        assertEquals(R.id.home_menu_import, home.bottomNavigation.getSelectedItemId());
        // No activity may be started; selecting the Import tab is the whole effect.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Tests add-all from a category screen and from the favorites tab: the auto changer is filled
     * directly when it is empty, and the override chooser opens when it is not.
     */
    @Test
    public void j12_addAllToAutoChanger() {
        HomeActivity home = startHome();
        // The auto changer is the WallpaperRepository from getFentaNixManager2; the test sets its
        // contents between steps.
        WallpaperRepository autoChanger = ServiceLocator.Companion.getFentaNixManager2();
        WallpaperCategory category = someCategory();

        // Empty auto changer: filled at once, success banner.
        CategoryActivity screen = startCategory(home, category.categoryId);
        screen.findViewById(R.id.category_activity_add_all_to_auto_changer).performClick();
        settle();
        assertEquals(ids(category.getWallpapers()), ids(autoChanger.getWallpapers()));
        assertEquals(screen.getString(R.string.category_screen_wallpapers_added_to_auto_changer_succeed),
                ((TextView) screen.findViewById(R.id.category_screen_success_view).findViewById(R.id.success_view_message)).getText().toString());

        // Not empty: the chooser opens; override replaces the queue.
        autoChanger.setWallpapers(category.getWallpapers().subList(0, 1));
        screen.findViewById(R.id.category_activity_add_all_to_auto_changer).performClick();
        idle();
        // The chooser is looked up by this fragment tag in the activity's fragment manager.
        Fragment chooser = screen.getSupportFragmentManager().findFragmentByTag("OverrideFentaNixChooserDialog");
        assertNotNull(chooser);
        chooser.requireView().findViewById(R.id.dialog_add_to_auto_changer_action_chooser_override).performClick();
        idle();
        assertEquals(ids(category.getWallpapers()), ids(autoChanger.getWallpapers()));

        // Favorites: add all to an empty auto changer.
        autoChanger.setWallpapers(new ArrayList<Wallpaper>());
        // A second HomeActivity, opened on the favorites tab with the first two wallpapers as
        // favorites.
        HomeActivity favorites = homeWithFavorites(category.getWallpapers().subList(0, 2));
        favorites.findViewById(R.id.favorite_screen_add_all_to_auto_changer).performClick();
        settle();
        assertEquals(ids(category.getWallpapers().subList(0, 2)), ids(autoChanger.getWallpapers()));
        assertEquals(favorites.getString(R.string.favorite_screen_wallpapers_added_to_auto_changer_succeed),
                ((TextView) favorites.findViewById(R.id.favorite_screen_success_view).findViewById(R.id.success_view_message)).getText().toString());

        // Favorites changed on the open tab: add all takes them as they are now, in their order.
        FavoriteFragment fragment = findFragment(favorites.getSupportFragmentManager(), FavoriteFragment.class);
        // Swaps the two favorites (A, B becomes B, A) and leaves edit mode. The queue still holds
        // A and B from the step before, so add-all opens the chooser, and override replaces the
        // queue with B, A.
        FavoriteFragment.adapterOf(fragment).onItemMoved(0, 1);
        FavoriteFragment.getToolbarActionModeLogic(fragment).finishActionMode();
        idle();
        List<String> reordered = Arrays.asList(category.getWallpapers().get(1).wallpaperId, category.getWallpapers().get(0).wallpaperId);
        View addAll = favorites.findViewById(R.id.favorite_screen_add_all_to_auto_changer);
        assertEquals(View.VISIBLE, addAll.getVisibility());
        addAll.performClick();
        idle();
        // Here the chooser is found in the fragment's parent manager rather than in the
        // activity's.
        Fragment favoritesChooser = fragment.getParentFragmentManager().findFragmentByTag("OverrideFentaNixChooserDialog");
        favoritesChooser.requireView().findViewById(R.id.dialog_add_to_auto_changer_action_chooser_override).performClick();
        idle();
        assertEquals(reordered, ids(autoChanger.getWallpapers()));

        // The long press enters edit mode and the tap selects the first item, which is B after the
        // swap. Removing it leaves only A, and with the queue emptied again, add-all fills it
        // directly with A.
        favoriteItem(favorites, 0).performLongClick();
        idle();
        favoriteItem(favorites, 0).performClick();
        ActionMode mode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        FavoriteFragment.getToolbarActionModeLogic(fragment)
                .onActionItemClicked(mode, mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_selected));
        idle();
        clickPositive(ShadowDialog.getLatestDialog());
        autoChanger.setWallpapers(new ArrayList<Wallpaper>());
        addAll.performClick();
        settle();
        assertEquals(reordered.subList(1, 2), ids(autoChanger.getWallpapers()));
    }

    @Test
    public void j13_favoritesTabListsStoredOrderAndOpensWallpaper() {
        // Expects no favorites stored at this point: the empty view is shown, the list is hidden
        // and add-all is not on screen.
        HomeActivity empty = startHome();
        selectTab(empty, R.id.home_menu_favorite);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.favorite_screen_empty_view_container).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.favorite_screen_list_container).getVisibility());
        assertFalse(empty.findViewById(R.id.favorite_screen_add_all_to_auto_changer).isShown());

        List<Wallpaper> catalog = someCategory().getWallpapers();
        // Reverses the catalog order, so a match proves that the list follows insertion order and
        // not catalog order.
        List<Wallpaper> favorites = Arrays.asList(catalog.get(1), catalog.get(0));
        HomeActivity home = homeWithFavorites(favorites);
        FavoriteFragment fragment = findFragment(home.getSupportFragmentManager(), FavoriteFragment.class);
        assertEquals(ids(favorites), ids(FavoriteFragment.adapterOf(fragment).wallpapers));
        assertEquals(View.VISIBLE, home.findViewById(R.id.favorite_screen_list_container).getVisibility());
        assertTrue(home.findViewById(R.id.favorite_screen_add_all_to_auto_changer).isShown());
        assertTrue(FavoriteFragment.findEditMenuItem(fragment).isVisible());

        // Outside edit mode a tap opens the wallpaper, reported with the source "FAVORITE".
        favoriteItem(home, 0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(favorites.get(0).wallpaperId, started.getStringExtra("wallpaper_id"));
        assertEquals("FAVORITE", started.getStringExtra("source_name"));
    }

    @Test
    public void j14_favoritesEditModeSelectRemoveReorder() throws Exception {
        List<Wallpaper> catalog = someCategory().getWallpapers();
        // Up to three favorites in catalog order, say A, B, C; someCategory guarantees at least
        // two.
        List<Wallpaper> favorites = new ArrayList<>(catalog.subList(0, Math.min(3, catalog.size())));
        HomeActivity home = homeWithFavorites(favorites);
        FavoriteFragment fragment = findFragment(home.getSupportFragmentManager(), FavoriteFragment.class);
        WallpapersStore store = ServiceLocator.Companion.getFavoriteManager2();

        // Long press opens edit mode.
        favoriteItem(home, 0).performLongClick();
        idle();
        ActionMode mode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        assertNotNull(mode);

        // Drag past the neighbour to reorder: the new order is stored.
        FavoriteFragment.adapterOf(fragment).onItemMoved(0, 2);
        // Moving position 0 to 2 takes A out and puts it last, so A, B, C becomes B, C, A. The
        // store must return that order, and the "favorite" preferences must keep it as a JSON
        // array under "wallpaper_ids_ordered".
        idle();
        List<String> reordered = new ArrayList<>(ids(favorites));
        reordered.add(2, reordered.remove(0));
        assertEquals(reordered, ids(store.getWallpapers()));
        JSONArray persisted = new JSONArray(home.getSharedPreferences("favorite", Context.MODE_PRIVATE).getString("wallpaper_ids_ordered", "[]"));
        assertEquals(reordered.get(0), persisted.getString(0));

        // A tap in edit mode selects.
        favoriteItem(home, 0).performClick();
        idle();
        // With an item selected, remove-selected is offered and remove-all is hidden.
        assertTrue(mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_selected).isVisible());
        assertFalse(mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_all).isVisible());

        // Remove selected, confirmed.
        FavoriteFragment.getToolbarActionModeLogic(fragment)
                .onActionItemClicked(mode, mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_selected));
        idle();
        clickPositive(ShadowDialog.getLatestDialog());
        // The tapped item was B, the first after the move, so C and A remain; the confirmed
        // removal also ends the action mode.
        List<String> remaining = new ArrayList<>(reordered);
        remaining.remove(0);
        assertEquals(remaining, ids(store.getWallpapers()));
        assertNull(FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode);

        // The Edit item opens edit mode too; remove all, confirmed.
        fragment.getToolbar3().getMenu().performIdentifierAction(R.id.favorite_screen_menu_item_edit, 0);
        idle();
        mode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        assertNotNull(mode);
        FavoriteFragment.getToolbarActionModeLogic(fragment)
                .onActionItemClicked(mode, mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_all));
        idle();
        clickPositive(ShadowDialog.getLatestDialog());
        // Once the list is empty, the screen falls back to the empty view and hides both Edit and
        // add-all.
        assertTrue(store.getWallpapers().isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.favorite_screen_empty_view_container).getVisibility());
        assertFalse(FavoriteFragment.findEditMenuItem(fragment).isVisible());
        assertFalse(home.findViewById(R.id.favorite_screen_add_all_to_auto_changer).isShown());

        // A tab change ends edit mode.
        store.addWallpaper(catalog.get(0));
        // One favorite is added again so that edit mode can be entered.
        selectTab(home, R.id.home_menu_discover);
        selectTab(home, R.id.home_menu_favorite);
        // Looked up again after the tab round trip, as the favorites fragment may be a new
        // instance.
        fragment = findFragment(home.getSupportFragmentManager(), FavoriteFragment.class);
        favoriteItem(home, 0).performLongClick();
        idle();
        assertNotNull(FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode);
        selectTab(home, R.id.home_menu_discover);
        // Leaving the tab must clear the action mode to null.
        assertNull(FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode);

        // Removing the last favorite by selection hides the Edit item too.
        selectTab(home, R.id.home_menu_favorite);
        fragment = findFragment(home.getSupportFragmentManager(), FavoriteFragment.class);
        favoriteItem(home, 0).performLongClick();
        idle();
        favoriteItem(home, 0).performClick();
        mode = FavoriteFragment.getToolbarActionModeLogic(fragment).actionMode;
        FavoriteFragment.getToolbarActionModeLogic(fragment)
                .onActionItemClicked(mode, mode.getMenu().findItem(R.id.favorite_screen_menu_item_edit_remove_selected));
        idle();
        clickPositive(ShadowDialog.getLatestDialog());
        assertTrue(store.getWallpapers().isEmpty());
        assertFalse(FavoriteFragment.findEditMenuItem(fragment).isVisible());
    }

    /**
     * The tutorial card follows the wallpaper type and a stored validated flag, and the fullscreen
     * loader follows the shared state controller.
     */
    @Test
    public void j15_tutorialCardUntilValidatedAndFullscreenLoader() {
        HomeActivity home = startHome();
        // The card is built directly with null attributes rather than inflated, so
        // setWallpaperType alone decides its content and visibility.
        TutorialCardView card = new TutorialCardView(home, null);
        card.setWallpaperType(WallpaperType.PARALLAX);
        assertEquals(View.VISIBLE, card.cardView.getVisibility());
        assertEquals(home.getString(R.string.tutorial_card_view_parallax_title), card.titleView.getText().toString());
        assertEquals(R.drawable.wallpaper_type_icon_parallax, shadowOf(card.wallpaperTypeIcon.getDrawable()).getCreatedFromResId());
        card.validateButton.performClick();
        assertEquals(View.GONE, card.cardView.getVisibility());
        SharedPreferences tutorials = home.getSharedPreferences("tutorial_storage", Context.MODE_PRIVATE);
        assertTrue(tutorials.getBoolean("parallax_tutorial_first_display", false));

        // A new card reads the stored flag: parallax stays hidden, interactive is shown because it
        // was never validated, and live is hidden while its icon is still set.
        TutorialCardView next = new TutorialCardView(home, null);
        next.setWallpaperType(WallpaperType.PARALLAX);
        assertEquals(View.GONE, next.cardView.getVisibility());
        next.setWallpaperType(WallpaperType.INTERACTIVE);
        assertEquals(View.VISIBLE, next.cardView.getVisibility());
        next.setWallpaperType(WallpaperType.LIVE);
        assertEquals(View.GONE, next.cardView.getVisibility());
        assertEquals(R.drawable.wallpaper_type_icon_live, shadowOf(next.wallpaperTypeIcon.getDrawable()).getCreatedFromResId());

        // The home's loader shows while the auto changer builds; cancel hides it.
        FullscreenLoaderView loader = home.findViewById(R.id.home_fullscreen_loader);
        assertEquals(View.GONE, loader.dimView.getVisibility());
        // The loader view follows this controller. Each setState is checked at once, with no
        // idle(), so the view must update synchronously.
        TutorialStateController state = ServiceLocator.Companion.getFullscreenLoaderManager2();
        state.setState(TutorialStateController.State.AUTO_CHANGER_BUILDING);
        assertEquals(View.VISIBLE, loader.dimView.getVisibility());
        assertEquals(View.VISIBLE, loader.dialogView.getVisibility());
        assertEquals(home.getString(R.string.fullscreen_loader_view_message_auto_changer_build), loader.messageView.getText().toString());
        // Cancel puts the controller back to HIDDEN and hides the dialog.
        loader.cancelButton.performClick();
        assertEquals(TutorialStateController.State.HIDDEN, state.getState());
        assertEquals(View.GONE, loader.dialogView.getVisibility());
    }

    @Test
    public void j16_ratingPromptCountersScreenAndAnswer() {
        HomeActivity home = startHome();
        // Read from the static holder that is filled during the app's start; a null here fails the
        // test.
        RatingController rating = RatingControllerHolder.ratingManager;
        assertNotNull(rating);
        // The second favorite click makes the prompt due, and the count of 2 is kept in
        // "rating_storage".
        rating.incrementFavoriteClicks();
        assertFalse(rating.isFavoriteRatingDue());
        rating.incrementFavoriteClicks();
        assertTrue(rating.isFavoriteRatingDue());
        SharedPreferences stored = home.getSharedPreferences("rating_storage", Context.MODE_PRIVATE);
        assertEquals(2, stored.getInt("nb_click_add_to_favorite", 0));

        // The prompt is the transparent dynamic screen, shown once the screens are synchronized.
        ((app.patch.sync.SyncManager) container.ServiceLocator.getScreenFactory()).markSynchronized();
        clearStarted(home);
        // The started intent carries the placement prefixed as "app_full_screen", and the request
        // counter for this version goes from 0 to 1.
        rating.showRatingScreen("full_screen", null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomScreenTransparentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("app_full_screen", started.getStringExtra("source_screen_name"));
        assertEquals(1, stored.getInt("nb_request_version_1.02.00", 0));
        // At most one show per run.
        assertFalse(rating.isFavoriteRatingDue());

        // The "rate" answer (open URL on the rating screen) reaches the controller and stops the
        // prompt for good.
        app.account.noop.ScreenEventTracker screens = ((RatingControllerImpl) rating).screenHolder;
        // The dispatcher's trackPurchaseFailed call, given the screen name and the placement, is
        // the path that carries the answer here; it must set rating_status in storage.
        screens.dispatcher.trackPurchaseFailed(screens.screenName, "app_full_screen", "market://details");
        assertTrue(stored.getBoolean("rating_status", false));
        // A controller rebuilt from the same storage must not make the wallpaper-set prompt due,
        // so the stored status outlives the first instance.
        RatingControllerImpl reloaded = new RatingControllerImpl(new SharedPreferencesRatingStore(home), null);
        reloaded.incrementWallpaperSetCount();
        assertFalse(reloaded.isWallpaperSetRatingDue());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void ratingStopsAfterThreeRequestsAndWithoutResumedActivityThrows() {
        // Three stored requests cap the prompt: a controller reading a count of 2 still becomes
        // due after one set, while one reading 3 does not.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesRatingStore store = new SharedPreferencesRatingStore(context);
        store.setRequestCount(2);
        RatingControllerImpl controller = new RatingControllerImpl(store, null);
        controller.incrementFentaNixSetCount();
        assertTrue(controller.isFentaNixSetRatingDue());
        store.setRequestCount(3);
        RatingControllerImpl capped = new RatingControllerImpl(store, null);
        capped.incrementFentaNixSetCount();
        assertFalse(capped.isFentaNixSetRatingDue());

        // No resumed activity: the prompt fails and no counter moves.
        RatingController fromApp = RatingControllerHolder.ratingManager;
        // The app's controller has no resumed activity here and throws IllegalStateException, and
        // the count read back stays 3.
        assertThrows(IllegalStateException.class, () -> fromApp.showRatingScreen("full_screen", null));
        assertEquals(3, store.getRequestCount());
    }

    @Test
    public void discoverShowsImportCategoryOnlyForImportOnVariants() {
        // The home is started before ServiceLocator's objects are used.
        startHome();
        boolean catalogHasImport = false;
        for (WallpaperCategory category : ServiceLocator.Companion.getCatalogProvider2().getCategoryList().getCategories()) {
            catalogHasImport |= "image_import".equals(category.categoryId);
        }
        assertTrue(catalogHasImport);
        for (final wallpaper.localpush.abtest.LocalPushVariant variant : wallpaper.localpush.abtest.LocalPushVariant.values()) {
            final List<WallpaperCategory> shown = new ArrayList<>();
            // One presenter per variant, each with an AbTestFeature that returns that variant and
            // does nothing on initialize.
            CatalogPresenterImpl presenter = new CatalogPresenterImpl(ServiceLocator.Companion.getCatalogProvider2(),
                    app.analytics.AnalyticsHolder.appEventSender, ServiceLocator.Companion.getCatalogManager2(),
                    new wallpaper.localpush.abtest.AbTestFeature() {
                        @Override
                        public wallpaper.localpush.abtest.LocalPushVariant getVariant() {
                            return variant;
                        }

                        @Override
                        public void initialize(app.abtest2.AbTestCallbacks callbacks) {
                        }
                    });
            // The categories are read right after setListener returns, so the test requires
            // setListener to deliver them synchronously; otherwise shown stays empty and every
            // import-on variant fails.
            presenter.setListener(new CatalogDataListener() {
                @Override
                public void onCategoriesLoaded(List<WallpaperCategory> categories) {
                    shown.addAll(categories);
                }

                @Override
                public void onWallpaperLoaded(String categoryId, String wallpaperId) {
                }

                @Override
                public void onCategoryLoaded(String categoryId) {
                }
            });
            boolean importShown = false;
            for (WallpaperCategory category : shown) {
                importShown |= "image_import".equals(category.categoryId);
                // Every shown category carries at most ten wallpapers.
                assertTrue(category.getWallpapers().size() <= 10);
            }
            // Import must be shown exactly for the variants whose name ends in _IMPORT_ON; the
            // variant name serves as the failure message.
            assertEquals(variant.name(), variant.name().endsWith("_IMPORT_ON"), importShown);
        }
    }

    @Test
    public void favoriteIdsMigrateFromLegacySetOnce() throws Exception {
        // A separate preferences file, so the app's own "favorite" file is not touched.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("favorite_test", Context.MODE_PRIVATE);
        prefs.edit().putStringSet("wallpaper_ids", new HashSet<>(Arrays.asList("a"))).commit();
        // A new storage over a legacy "wallpaper_ids" set must read it, so getAll gives a.
        FavoriteIdStorage storage = new FavoriteIdStorage(prefs);
        assertEquals(Arrays.asList("a"), storage.getAll());
        storage.add("b");
        // Adding a again is ignored and b goes after it. The legacy set is emptied, and the
        // ordered JSON array holds both, with b at index 1.
        storage.add("a");
        assertEquals(Arrays.asList("a", "b"), storage.getAll());
        assertTrue(prefs.getStringSet("wallpaper_ids", null).isEmpty());
        JSONArray ordered = new JSONArray(prefs.getString("wallpaper_ids_ordered", "[]"));
        assertEquals(2, ordered.length());
        assertEquals("b", ordered.getString(1));

        // A fresh instance over the same file: setAll replaces the order and removeAll skips the
        // unknown x. A third instance then reads b alone, so the changes are written through to
        // the preferences.
        FavoriteIdStorage reloaded = new FavoriteIdStorage(prefs);
        reloaded.setAll(Arrays.asList("b", "a"));
        reloaded.removeAll(Arrays.asList("a", "x"));
        assertEquals(Arrays.asList("b"), new FavoriteIdStorage(prefs).getAll());
    }
}
