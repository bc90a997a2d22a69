/*
 * Only the direct children are examined: non-filter children are skipped, nested groups are not
 * searched, and a group with no filter views gives an empty list.
 */
package lib.support.widget.view.util;

import android.view.View;
import android.view.ViewGroup;

import app.filter.Filter;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters held by the views of a layout.
 */
public final class ViewFilters {

  private ViewFilters() {
  }

  /** The filters of the direct children that are filter views, in child order. */
  public static List<Filter> collectChildFilters(ViewGroup viewGroup) {
    List<Filter> filters = new ArrayList<>();
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof SolleVikFilterView) {
        // getFilter's result is added as it is returned, null included.
        filters.add(((SolleVikFilterView) child).getFilter());
      }
    }
    return filters;
  }
}
