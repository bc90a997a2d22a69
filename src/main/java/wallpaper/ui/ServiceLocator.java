package wallpaper.ui;

import android.content.Context;

import app.wallpaper.presenter.WallpaperContainerRepository;

import m.x.c.p_2;

import unnamed.LazyServiceAccessor;

/**
 * Holds the shared context, the view factory and the repositories. Every companion getter reads
 * the static instance, so instance must be assigned before any of them runs.
 */
public final class ServiceLocator {
    /**
     * Nothing shown assigns it; the companion getters fail while it is null.
     */
    public static ServiceLocator instance;
    public final Context context;
    public final WallpaperViewFactory logicFactory;

    public final m.d containerRepositoryModule;

    public final m.d lastPreviewRepository;
    public final m.d lastSetRepository;
    public final m.d serviceManager;
    public ServiceLocator(Context context, WallpaperViewFactory wallpaperViewFactory, m.x.c.f_2 constructorMarker) {
        this.context = context;
        this.logicFactory = wallpaperViewFactory;
        RepositoryHolderFactory repositoryHolderFactory = RepositoryHolderFactory.instance;
        // Each wrapped member holds its factory. The repository and launcher factories call back
        // into ServiceLocator.companion, so they depend on instance being set.
        this.containerRepositoryModule = new m.k_2<>(repositoryHolderFactory, null, 2);
        LazyServiceAccessor lazyServiceAccessor = new LazyServiceAccessor(0, this);
        this.lastPreviewRepository = new m.k_2<>(lazyServiceAccessor, null, 2);
        LazyServiceAccessor lazyServiceAccessor2 = new LazyServiceAccessor(1,this);
        this.lastSetRepository = new m.k_2<>(lazyServiceAccessor2, null, 2);
        WallpaperLauncherFactory wallpaperLauncherFactory = WallpaperLauncherFactory.instance;
        this.serviceManager = new m.k_2<>(wallpaperLauncherFactory,null,2);
    }

    /**
     * Companion class of {@link ServiceLocator}
     * @see #getContext()
     */
    public static final class ServiceLocatorCompanion {
        public ServiceLocatorCompanion(m.x.c.f_2 constructorMarker) {
        }

        /**
         * Fails instead of returning null when instance has not been assigned.
         */
        public final Context getContext() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                return serviceLocator.context;
            }
            m.x.c.h.e();
            throw null;
        }

        /**
         * Same precondition as getContext; the stored value is cast to
         * WallpaperContainerRepository.
         */
        public final WallpaperContainerRepository getLastPreviewRepository() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                return (WallpaperContainerRepository) serviceLocator.lastPreviewRepository.getValue();
            }
            m.x.c.h.e();
            throw null;
        }

        /**
         * Same precondition as getContext; this is the repository that falls back to the preview.
         */
        public final WallpaperContainerRepository getLastSetRepository() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                return (WallpaperContainerRepository) serviceLocator.lastSetRepository.getValue();
            }
            m.x.c.h.e();
            throw null;
        }
    }

    public static final ServiceLocatorCompanion companion;
    static {
        // The four descriptors are listed in the same order as the four wrapped fields above. Keep
        // both in step when adding one.
        m.x.c.k_2 repositoryModuleProperty = new m.x.c.k_2(p_2.a(ServiceLocator.class), "wallpaperContainerRepositoryModule", "getWallpaperContainerRepositoryModule()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepositoryModule;");
        p_2.b(repositoryModuleProperty);
        m.x.c.k_2 previewRepositoryProperty = new m.x.c.k_2(p_2.a(ServiceLocator.class), "lastWallpaperPreviewRepository", "getLastWallpaperPreviewRepository()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        p_2.b(previewRepositoryProperty);
        m.x.c.k_2 setRepositoryProperty = new m.x.c.k_2(p_2.a(ServiceLocator.class), "lastWallpaperSetRepository", "getLastWallpaperSetRepository()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        p_2.b(setRepositoryProperty);
        m.x.c.k_2 serviceManagerProperty = new m.x.c.k_2(p_2.a(ServiceLocator.class), "wallpaperServiceManagerImpl", "getWallpaperServiceManagerImpl()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperServiceManagerImpl;");
        p_2.b(serviceManagerProperty);
        delegates = new m.a0.e[]{repositoryModuleProperty, previewRepositoryProperty, setRepositoryProperty, serviceManagerProperty};
        companion = new ServiceLocatorCompanion(null);
    }

    public static final m.a0.e[] delegates;
}
