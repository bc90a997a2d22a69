package wallpaper.ui;

import app.wallpaper.presenter.RepositoryHolder;

import m.x.b.a;

/**
 * Each invoke builds a new holder with its own pair of repositories.
 */
public final class RepositoryHolderFactory extends m.x.c.i_2 implements a<RepositoryHolder> {
    public static final RepositoryHolderFactory instance = new RepositoryHolderFactory();

    public RepositoryHolderFactory() {
        super(0);
    }

    @Override
    public RepositoryHolder invoke() {
        return new RepositoryHolder();
    }
}
