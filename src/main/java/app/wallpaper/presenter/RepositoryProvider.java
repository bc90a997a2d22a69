/*
 * Builds the repository for one RepositoryHolder slot when that slot's lazy value is first read.
 * Index 0 opens a private SharedPreferences file and returns a PreviewRepository. Index 1 opens a
 * separate file and returns a SetRepository tied to the holder's preview repository. Both branches
 * get the Context from ServiceLocator, so ServiceLocator.instance must be set before either slot
 * is first read.
 */
package app.wallpaper.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import wallpaper.ui.ServiceLocator;

/**
 * index picks what invoke builds. owner must be Function0 RepositoryHolder, since both branches cast it.
 */
public final class RepositoryProvider extends kotlin.jvm.internal.Lambda<WallpaperContainerRepository> implements Function0<WallpaperContainerRepository> {
    public final int index;
    public final Object owner;
    @Override
    public final WallpaperContainerRepository invoke() {
        int index = this.index;
        if (index == 0) {

            if (((RepositoryHolder) this.owner) != null) {
                // Separate file names keep preview and set data apart. MODE_PRIVATE limits the
                // file to this app.
                SharedPreferences sharedPreferences = ServiceLocator.companion.getContext().getSharedPreferences("LastWallpaperPreviewRepository", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
                return new PreviewRepository(sharedPreferences);
            }
            throw null;
        }
        else if (index == 1) {
            RepositoryHolder repositoryHolder = (RepositoryHolder) this.owner;
            if (repositoryHolder != null) {
                SharedPreferences sharedPreferences = ServiceLocator.companion.getContext().getSharedPreferences("LastWallpaperSetRepository", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
                // Reading previewRepository here builds the preview slot first if needed, so the
                // SetRepository registers its fallback listener on the shared preview instance.
                return new SetRepository((WallpaperContainerRepository) repositoryHolder.previewRepository.getValue(), sharedPreferences);
            }
            throw null;
        }
        // Any index other than 0 or 1 ends in throw null, which raises a NullPointerException.
        throw null;
    }

    public RepositoryProvider(int i, Object obj) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
