/*
 * Shows favorite wallpapers in a reorderable grid and passes user actions to a FavoriteContract
 * presenter. When the view is created, the toolbar becomes the action bar, and a RecyclerView gets
 * a grid layout, an adapter and an ItemTouchHelper whose moves land in the adapter's onItemMoved.
 * Each move reorders the adapter's list, puts the presenter in edit mode and hands it a copy of
 * the list. The presenter is attached to a bridge screen from onStart to onStop. Companion
 * functions build the presenter, adapter and screen on first use and give other classes in the
 * module access to them.
 */
package com.ralvalor.android.apps.wallpaper.favorite

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.approver.wallpaper.R
import app.analytics.AnalyticsHolder
import app.favorite.*
import com.ralvalor.android.apps.wallpaper.auto_changer.AddToFentaNixActionChooserDialog
import app.di.ServiceLocator
import app.wallpaper.download.WallpaperContentPlacement
import app.wallpaper.model.Wallpaper
import com.ralvalor.android.apps.wallpaper.success.SuccessView

class FavoriteFragment :
    Fragment(R.layout.fragment_favorite),
    AddToFentaNixActionChooserDialog.Callback {

    /**
     * The lookup runs once, on the first read; requireView throws if that read happens when the
     * fragment has no view. Java sees the getter as getToolbar3.
     */
    @get:JvmName("getToolbar3") val toolbar: Toolbar by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<Toolbar>(R.id.favorite_screen_toolbar)!!
    }

    private val toolbarActionModeCallback by lazy { EditModeCallback() }

    /**
     * Kept as Lazy objects rather than values, so each view lookup happens only when value is
     * first read, which must be after the view exists.
     */
    @JvmField val successViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<SuccessView>(R.id.favorite_screen_success_view)
    }

    @JvmField val emptyViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<View>(R.id.favorite_screen_empty_view_container)
    }

    @JvmField val listViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<View>(R.id.favorite_screen_list_container)
    }

    @JvmField val addAllToFentaNixViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<View>(R.id.favorite_screen_add_all_to_auto_changer)
    }

    private val screen by lazy { createScreen(this) }

    /**
     * Built on first access, which can be onCreateOptionsMenu or onStart, whichever runs first.
     */
    private val presenter by lazy { createPresenter(this) }

    private val wallpaperListAdapter by lazy { createWallpaperListAdapter(this) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.favorite_screen_menu_edit, menu)
        // Every time the menu is created, the presenter is asked to refresh.
        presenter.refresh()
    }

    override fun onActionChosen(actionChoice: AddToFentaNixActionChooserDialog.Action) {
        // The when covers both dialog actions: ADD_TO_AUTO_CHANGER maps to ADD_ALL and OVERRIDE
        // maps to OVERRIDE.
        val addMode = when (actionChoice) {
            AddToFentaNixActionChooserDialog.Action.ADD_TO_AUTO_CHANGER -> FavoriteAddMode.ADD_ALL
            AddToFentaNixActionChooserDialog.Action.OVERRIDE -> FavoriteAddMode.OVERRIDE
        }
        presenter.onBulkAction(addMode)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(screen)
    }

    /**
     * The presenter detaches the view before the base class stops.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setTitle(null)
        activity.setSupportActionBar(toolbar)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)

        toolbar.setOnMenuItemClickListener(FavoriteMenuItemClickListener(this))

        val wallpaperList =
            view.findViewById<RecyclerView>(R.id.favorite_screen_list_wallpapers)!!
        // The column count comes from resources, so it can differ by configuration; with a value
        // of 3, positions 0 to 2 form the first row.
        val nbColumns = resources.getInteger(R.integer.favorite_screen_nb_wallpaper_columns)
        val layoutManager = GridLayoutManager(context, nbColumns)
        wallpaperList.layoutManager = layoutManager
        // Tells the RecyclerView that changes to the adapter's contents do not change the list's
        // own size.
        wallpaperList.setHasFixedSize(true)
        wallpaperList.adapter = wallpaperListAdapter

        val touchCallback = ReorderTouchCallback(wallpaperListAdapter)
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(wallpaperList)
        // The adapter's touchHelper stays null until this assignment.
        wallpaperListAdapter.touchHelper = touchHelper

        // The !! forces the lookup and throws if the layout has no such view. The click goes
        // through presenterOf, which returns the same lazy presenter.
        addAllToFentaNixViewLazy.value!!.setOnClickListener {
            presenterOf(this).addAllToFentaNix()
        }
    }

    @JvmField val wallpaperItems = ArrayList<ItemSelectionLogic.SelectionChangeListener>()

    /**
     * Inner class, so it can reach the fragment's presenter. Its wallpapers list is the data that
     * binding and moves use.
     */
    inner class WallpaperListAdapter(
        private val selectionLogic: ItemSelectionLogic
    ) : RecyclerView.Adapter<WallpaperListAdapter.WallpaperViewHolder>(), ItemMoveListener {

        // onBindViewHolder indexes this list by position, so it must change in step with the
        // notify calls.
        @JvmField val wallpapers: MutableList<Wallpaper> = mutableListOf()

        var touchHelper: ItemTouchHelper? = null

        override fun getItemCount(): Int = wallpapers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            // The item view is built in code, and the holder's drag handler is set on it once per
            // holder, not on every bind.
            val favoriteItemView = FavoriteItemView(parent.context, null, 0, 4)
            val holder = WallpaperViewHolder(favoriteItemView)
            favoriteItemView.setDragIconListener(holder.dragHandler)
            return holder
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, pos: Int) {
            val wallpaper = wallpapers[pos]
            holder.favoriteItemView.setWallpaper(wallpaper)
            // Every item gets the same selection logic, the one given to the adapter at
            // construction.
            holder.favoriteItemView.setFavoriteItemSelectionLogic(selectionLogic)
        }

        // Removes and inserts, matching the move reported below: in the grid a drag one row down
        // arrives as 0→3, which gives [b,c,d,a] from [a,b,c,d].
        override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
            wallpapers.add(toPosition, wallpapers.removeAt(fromPosition))
            notifyItemMoved(fromPosition, toPosition)

            // Any move forces edit mode. The presenter then receives a new list from
            // toMutableList, so later adapter moves do not change the list it holds.
            presenterOf(this@FavoriteFragment).ensureEditMode()
            presenter.setWallpapers(wallpapers.toMutableList())

            // Returning true reports the move as handled.
            return true
        }

        inner class WallpaperViewHolder(val favoriteItemView: FavoriteItemView) :
            RecyclerView.ViewHolder(favoriteItemView) {

            /**
             * One callback per holder, created together with it.
             */
            val dragHandler = FavoriteItemCallback(this)

            val listAdapter get() = this@WallpaperListAdapter
        }
    }

    companion object {

        @JvmField val defaultViewType = WallpaperContentPlacement.THUMBNAIL

        @JvmStatic @JvmName("presenterOf")
        internal fun presenterOf(views: FavoriteFragment): FavoriteContract =
            views.presenter

        @JvmStatic @JvmName("adapterOf")
        internal fun adapterOf(view: FavoriteFragment): WallpaperListAdapter =
            view.wallpaperListAdapter

        @JvmStatic @JvmName("getToolbarActionModeLogic")
        internal fun toolbarActionMode(view: FavoriteFragment): EditModeCallback =
            view.toolbarActionModeCallback

        @JvmStatic @JvmName("findEditMenuItem")
        internal fun findEditMenuItem(fragment: FavoriteFragment): MenuItem? {
            // Returns null if the menu has not been inflated or has no item with that id.
            val toolbar = fragment.toolbar
            return toolbar.menu.findItem(R.id.favorite_screen_menu_item_edit)
        }

        @JvmSynthetic
        internal fun createPresenter(fragment: FavoriteFragment): FavoriteContract {
            // Store, manager and analytics dependencies come from the ServiceLocator companion and
            // AnalyticsHolder.
            val wallpapersStore = ServiceLocator.Companion.favoriteManager2
            val wallpaperRepository = ServiceLocator.Companion.fentaNixManager2
            val homeContentTypeManager = ServiceLocator.Companion.homeContentTypeManager2
            val analyticsSender = AnalyticsHolder.appEventSender
            return FavoritePresenter(
                wallpapersStore,
                wallpaperRepository,
                homeContentTypeManager,
                analyticsSender
            )
        }

        @JvmSynthetic
        internal fun createWallpaperListAdapter(fragment: FavoriteFragment): WallpaperListAdapter {
            // The listener serves as the adapter's ItemSelectionLogic and is shared by every item.
            val wallpaperListener = FavoriteWallpaperListener(fragment)
            return fragment.WallpaperListAdapter(wallpaperListener)
        }

        @JvmSynthetic
        internal fun createScreen(fragment: FavoriteFragment): FavoriteScreenBridge {
            return FavoriteScreenBridge(fragment)
        }
    }
}
