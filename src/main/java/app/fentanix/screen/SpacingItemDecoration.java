/*
 * Adds the same spacing on all four sides of each item, so two neighbouring items end up twice the
 * spacing apart.
 */
package app.fentanix.screen;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // -1 is RecyclerView.NO_POSITION, as for a view being removed; its offsets are left as
      // passed in.
      if (parent.getChildAdapterPosition(view) == -1) {
         return;
      }
      outRect.top = this.spacing;
      outRect.bottom = this.spacing;
      outRect.left = this.spacing;
      outRect.right = this.spacing;
   }

   public SpacingItemDecoration(int spacing) {
      super();
      this.spacing = spacing;
   }
}
