package app.resources2;

import g.e.b.e.x.w;

import m.a0.e;
import m.d;
import m.x.c.k_2;
import m.x.c.p_2;

/**
 * context$delegate is built from AppContextSupplier, which asks ServiceLocator for the Context.
 */
public final class ContextHolder {
   public static final e[] $$delegatedProperties;
   public final d context$delegate;

   static {
      // One metadata entry per delegated property; here only context.
      e[] properties = new e[1];
      k_2 contextProperty = new k_2(p_2.a(ContextHolder.class), "context", "getContext()Landroid/content/Context;");
      p_2.b(contextProperty);
      properties[0] = contextProperty;
      $$delegatedProperties = properties;
   }

   public ContextHolder() {
      this.context$delegate = w.G0(AppContextSupplier.INSTANCE);
   }
}
