/*
 * Zero-argument Kotlin function that returns a fresh BackPressedManagerImpl, typed as
 * BackPressedManager, every time invoke runs; it holds no state, so the single INSTANCE serves
 * every caller.
 */
package app.di;

import app.home.navigation.BackPressedManager;
import app.home.navigation.BackPressedManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryStoreProvider extends Lambda<BackPressedManager> implements Function0<BackPressedManager> {
    public static final CategoryStoreProvider INSTANCE = new CategoryStoreProvider();

    public CategoryStoreProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public BackPressedManager invoke() {
        return new BackPressedManagerImpl();
    }
}
