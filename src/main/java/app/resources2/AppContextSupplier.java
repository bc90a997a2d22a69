/*
 * Zero-argument function object with a shared INSTANCE that returns the Context from
 * ServiceLocator.INSTANCE on each call; ContextHolder wraps it in a lazy delegate.
 */
package app.resources2;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Lambda;

public final class AppContextSupplier extends Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {
   public static final AppContextSupplier INSTANCE = new AppContextSupplier();

   public AppContextSupplier() {
      super(0);
   }

   public final Context invoke() {
      return ServiceLocator.INSTANCE.getContext();
   }
}
