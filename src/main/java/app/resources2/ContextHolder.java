/*
 * Holds a lazily resolved Context behind the context property. The first read of the delegate
 * calls AppContextSupplier, and later reads reuse that value. The static block records the
 * property reference that describes the delegated property.
 */
package app.resources2;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ContextHolder {
   public static final KProperty[] $$delegatedProperties;
   public final Lazy context$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContextHolder.class), "context", "getContext()Landroid/content/Context;");
      Reflection.property1(contextProperty);
      properties[0] = contextProperty;
      $$delegatedProperties = properties;
   }

   public ContextHolder() {
      this.context$delegate = LazyKt.lazy(AppContextSupplier.INSTANCE);
   }
}
