/*
 * Adapter that shows each wallpaper in its list as a full-size WallpaperView page. The list is
 * public and filled from outside: WallpaperScreenViewImpl.setWallpapers replaces its contents and
 * then calls notifyDataSetChanged. The item count is simply the size of the list.
 */
package app.wallpaper.screen;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperViewType;

import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public static final WallpaperContentPlacement defaultMode = WallpaperContentPlacement.PREVIEW;

    /**
     * Changing this list without a notify call leaves the adapter's pages out of step with its
     * data.
     */
    public final ArrayList<Wallpaper> wallpapers;

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperView wallpaperView;

        public WallpaperViewHolder(WallpaperView wallpaperView) {
            super(wallpaperView);
            this.wallpaperView = wallpaperView;
        }
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        WallpaperView wallpaperView =
                new WallpaperView(parent.getContext(), null, 0, 6);
        // -1 is MATCH_PARENT, so each page fills its parent in both width and height.
        wallpaperView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new WallpaperViewHolder(wallpaperView);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // The cast holds because every holder comes from onCreateViewHolder, which builds only
        // WallpaperViewHolder instances.
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        Wallpaper wallpaperSelection = this.wallpapers.get(position);
        Intrinsics.checkExpressionValueIsNotNull(
                wallpaperSelection, "wallpapers[position]");
        // Each wallpaper is shown in the PREVIEW view type; position must be inside the list, or
        // get throws IndexOutOfBoundsException.
        WallpaperSelection wallpaperViewSelection =
            new WallpaperSelection(wallpaperSelection, WallpaperViewType.PREVIEW);
        viewHolder.wallpaperView.setWallpaper(wallpaperViewSelection);
    }
    
    public WallpaperPreviewAdapter() {
        this.wallpapers = new ArrayList<>();
    }
}
