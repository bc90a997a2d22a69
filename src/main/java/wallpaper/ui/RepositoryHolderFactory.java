/*
 * Function0 that builds a new RepositoryHolder on every invoke. ServiceLocator wraps its single
 * instance in a Kotlin lazy, so one holder is built per locator.
 */
package wallpaper.ui;

import app.wallpaper.presenter.RepositoryHolder;

import kotlin.jvm.functions.Function0;

public final class RepositoryHolderFactory extends kotlin.jvm.internal.Lambda<RepositoryHolder> implements Function0<RepositoryHolder> {
    public static final RepositoryHolderFactory instance = new RepositoryHolderFactory();

    public RepositoryHolderFactory() {
        super(0);
    }

    @Override
    public RepositoryHolder invoke() {
        return new RepositoryHolder();
    }
}
