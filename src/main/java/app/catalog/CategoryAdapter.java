/*
 * Binds a list of wallpaper categories in which each row shows the category title twice, a see-all
 * button and a horizontal nested RecyclerView of that category's wallpapers. Each row's view
 * holder owns its own WallpaperListAdapter. Binding refills that nested adapter from the category
 * and wires click wrappers that turn clicks into CategoryActionListener calls carrying the
 * category id. The listener is read at bind time, so rows already bound keep the listener that was
 * current when they were bound.
 */
package app.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approver.wallpaper.R;
import app.di.ServiceLocator;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperCategory;
import g.a.a.b.a.j.spacing.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter dedicated to bind categories to be displayed.
 *
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
  /**
   * Backing list for the rows; the adapter has no method that changes it, so code that edits this
   * list must also call a notify method.
   */
  public final List<WallpaperCategory> categories = new ArrayList<>();
  /**
   * May be null; the click wrappers then ignore clicks.
   */
  public CategoryActionListener listener;

  @Override
  public int getItemCount() {
    return this.categories.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if(holder == null) {
      Intrinsics.checkNotNullParameter(null, "holder");
      throw null;
    } else {
      CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder)holder;
      WallpaperCategory category = this.categories.get(position);
      CategoryActionListener listener = this.listener;
      if(category == null) {
        Intrinsics.checkNotNullParameter(null, "category");
        throw null;
      } else {
        // The title is looked up by id in the catalog manager rather than read from the category
        // object.
        String title = ServiceLocator.Companion.getCatalogManager2().getName(category.categoryId);
        categoryViewHolder.titleFront.setText(title);
        categoryViewHolder.titleBack.setText(title);
        // New listener objects are created on every bind because holders are recycled across
        // categories; keeping the old ones would report clicks for the category bound before.
        categoryViewHolder.seeAllButton.setOnClickListener(new CategoryClickListener(listener, category));
        categoryViewHolder.wallpapersAdapter.listener = new CategoryListListener(listener, category);
        WallpaperListAdapter wallpapersAdapter = categoryViewHolder.wallpapersAdapter;
        String categoryId = category.categoryId;
        List<Wallpaper> wallpapers = category.getWallpapers();
        if(categoryId == null) {
          Intrinsics.checkNotNullParameter(null, "categoryId");
          throw null;
        } else {
          // The id has to be set before the nested adapter is notified, because that adapter
          // derives its trailing item's view type from it.
          wallpapersAdapter.categoryId = categoryId;
          List<Wallpaper> adapterWallpapers = categoryViewHolder.wallpapersAdapter.wallpapers;
          // Clearing first keeps a recycled row from showing wallpapers of its previous category;
          // e.g. a row reused from a 5-wallpaper category for a 2-wallpaper one ends with exactly
          // 2 wallpapers plus the trailing item.
          adapterWallpapers.clear();
          adapterWallpapers.addAll(wallpapers);
          categoryViewHolder.wallpapersAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if(parent == null) {
      Intrinsics.checkNotNullParameter(null, "parent");
      throw null;
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layoutId = R.layout.catalog_category_item;
      boolean attachToRoot = false;
      // attachToRoot is false because RecyclerView attaches item views itself; the parent is still
      // passed so the layout params of the XML root are applied.
      View view = inflater.inflate(layoutId, parent, attachToRoot);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      // The adapter defines a single view type, so every row gets a CategoryViewHolder.
      return new CategoryAdapter.CategoryViewHolder(view);
    }
  }

  /**
   * Looks up the row's views and sets up the nested list once per holder, not on every bind.
   */
  public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleFront;
    public final TextView titleBack;
    public final Button seeAllButton;
    public final RecyclerView wallpapersList;
    public final WallpaperListAdapter wallpapersAdapter;

    public CategoryViewHolder(View view) {
      super(view);
      View child = view.findViewById(R.id.catalog_category_item_title_front);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.c\u2026ategory_item_title_front)");
      this.titleFront = (TextView)child;
      child = view.findViewById(R.id.catalog_category_item_title_back);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.c\u2026category_item_title_back)");
      this.titleBack = (TextView)child;
      child = view.findViewById(R.id.catalog_category_item_see_all);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.c\u2026og_category_item_see_all)");
      this.seeAllButton = (Button)child;
      child = view.findViewById(R.id.catalog_category_item_wallpapers_list);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.c\u2026ory_item_wallpapers_list)");
      this.wallpapersList = (RecyclerView)child;
      this.wallpapersAdapter = new WallpaperListAdapter();
      RecyclerView list = this.wallpapersList;
      View rootView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(rootView, "itemView");
      // Orientation 0 is horizontal and the order is not reversed, so wallpapers scroll sideways
      // within the row.
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), 0, false);
      list.setLayoutManager(layoutManager);
      Context viewContext = view.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
      // The gap between wallpapers comes from a dimension resource, converted to pixels.
      int spacing = viewContext.getResources().getDimensionPixelSize(R.dimen.catalog_category_wallpaper_list_margin);
      list.addItemDecoration(new SpacingDecoration(0, spacing));
      // Fixed size tells RecyclerView that the nested list's own dimensions don't depend on its
      // contents, so a data change doesn't force the row to be measured again.
      list.setHasFixedSize(true);
      list.setAdapter(this.wallpapersAdapter);
    }
  }

  /**
   * Receives clicks with the category id already resolved, so callers never work with adapter
   * positions.
   */
  public interface CategoryActionListener {
    void onWallpaperClicked(String categoryId, String wallpaperId);

    void onSeeAllClicked(String categoryId);
  }
}
