/*
 * Zero-argument Kotlin function that returns a WallpaperContainerRepository taken from a
 * ServiceLocator. The index given at construction picks the preview or the set repository. Each
 * invoke reads the locator's containerRepositoryModule value and then the chosen field's value.
 */
package unnamed;

import app.wallpaper.presenter.RepositoryHolder;
import app.wallpaper.presenter.WallpaperContainerRepository;

import wallpaper.ui.ServiceLocator;

import kotlin.jvm.internal.Lambda;

/**
 * A helper class to handle {@link WallpaperContainerRepository} lazy holder getters.
 */
public final class LazyServiceAccessor extends Lambda<WallpaperContainerRepository> implements kotlin.jvm.functions.Function0<WallpaperContainerRepository> {

    public LazyServiceAccessor(final int index, final Object owner) {
        // Passes an arity of 0 to Kotlin's Lambda base class, matching Function0.
        super(0);
        mIndex = index;
        mOwner = owner;
    }

    @Override
    public WallpaperContainerRepository invoke() {
        // Index 0 returns previewRepository and index 1 returns setRepository, both from the same
        // RepositoryHolder.
        switch (mIndex) {
            case 0:
                return (WallpaperContainerRepository) ((RepositoryHolder) ((ServiceLocator) mOwner)
                        .containerRepositoryModule.getValue()).previewRepository.getValue();
            case 1:
                return (WallpaperContainerRepository) ((RepositoryHolder) ((ServiceLocator) mOwner)
                        .containerRepositoryModule.getValue()).setRepository.getValue();
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    public final int mIndex;
    public final Object mOwner;
}
