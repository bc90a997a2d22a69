package app.favorite;

import android.content.Context;

import app.di.ServiceLocator;

import m.x.c.i_2;

/**
 * Shared stateless supplier; each invoke returns ServiceLocator's current Context.
 */
public final class ContextSupplier extends i_2 implements m.x.b.a<Context> {
   public static final ContextSupplier INSTANCE = new ContextSupplier();

   public ContextSupplier() {
      super(0);
   }

   public final Context invoke() {
      return ServiceLocator.Companion.getContext();
   }
}
