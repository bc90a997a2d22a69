/*
 * Holds the preview and set repositories as Kotlin lazy values, each built on its first getValue()
 * by a RepositoryProvider: index 0 builds the preview repository and index 1 the set repository.
 * The set provider reads previewRepository.getValue(), so the set repository is wired to this
 * holder's own preview instance. delegates keeps the two property references.
 */
package app.wallpaper.presenter;

public final class RepositoryHolder {
    public static final kotlin.reflect.KProperty[] delegates;

    public final kotlin.Lazy previewRepository;
    public final kotlin.Lazy setRepository;

    public RepositoryHolder() {
        // Passing this during construction works because the provider only uses it inside invoke,
        // which runs on first getValue().
        RepositoryProvider repositoryProvider = new RepositoryProvider(0, this);
        this.previewRepository = kotlin.LazyKt.lazy(repositoryProvider);
        RepositoryProvider repositoryProvider2 = new RepositoryProvider(1, this);
        // Kotlin's lazy without a mode is synchronized, so each repository is built at most once
        // per holder.
        this.setRepository = kotlin.LazyKt.lazy(repositoryProvider2);
    }
    static {
        kotlin.jvm.internal.PropertyReference1Impl previewRepositoryProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RepositoryHolder.class), "lastWallpaperPreviewRepositoryInternal", "getLastWallpaperPreviewRepositoryInternal()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        kotlin.jvm.internal.Reflection.property1(previewRepositoryProperty);
        kotlin.jvm.internal.PropertyReference1Impl setRepositoryProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RepositoryHolder.class), "lastWallpaperSetRepositoryInternal", "getLastWallpaperSetRepositoryInternal()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        kotlin.jvm.internal.Reflection.property1(setRepositoryProperty);
        delegates = new kotlin.reflect.KProperty[]{previewRepositoryProperty, setRepositoryProperty};
    }
}
