package app.resources2;

import android.content.Context;

import app.di.ServiceLocator;

import m.x.c.i_2;

/**
 * Stateless supplier shared through INSTANCE; every invoke asks ServiceLocator for the current
 * Context.
 */
public final class AppContextSupplier extends i_2 implements m.x.b.a<Context> {
   public static final AppContextSupplier INSTANCE = new AppContextSupplier();

   public AppContextSupplier() {
      super(0);
   }

   public final Context invoke() {
      return ServiceLocator.INSTANCE.getContext();
   }
}
