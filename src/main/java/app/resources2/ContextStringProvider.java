/*
 * Resolves string resource ids through the Context given at construction, which must be non-null;
 * the text is checked non-null before it is returned.
 */
package app.resources2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStringProvider implements StringProvider {
   public final Context context;

   public ContextStringProvider(Context context) {
      super();
      if (context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      }
      this.context = context;
   }

   public String getString(int resId) {
      // An id with no matching string makes Context.getString throw Resources.NotFoundException.
      String string = this.context.getString(resId);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringRes)");
      return string;
   }
}
