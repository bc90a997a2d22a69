package app.resources2;

import android.content.Context;

import m.x.c.h;

/**
 * Resolves strings through the held Context. A null context is rejected at construction.
 */
public final class ContextStringProvider implements StringProvider {
   public final Context context;

   public ContextStringProvider(Context context) {
      super();
      if (context == null) {
         h.f("context");
         throw null;
      }
      this.context = context;
   }

   public String getString(int resId) {
      String string = this.context.getString(resId);
      h.b(string, "context.getString(stringRes)");
      return string;
   }
}
