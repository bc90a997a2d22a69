/*
 * Binds one category's wallpapers as thumbnails, followed by one extra trailing item. That item is
 * an import entry when the category id is "image_import" and a see-more entry for any other id.
 * The owning row sets categoryId and listener, fills wallpapers, then notifies. The item count,
 * the view types and the binding all read that shared state. Clicks are wrapped in small listener
 * objects that report either a wallpaper id or the category id.
 */
package app.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.approver.wallpaper.R;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperViewType;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter dedicated to bind wallpaper to be displayed within a category lines, followed by a last
 * "see more" or "import" item.
 *
 */
public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Must be set before view types are queried or the trailing item is bound; reading it while
   * unset throws an uninitialized-property exception.
   */
  public String categoryId;
  /**
   * May be null; the click wrappers then do nothing.
   */
  public WallpaperListListener listener;
  public final List<Wallpaper> wallpapers = new ArrayList<>();

  @Override
  public int getItemCount() {
    // The extra item is the trailing see-more or import entry, so an empty category still shows
    // one item; e.g. 3 wallpapers give 4 items.
    return this.wallpapers.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    // E.g. with 3 wallpapers, positions 0 to 2 are type 0; position 3 is type 2 if categoryId is
    // "image_import" and type 1 otherwise.
    if(position < this.wallpapers.size()) {
      viewType = 0;
    } else {
      String categoryId = this.categoryId;
      if(categoryId != null) {
        viewType = Intrinsics.areEqual(categoryId, "image_import")?2:1;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("categoryId");
        throw null;
      }
    }

    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if(holder == null) {
      Intrinsics.checkNotNullParameter(null, "holder");
      throw null;
    } else {
      if(holder instanceof WallpaperListAdapter.WallpaperViewHolder) {
        WallpaperListAdapter.WallpaperViewHolder wallpaperHolder = (WallpaperListAdapter.WallpaperViewHolder)holder;
        // Wallpaper holders are only created for positions below wallpapers.size(), so this lookup
        // stays in range.
        Wallpaper wallpaper = this.wallpapers.get(position);
        WallpaperListAdapter.WallpaperListListener listener = this.listener;
        if(wallpaper == null) {
          Intrinsics.checkNotNullParameter(null, "wallpaper");
          throw null;
        }

        // Wallpapers in category rows are shown as thumbnails.
        WallpaperSelection wallpaperSelection = new WallpaperSelection(wallpaper, WallpaperViewType.THUMBNAIL);
        wallpaperHolder.wallpaperView.setWallpaper(wallpaperSelection);
        // The click listener is replaced on every bind so that a recycled holder reports the
        // wallpaper it currently shows.
        wallpaperHolder.itemView.setOnClickListener(new WallpaperClickListener(listener, wallpaper));
      } else {
        // Both trailing types use SeeMoreViewHolder, so any other holder class means view creation
        // and binding disagree, and the method throws.
        if(!(holder instanceof WallpaperListAdapter.SeeMoreViewHolder)) {
          String message = "Type of ViewHolder not managed : ";
          StringBuilder builder = ( new StringBuilder() ).append(message);
          Class holderClass = holder.getClass();
          throw new IllegalStateException(builder.append(holderClass).toString());
        }

        WallpaperListAdapter.SeeMoreViewHolder seeMoreHolder = (WallpaperListAdapter.SeeMoreViewHolder)holder;
        String categoryId = this.categoryId;
        if(categoryId != null) {
          WallpaperListAdapter.WallpaperListListener listener = this.listener;
          if(categoryId == null) {
            Intrinsics.checkNotNullParameter(null, "categoryId");
            throw null;
          }

          // See-more and import items both report only the category id; the receiver tells them
          // apart by that id alone.
          seeMoreHolder.itemView.setOnClickListener(new SeeMoreClickListener(listener, categoryId));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("categoryId");
          throw null;
        }
      }

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if(parent == null) {
      Intrinsics.checkNotNullParameter(null, "parent");
      throw null;
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view;
      // Types 1 and 2 share a holder class but inflate different layouts; any other type throws
      // instead of returning a holder.
      switch(viewType) {
      case 0:
        view = inflater.inflate(R.layout.catalog_category_wallpaper_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new WallpaperListAdapter.WallpaperViewHolder(view);
        break;
      case 1:
        view = inflater.inflate(R.layout.catalog_category_see_more_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new WallpaperListAdapter.SeeMoreViewHolder(view);
        break;
      case 2:
        view = inflater.inflate(R.layout.catalog_category_import_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        holder = new WallpaperListAdapter.SeeMoreViewHolder(view);
        break;
      default:
        String message = "View type not managed : ";
        throw new IllegalStateException(message + viewType);
      }

      return holder;
    }
  }

  public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperView wallpaperView;

    public WallpaperViewHolder(View view) {
      super(view);
      // The layout must contain this view; if it is absent, the constructor throws a
      // NullPointerException.
      View found = view.findViewById(R.id.catalog_category_wallpaper_item_wallpaper);
      WallpaperView wWallpaperView;
      if(found != null){
        wWallpaperView = (WallpaperView)found;
      }
      else
      {
        Intrinsics.throwNpe();
        throw null;
      }
      this.wallpaperView = wWallpaperView;
    }
  }

  public static final class SeeMoreViewHolder extends RecyclerView.ViewHolder {
    public SeeMoreViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Callbacks from this list; wallpaper clicks carry only the wallpaper id, so the owner adds the
   * category id.
   */
  public interface WallpaperListListener {
    void onWallpaperClicked(String wallpaperId);

    void onSeeMoreClicked(String categoryId);
  }
}
