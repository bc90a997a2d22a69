/*
 * Creates a ResourceCategoryNameProvider from the Resources of ServiceLocator.locator's context.
 */
package app.di;

import android.content.res.Resources;

import app.wallpaper.path.CategoryNameProvider;
import app.wallpaper.path.ResourceCategoryNameProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesFactory extends Lambda<CategoryNameProvider> implements Function0<CategoryNameProvider> {

  public static final ResourcesFactory INSTANCE = new ResourcesFactory();
  public ResourcesFactory() {
    super(0);
  }

  @Override
  public CategoryNameProvider invoke() {
    // Resources come from whatever context the locator holds at call time, so category names
    // follow that context's configuration, such as its locale.
    Resources resources = ServiceLocator.locator.getContext().getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    return new ResourceCategoryNameProvider(resources);
  }
}
