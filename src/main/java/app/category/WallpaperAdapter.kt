/*
 * Binds a list of wallpapers to RecyclerView rows, each row being one inflated WallpaperView.
 * Callers fill the public wallpapers list, which getItemCount and onBindViewHolder read directly,
 * so changes to it must go with the adapter's notify calls. Each bound row gets a click listener
 * holding this adapter and its wallpaper, plus an image type chosen from the activity-wide default
 * view type.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.model.Wallpaper
import app.wallpaper.presenter2.WallpaperSelection
import app.wallpaper.presenter2.WallpaperViewType
import com.approver.wallpaper.R
import com.ralvalor.android.apps.wallpaper.category.CategoryActivity
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView

class WallpaperAdapter(@JvmField val listener: OnWallpaperClickListener) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    interface OnWallpaperClickListener {
        fun onWallpaperClick(wallpaper: Wallpaper)
    }

    @JvmField val wallpapers : MutableList<Wallpaper> = arrayListOf();

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = wallpapers[position]

        holder.wallpaperView.setOnClickListener(WallpaperClickListener(this, wallpaper))

        // Mapped by the declaration order of the content placement
        val wallpaperImageType = when (CategoryActivity.defaultViewType.ordinal) {
            0 -> WallpaperViewType.THUMBNAIL
            1 -> WallpaperViewType.PREVIEW
            2 -> throw IllegalStateException("Not supported")
            else -> throw NoWhenBranchMatchedException()
        }
        holder.wallpaperView.setWallpaper(WallpaperSelection(wallpaper, wallpaperImageType))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the layout root must
        // be a WallpaperView or this cast throws.
        val view = inflater.inflate(R.layout.wallpaper_view_item_auto_resized, parent, false) as WallpaperView
        return WallpaperViewHolder(view)
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    class WallpaperViewHolder(val wallpaperView: WallpaperView) : RecyclerView.ViewHolder(wallpaperView)
}
