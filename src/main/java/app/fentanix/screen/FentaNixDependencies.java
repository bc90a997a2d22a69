package app.fentanix.screen;

public final class FentaNixDependencies {
    public static final m.a0.e[] PROPERTIES;
    /**
     * Each field is built from a factory that reads the service locator.
     */
    public final m.d contextLazy = g.e.b.e.x.w.G0(ContextFactory.INSTANCE);
    public final m.d catalogProviderLazy = g.e.b.e.x.w.G0(CatalogProviderFactory.INSTANCE);
    public final m.d wallpaperContentProviderLazy = g.e.b.e.x.w.G0(WallpaperContentProviderFactory.INSTANCE);

    // Property references describing the lazily provided dependencies
    static {
        m.a0.e[] properties = new m.a0.e[3];
        m.x.c.k_2 contextProperty = new m.x.c.k_2(m.x.c.p_2.a(FentaNixDependencies.class), "context", "getContext()Landroid/content/Context;");
        m.x.c.p_2.b(contextProperty);
        properties[0] = contextProperty;
        m.x.c.k_2 catalogProviderProperty = new m.x.c.k_2(m.x.c.p_2.a(FentaNixDependencies.class), "catalogProvider",
                "getCatalogProvider()Lcom/ralvalor/android/apps/wallpaper/content/CatalogProvider;");
        m.x.c.p_2.b(catalogProviderProperty);
        properties[1] = catalogProviderProperty;
        m.x.c.k_2 wallpaperContentProviderProperty = new m.x.c.k_2(m.x.c.p_2.a(FentaNixDependencies.class), "wallpaperContentProvider",
                "getWallpaperContentProvider()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
        m.x.c.p_2.b(wallpaperContentProviderProperty);
        properties[2] = wallpaperContentProviderProperty;
        PROPERTIES = properties;
    }
}
