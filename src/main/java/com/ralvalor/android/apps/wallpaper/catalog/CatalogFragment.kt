/*
 * Shows the wallpaper catalog as a vertical list of categories and reacts to the presenter's
 * navigation results. Clicks in CategoryAdapter are sent to the presenter. The presenter answers
 * through the CatalogDataListener methods, which fill the list, open a category, switch the home
 * tab for image import, or open a wallpaper. This fragment is registered as the presenter's
 * listener in onStart, and onStop calls onBack.
 */
package com.ralvalor.android.apps.wallpaper.catalog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHolder
import app.catalog.CatalogDataListener
import app.catalog.CatalogNavigator
import app.catalog.CatalogPresenterImpl
import app.catalog.CategoryAdapter
import app.catalog.CategorySpacingDecoration
import app.wallpaper.path.WallpaperCategory
import app.di.ServiceLocator
import com.approver.wallpaper.R
import com.ralvalor.android.apps.wallpaper.category.CategoryActivity
import com.ralvalor.android.apps.wallpaper.home.HomeActivity
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity

class CatalogFragment : Fragment(R.layout.catalog_fragment), CatalogDataListener {

    /*
     * Properties
     */

    private val presenter: CatalogNavigator by lazy {
        // Built on first use from the service locator's catalog provider, catalog manager and A/B
        // test manager, plus the app event sender.
        CatalogPresenterImpl(ServiceLocator.Companion.catalogProvider2, AnalyticsHolder.appEventSender, ServiceLocator.Companion.catalogManager2, ServiceLocator.Companion.abTestManager2)
    }

    /*
     * View
     */

    private lateinit var categoryRecyclerView: RecyclerView
    /**
     * Assigned in onViewCreated; listener calls that arrive before that point would hit an
     * uninitialized property.
     */
    private lateinit var categoryAdapter: CategoryAdapter

    /*
     * Callbacks
     */

    // Callbacks: CatalogDataListener

    override fun onCategoriesLoaded(categories: List<WallpaperCategory>) {
        // The adapter's own list is cleared and refilled in place, so an empty result leaves no
        // rows.
        categoryAdapter.categories.run {
            clear()
            addAll(categories)
        }
        categoryAdapter.notifyDataSetChanged()
    }

    override fun onCategoryLoaded(categoryId: String) {
        // "image_import" is not opened as a category; it changes the home tab, which requires the
        // host activity to be HomeActivity.
        if (categoryId == "image_import") {
            (activity as HomeActivity).bottomNavigation.selectedItemId = R.id.home_menu_import
        } else {
            context!!.apply {
                val intent = Intent(this, CategoryActivity::class.java)
                intent.putExtra("category_id", categoryId)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }
    }

    override fun onWallpaperLoaded(categoryId: String, wallpaperId: String) {
        WallpaperScreenActivity.Companion.startForCategory(context!!, categoryId, wallpaperId)
    }

    /*
     * Lifecycle
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categoryRecyclerView = view.findViewById(R.id.catalog_screen_categories_list)!!
        context!!.apply {
            categoryRecyclerView.layoutManager = LinearLayoutManager(this)
            categoryRecyclerView.addItemDecoration(CategorySpacingDecoration(this))
            categoryAdapter = CategoryAdapter()
            // Wallpaper clicks may carry no wallpaper id; both kinds of click are passed to the
            // presenter unchanged.
            categoryAdapter.listener = object : CategoryAdapter.CategoryActionListener {
                override fun onWallpaperClicked(categoryId: String, wallpaperId: String?) {
                    presenter.onWallpaperOpened(categoryId, wallpaperId)
                }

                override fun onSeeAllClicked(categoryId: String) {
                    presenter.onCategoryOpened(categoryId)
                }
            }
            categoryRecyclerView.adapter = categoryAdapter
            categoryRecyclerView.setHasFixedSize(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering the listener in onStart means results are delivered only while the fragment
        // is started.
        presenter.setListener(this)
    }

    override fun onStop() {
        presenter.onBack()
        super.onStop()
    }

}
