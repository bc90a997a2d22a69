package app.wallpaper.presenter;

/**
 * Owns the preview and set repositories. Index 0 builds the preview and index 1 builds the set
 * repository; the set one is built over this holder's previewRepository.
 */
public final class RepositoryHolder {
    public static final m.a0.e[] delegates;

    public final m.d previewRepository;
    public final m.d setRepository;

    public RepositoryHolder() {
        RepositoryProvider repositoryProvider = new RepositoryProvider(0, this);
        this.previewRepository = new m.k_2<>(repositoryProvider, null, 2);
        RepositoryProvider repositoryProvider2 = new RepositoryProvider(1, this);
        this.setRepository = new m.k_2<>(repositoryProvider2, null, 2);
    }
    static {
        m.x.c.k_2 previewRepositoryProperty = new m.x.c.k_2(m.x.c.p_2.a(RepositoryHolder.class), "lastWallpaperPreviewRepositoryInternal", "getLastWallpaperPreviewRepositoryInternal()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        m.x.c.p_2.b(previewRepositoryProperty);
        m.x.c.k_2 setRepositoryProperty = new m.x.c.k_2(m.x.c.p_2.a(RepositoryHolder.class), "lastWallpaperSetRepositoryInternal", "getLastWallpaperSetRepositoryInternal()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        m.x.c.p_2.b(setRepositoryProperty);
        // Order matches the two wrapped fields above.
        delegates = new m.a0.e[]{previewRepositoryProperty, setRepositoryProperty};
    }
}
