/*
 * Zero-argument Kotlin function that builds a new HomeContentTypeManagerImpl on each invoke and
 * returns it as a HomeContentTypeManager; INSTANCE is the one shared copy of this stateless
 * function object.
 */
package app.di;

import app.home.navigation.HomeContentTypeManager;
import app.home.navigation.HomeContentTypeManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryListProvider extends Lambda<HomeContentTypeManager> implements Function0<HomeContentTypeManager> {
    public static final CategoryListProvider INSTANCE = new CategoryListProvider();

    public CategoryListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public HomeContentTypeManager invoke() {
        return new HomeContentTypeManagerImpl();
    }
}
