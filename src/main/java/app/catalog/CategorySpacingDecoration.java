/*
 * Adds vertical spacing around category rows: the first row gets a top margin, each later row an
 * internal gap above it, and the last row a bottom margin below it. The three margins are read
 * from dimension resources once, when the decoration is built.
 */
package app.catalog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.approver.wallpaper.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ItemDecoration] responsible for the vertical spacing between the categories, with a dedicated
 * margin above the first one and below the last one.
 *
 */
public final class CategorySpacingDecoration extends RecyclerView.ItemDecoration {
  public final int topMargin;
  public final int bottomMargin;
  public final int internalMargin;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if(outRect == null) {
      Intrinsics.checkNotNullParameter(null, "outRect");
      throw null;
    } else if(state == null) {
      Intrinsics.checkNotNullParameter(null, "state");
      throw null;
    } else {
      int itemPosition = parent.getChildAdapterPosition(view);
      // Views with no adapter position, such as ones being removed, get no offsets set here.
      if(itemPosition == -1)
        return;
      RecyclerView.Adapter adapter = parent.getAdapter();
      // Without an adapter no offsets are set, since the last position can't be known.
      if(adapter != null) {
        // E.g. with three rows, row 0 gets top = topMargin, rows 1 and 2 get top = internalMargin,
        // and row 2 also gets bottom = bottomMargin; a single row gets both topMargin and
        // bottomMargin.
        outRect.top = itemPosition == 0?this.topMargin:this.internalMargin;
        if(itemPosition == adapter.getItemCount() - 1) {
          outRect.bottom = this.bottomMargin;
        }
      }
    }
  }

  public CategorySpacingDecoration(Context context) {
    Resources resources = context.getResources();
    this.topMargin = resources.getDimensionPixelSize(R.dimen.catalog_category_item_border_top_margin);
    resources = context.getResources();
    this.bottomMargin = resources.getDimensionPixelSize(R.dimen.catalog_category_item_border_bottom_margin);
    resources = context.getResources();
    this.internalMargin = resources.getDimensionPixelSize(R.dimen.catalog_category_item_internal_margin);
  }
}
