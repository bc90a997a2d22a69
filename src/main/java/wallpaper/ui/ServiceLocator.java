/*
 * Process-wide registry reached through the static instance field and its companion. The
 * constructor wires four Kotlin lazy values: a RepositoryHolder module, the last preview and last
 * set repositories from LazyServiceAccessor with indices 0 and 1, and a WallpaperLauncherImpl from
 * WallpaperLauncherFactory. Nothing is built until it is first read. The companion getters read
 * instance on each call and throw when it is null, so instance must be assigned before any
 * repository, launcher or RepositoryProvider asks for the context.
 */
package wallpaper.ui;

import android.content.Context;

import app.wallpaper.presenter.WallpaperContainerRepository;

import kotlin.jvm.internal.Reflection;

import unnamed.LazyServiceAccessor;

public final class ServiceLocator {
    /**
     * Every companion getter reads this field on each call, and each one throws while it is null.
     */
    public static ServiceLocator instance;
    public final Context context;
    public final WallpaperViewFactory logicFactory;

    public final kotlin.Lazy containerRepositoryModule;

    public final kotlin.Lazy lastPreviewRepository;
    public final kotlin.Lazy lastSetRepository;
    public final kotlin.Lazy serviceManager;
    public ServiceLocator(Context context, WallpaperViewFactory wallpaperViewFactory, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        this.context = context;
        this.logicFactory = wallpaperViewFactory;
        RepositoryHolderFactory repositoryHolderFactory = RepositoryHolderFactory.instance;
        // Kotlin's lazy without a mode is synchronized, so each value here is built at most once,
        // even when first reads happen at the same time.
        this.containerRepositoryModule = kotlin.LazyKt.lazy(repositoryHolderFactory);
        LazyServiceAccessor lazyServiceAccessor = new LazyServiceAccessor(0, this);
        this.lastPreviewRepository = kotlin.LazyKt.lazy(lazyServiceAccessor);
        LazyServiceAccessor lazyServiceAccessor2 = new LazyServiceAccessor(1,this);
        this.lastSetRepository = kotlin.LazyKt.lazy(lazyServiceAccessor2);
        WallpaperLauncherFactory wallpaperLauncherFactory = WallpaperLauncherFactory.instance;
        // The launcher factory reads the context and both repositories through the companion, so
        // the first read of serviceManager also builds the two repository lazies.
        this.serviceManager = kotlin.LazyKt.lazy(wallpaperLauncherFactory);
    }

    /**
     * Companion class of {@link ServiceLocator}
     * @see #getContext()
     */
    public static final class ServiceLocatorCompanion {
        public ServiceLocatorCompanion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Returns the context stored in the current instance, or throws through throwNpe when no
         * instance is set.
         */
        public final Context getContext() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                return serviceLocator.context;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        public final WallpaperContainerRepository getLastPreviewRepository() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                // The lazy holds an untyped value, so the result is cast to
                // WallpaperContainerRepository on each read.
                return (WallpaperContainerRepository) serviceLocator.lastPreviewRepository.getValue();
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        public final WallpaperContainerRepository getLastSetRepository() {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            if (ServiceLocator.instance!= null) {
                // Same pattern as the preview getter, but for the set repository lazy.
                return (WallpaperContainerRepository) serviceLocator.lastSetRepository.getValue();
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final ServiceLocatorCompanion companion;
    static {
        kotlin.jvm.internal.PropertyReference1Impl repositoryModuleProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperContainerRepositoryModule", "getWallpaperContainerRepositoryModule()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepositoryModule;");
        Reflection.property1(repositoryModuleProperty);
        kotlin.jvm.internal.PropertyReference1Impl previewRepositoryProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "lastWallpaperPreviewRepository", "getLastWallpaperPreviewRepository()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        Reflection.property1(previewRepositoryProperty);
        kotlin.jvm.internal.PropertyReference1Impl setRepositoryProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "lastWallpaperSetRepository", "getLastWallpaperSetRepository()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperContainerRepository;");
        Reflection.property1(setRepositoryProperty);
        kotlin.jvm.internal.PropertyReference1Impl serviceManagerProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperServiceManagerImpl", "getWallpaperServiceManagerImpl()Lcom/ralvalor/android/sdk/wallpaper_service/internal/WallpaperServiceManagerImpl;");
        Reflection.property1(serviceManagerProperty);
        // Property references are listed in the order the lazy fields are declared.
        delegates = new kotlin.reflect.KProperty[]{repositoryModuleProperty, previewRepositoryProperty, setRepositoryProperty, serviceManagerProperty};
        // The companion is created in the static initializer, so it exists as soon as the class is
        // loaded, but its getters still need instance.
        companion = new ServiceLocatorCompanion(null);
    }

    public static final kotlin.reflect.KProperty[] delegates;
}
