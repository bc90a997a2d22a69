/*
 * Returns a new StaticImportedModule on every invoke call; INSTANCE is the shared factory.
 */
package app.di;

import app.wallpaper.staticimport.StaticImportedModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda<StaticImportedModule> implements Function0<StaticImportedModule> {

  public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

  public EmptyStateFactory() {
    super(0);
  }

  @Override
  public StaticImportedModule invoke() {
    return new StaticImportedModule();
  }
}
