/*
 * Hosts the auto changer screen and connects it to a presenter, which it builds from
 * ServiceLocator and holder dependencies. The presenter is bound to a FentaNixScreenView in
 * onStart and unbound in onStop, and it receives clicks, options-menu creation, activity results
 * and interval choices from this fragment. View references are looked up lazily through
 * requireView, so they only work once the layout is inflated. The inner adapter keeps its own copy
 * of the wallpapers shown in a three-column grid. A drag-reorder moves an entry, switches the
 * presenter into edit mode and sends it a copy of the new order. The companion functions give
 * other code direct access to the presenter, action-mode callback, edit menu item and adapter.
 */
package com.ralvalor.android.apps.wallpaper.auto_changer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.approver.wallpaper.R
import com.ralvalor.android.apps.wallpaper.success.SuccessView
import app.di.ServiceLocator
import app.fentanix.screen.FentaNixItemSelectionLogic
import app.fentanix.screen.FentaNixMenuClickListener
import app.fentanix.screen.FentaNixPresenter
import app.fentanix.screen.FentaNixScreen
import app.fentanix.screen.FentaNixScreenView
import app.fentanix.screen.EditDismissListener
import app.fentanix.screen.EditModeCallback
import app.fentanix.screen.FentaNixEditDelegate
import app.fentanix.screen.ItemMoveListener
import app.fentanix.screen.ReorderItemTouchCallback
import app.fentanix.screen.SpacingItemDecoration
import app.fentanix.screen.WallpaperItemView
import app.analytics.AnalyticsHolder
import app.rating.RatingControllerHolder
import app.wallpaper.model.Wallpaper
import app.wallpaper.download.WallpaperContentPlacement
import java.util.ArrayList

/**
 * Implements the interval chooser dialog's Callback, so that dialog delivers its result through
 * onIntervalSelected.
 */
class FentaNixFragment : Fragment(R.layout.auto_changer_fragment), FentaNixTimeIntervalChooserDialog.Callback {

    companion object {
        @JvmField val defaultImageType = WallpaperContentPlacement.THUMBNAIL
        @JvmStatic fun getPresenterAccessor(f: FentaNixFragment) = f.presenter
        @JvmStatic fun getActionModeLogic(f: FentaNixFragment) = f.toolbarActionModeCallback
        @JvmStatic fun findEditMenuItem(f: FentaNixFragment) = f.editMenuItem
        @JvmStatic fun getWallpaperListAdapterAccessor(f: FentaNixFragment) = f.wallpaperListAdapter
    }

    fun getToolbarView(): View = toolbar

    /**
     * Created once per fragment instance and passed to attachView on every start, so the same
     * screen object is reused across start/stop cycles.
     */
    private val screen: FentaNixScreenView by lazy { FentaNixScreenView(this) }

    /**
     * Built on first access, which reads all dependencies from ServiceLocator and the holders at
     * that moment. It then lives as long as the fragment instance, not the view.
     */
    val presenter: FentaNixScreen by lazy { createPresenter() }

    private fun createPresenter(): FentaNixPresenter {
        return FentaNixPresenter(
            ServiceLocator.Companion.fentaNixManager2,
            ServiceLocator.Companion.fentaNixTouchRepository2,
            ServiceLocator.Companion.developerManager2,
            ServiceLocator.Companion.fullscreenLoaderManager2,
            ServiceLocator.Companion.homeContentTypeManager2,
            ServiceLocator.Companion.toastManager2,
            ServiceLocator.Companion.wallpaperContentBatchDownloader2,
            ServiceLocator.Companion.wallpaperContentProvider2,
            AnalyticsHolder.appEventSender,
            RatingControllerHolder.ratingManager
        )
    }

    /**
     * Built on first access with a FentaNixEditDelegate for this fragment, which every bound item
     * view uses as its selection logic.
     */
    val wallpaperListAdapter: WallpaperListAdapter by lazy { WallpaperListAdapter(FentaNixEditDelegate(this)) }

    @JvmField val items = ArrayList<FentaNixItemSelectionLogic.SelectionListener>()

    /**
     * Resolved on the first access and cached after that. requireView throws IllegalStateException
     * if it is read before the view exists.
     */
    private val toolbar: Toolbar by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<Toolbar>(R.id.auto_changer_fragment_toolbar)!! }

    val toolbarActionModeCallback: EditModeCallback by lazy { EditModeCallback() }

    /**
     * Exposed as Lazy rather than as a delegated property, so callers read .value; the lookup
     * happens on first access and is then cached.
     */
    @JvmField val headerStateContainer: Lazy<FrameLayout> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<FrameLayout>(R.id.auto_changer_screen_header_state_container)!! }

    @JvmField val emptyView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<View>(R.id.auto_changer_screen_empty_view_container)!! }

    @JvmField val listView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<View>(R.id.auto_changer_screen_list_container)!! }

    @JvmField val timeInterval: Lazy<TextView> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<TextView>(R.id.auto_changer_screen_interval_duration)!! }

    @JvmField val actionButton: Lazy<TextView> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<TextView>(R.id.auto_changer_screen_action_button)!! }

    @JvmField val fentaNixState: Lazy<TextView> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<TextView>(R.id.auto_changer_screen_auto_changer_state)!! }

    @JvmField val successView: Lazy<SuccessView> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<SuccessView>(R.id.auto_changer_screen_success_view)!! }

    private val title: View by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<View>(R.id.auto_changer_fragment_title)!! }

    @JvmField val fentaNixStatus: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<View>(R.id.auto_changer_screen_change_auto_changer_status)!! }

    /**
     * Looked up again on every read, so it is null until the edit menu has been inflated into the
     * toolbar menu.
     */
    val editMenuItem: MenuItem?
        get() = toolbar.menu.findItem(R.id.auto_changer_screen_menu_item_edit)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.auto_changer_screen_menu_edit, menu)
        // The menu is inflated at this point, so the edit item can be shown or hidden.
        presenter.onOptionsMenuCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The screen is bound on every start and paired with detachView in onStop.
        presenter.attachView(screen)
    }

    override fun onStop() {
        // Runs before super.onStop so the presenter detaches while the fragment is
        // still started.
        presenter.detachView()
        super.onStop()
    }

    /**
     * The toolbar becomes the support action bar before setHasOptionsMenu, so onCreateOptionsMenu
     * inflates the edit menu into this toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as AppCompatActivity
        activity.title = null
        activity.setSupportActionBar(toolbar)
        setHasOptionsMenu(true)
        toolbar.setOnMenuItemClickListener(FentaNixMenuClickListener(this))

        val wallpaperList = view.findViewById<RecyclerView>(R.id.auto_changer_screen_list_wallpapers)!!
        // Three columns per row; setHasFixedSize tells RecyclerView that item changes never resize
        // the list itself.
        wallpaperList.layoutManager = GridLayoutManager(context, 3)
        wallpaperList.setHasFixedSize(true)
        wallpaperList.adapter = wallpaperListAdapter
        // The spacing is the default_space_half dimension, converted to whole pixels.
        val itemDecoration = SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.default_space_half))
        wallpaperList.addItemDecoration(itemDecoration)

        // The callback drives reordering through the adapter's ItemMoveListener.onItemMove. The
        // helper is stored on the adapter so item views can start drags through it.
        val callback = ReorderItemTouchCallback(wallpaperListAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(wallpaperList)
        wallpaperListAdapter.itemTouchHelper = itemTouchHelper

        // These listeners only forward to the presenter, which decides what each click does.
        fentaNixStatus.value.setOnClickListener { presenter.onFentaNixToggleClick() }
        title.setOnClickListener { presenter.onTitleClick() }
        timeInterval.value.setOnClickListener { presenter.onIntervalClick() }
    }

    // Handles the result codes of the activity started with request code 425
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 425 is handled. -1 is Activity.RESULT_OK, and any result code other
        // than the three listed is ignored.
        if (requestCode == 425) {
            when (resultCode) {
                -99 -> presenter.onWallpaperSetFailed()
                -100 -> presenter.onWallpaperSetUnknown()
                -1 -> presenter.onWallpaperSetSucceeded()
            }
        }
    }

    /**
     * Passes both values from the interval chooser dialog to the presenter unchanged.
     */
    override fun onIntervalSelected(interval: Long, changeOnTouch: Boolean) {
        presenter.setInterval(interval, changeOnTouch)
    }

    /**
     * Holds the list it displays in wallpapers. Positions given by RecyclerView and
     * ItemTouchHelper index straight into that list.
     */
    inner class WallpaperListAdapter(private val itemSelectionLogic: FentaNixItemSelectionLogic) : RecyclerView.Adapter<WallpaperListAdapter.WallpaperViewHolder>(), ItemMoveListener {

        @JvmField var itemTouchHelper: ItemTouchHelper? = null
        @JvmField val wallpapers = ArrayList<Wallpaper>()
        @JvmField val fragment = this@FentaNixFragment

        /**
         * Moves the element in place. For example, with [A,B,C,D], moving 0 to 2 removes A to give
         * [B,C,D], then inserts it at 2 to give [B,C,A,D]. Each step of a drag enters edit mode
         * and sends the presenter a new ArrayList copy, so the presenter never holds the adapter's
         * own list. It always returns true, so every move is accepted.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            wallpapers.add(toPosition, wallpapers.removeAt(fromPosition))
            notifyItemMoved(fromPosition, toPosition)
            presenter.enterEditMode()
            presenter.setWallpapers(ArrayList(wallpapers))
            return true
        }

        /**
         * Sets both the wallpaper and the shared selection logic on each bind, because recycled
         * views may have shown another item.
         */
        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val wallpaper = wallpapers[position]
            holder.wallpaperView.setWallpaper(wallpaper)
            holder.wallpaperView.setFentaNixItemSelectionLogic(itemSelectionLogic)
        }

        override fun getItemCount(): Int {
            return wallpapers.size
        }

        /**
         * Each view is made in code rather than inflated. Its drag icon listener comes from the
         * new holder, which ties the view to the holder that wraps it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val context = parent.context
            val view = WallpaperItemView(context, null, 0, 6)
            val holder = WallpaperViewHolder(view)
            view.setDragIconListener(holder.dragIconListener)
            return holder
        }

        /**
         * Keeps a typed reference to the item view and exposes the owning adapter, so listeners
         * created from the holder can reach the adapter.
         */
        inner class WallpaperViewHolder(view: WallpaperItemView) : RecyclerView.ViewHolder(view) {

            val wallpaperView: WallpaperItemView = view

            @JvmField val adapter = this@WallpaperListAdapter
            val dragIconListener = EditDismissListener(this)

        }
    }
}
