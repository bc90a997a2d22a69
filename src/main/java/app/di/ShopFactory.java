/*
 * Builds a ContextStringProvider around the context from a new app.resources2.ContextHolder, which
 * is a different holder type from the one in app.wallpaper.path. Each call makes a new holder and
 * a new provider.
 */
package app.di;

import android.content.Context;

import app.resources2.ContextHolder;
import app.resources2.ContextStringProvider;
import app.resources2.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShopFactory extends Lambda<StringProvider> implements Function0<StringProvider> {

  public static final ShopFactory INSTANCE = new ShopFactory();

  public ShopFactory() {
    super(0);
  }

  @Override
  public StringProvider invoke() {
    return new ContextStringProvider((Context) new ContextHolder().context$delegate.getValue());
  }
}
