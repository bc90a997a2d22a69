package app.di;

import app.home.navigation.BackPressedManager;
import app.home.navigation.BackPressedManagerImpl;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies back-press handling. Each call creates a separate BackPressedManagerImpl with nothing
 * passed in.
 */
public final class CategoryStoreProvider extends i_2 implements a<BackPressedManager> {
    public static final CategoryStoreProvider INSTANCE = new CategoryStoreProvider();

    public CategoryStoreProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public BackPressedManager invoke() {
        return new BackPressedManagerImpl();
    }
}
