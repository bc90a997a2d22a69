package app.di;

import app.home.navigation.HomeContentTypeManager;
import app.home.navigation.HomeContentTypeManagerImpl;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the home content type manager. Each call returns a new HomeContentTypeManagerImpl
 * without arguments.
 */
public final class CategoryListProvider extends i_2 implements a<HomeContentTypeManager> {
    public static final CategoryListProvider INSTANCE = new CategoryListProvider();

    public CategoryListProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public HomeContentTypeManager invoke() {
        return new HomeContentTypeManagerImpl();
    }
}
