package app.favorite;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function object with a shared INSTANCE that returns the Context from
 * ServiceLocator.Companion on each call; FavoriteDependencies wraps it lazily.
 */
public final class ContextSupplier extends Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {
   public static final ContextSupplier INSTANCE = new ContextSupplier();

   public ContextSupplier() {
      super(0);
   }

   public final Context invoke() {
      return ServiceLocator.Companion.getContext();
   }
}
