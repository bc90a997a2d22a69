/*
 * Holds one shared registry of app services, each built on first use and then reused. Every
 * service sits in a kotlin Lazy field whose initializer is a factory object, so constructing a
 * ServiceLocator builds none of them; the first getValue on a field runs its factory, and the
 * result stays cached in that Lazy. Callers reach services either through instance methods, which
 * read the receiver's own fields, or through the static Accessors object, whose getters mostly
 * read the static instance field and throw NullPointerException while it is null. The static
 * properties array lists one property reference per service in a fixed order, and the Accessors
 * getters index into it by the same order before casting the cached value to the interface the
 * caller wants.
 */
package app.di;

import static kotlin.LazyKt.lazy;

import android.content.Context;
import app.fentanix.screen.WallpaperRepository;
import app.bitmap.BitmapLoader;
import app.fullscreen.WallpaperBatchSetter;
import app.imageimport.ImageImportComponent;
import app.imageimport.ImageImportSource;
import app.logging.Logger;
import app.developer.DeveloperMode;
import app.developer.override.DeveloperLocalPushOverride;
import app.favorite.WallpapersStore;
import app.home.navigation.BackPressedManager;
import app.home.navigation.HomeContentTypeManager;
import app.imageimport2.ImportPathStore;
import app.livewallpaper.LiveWallpaperRepository;
import app.localpush.schedule.LocalPushScheduler;
import app.notify.MessageNotifier;
import app.parallax.OrientationSensor;
import app.parallax2.ParallaxContentManager;
import app.resources2.StringProvider;
import app.tutorial.state.TutorialStateController;
import app.wallpaper.crop.CropManager;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.factory.WallpaperLauncher;
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry;
import wallpaper.localpush.abtest.AbTestFeature;
import app.wallpaper.path.CategoryNameProvider;
import app.wallpaper.path.WallpaperMetadataProvider;
import app.wallpaper.staticimport.StaticImportedSource;
import app.wallpaper.staticimport.StaticImportedWallpaperManager;
import app.wallpaper.evvinia.EvviNiaRepository;
import app.wallpaper.layout.RtlChecker;
import app.wallpaper.setter.WallpaperSetter;
import interactive.metadata.DefaultAssetPackProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Each getter casts an untyped Lazy value to an interface, so a factory that returns some other
 * type shows up as a ClassCastException on the first read of that slot, not at construction.
 */
@SuppressWarnings("ConstantConditions")
public final class ServiceLocator {
    /**
     * Shared locator read by Accessors and by the static methods below; it starts null and this
     * class never assigns it, so it must be set before any of those getters runs, or they throw
     * NullPointerException.
     */
    public static ServiceLocator instance;
    /**
     * One entry per service, slot 0 for staticImportedWallpaperModule through slot 40 for
     * wallpaperPathProvider, 41 in all; the index constants in Accessors must stay in step with
     * the order the static block fills it.
     */
    public static final KProperty[] properties;
    /**
     * Created at the end of the static block, after properties is filled, so every getter that
     * indexes properties finds a complete array.
     */
    public static final Accessors Companion;

    static {
        // Sized 41 for one reference per named service; adding a service means growing this size
        // and keeping every index used in Accessors aligned with the new order.
        KProperty[] es = new KProperty[41];
        // Reused for every entry, but each step makes a new reference object, so storing it into
        // es before the next new keeps the slots distinct.
        PropertyReference1Impl reference;
        // Each reference pairs a property name with its getter's JVM signature on the Kotlin class
        // for ServiceLocator, and Reflection.property1 hands it to Kotlin's reflection factory
        // before it is stored.
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "staticImportedWallpaperModule", "getStaticImportedWallpaperModule()Lcom/ralvalor/android/apps/wallpaper/static_imported_wallpaper/StaticImportedWallpaperModule;");
        Reflection.property1(reference);
        // Slot 0; the remaining slots follow in the order written below, which Accessors relies on
        // when it reads properties[n].
        es[0] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "abTestManager", "getAbTestManager()Lcom/ralvalor/android/apps/wallpaper/ab_test/ABTestManager;");
        Reflection.property1(reference);
        es[1] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "analyticsManager", "getAnalyticsManager()Lcom/ralvalor/android/sdk/analytics/AnalyticsManager;");
        Reflection.property1(reference);
        es[2] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "fentaNixManager", "getFentaNixManager()Lcom/ralvalor/android/apps/wallpaper/auto_changer/FentaNixManager;");
        Reflection.property1(reference);
        es[3] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "fentaNixTouchRepository", "getFentaNixTouchRepository()Lcom/ralvalor/android/apps/wallpaper/auto_changer_touch_repository/FentaNixTouchRepository;");
        Reflection.property1(reference);
        es[4] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "bitmapDecoder", "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
        Reflection.property1(reference);
        es[5] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "bitmapResizer", "getBitmapResizer()Lcom/ralvalor/android/sdk/bitmap/BitmapResizer;");
        Reflection.property1(reference);
        es[6] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "catalogManager", "getCatalogManager()Lcom/ralvalor/android/apps/wallpaper/content/CatalogManager;");
        Reflection.property1(reference);
        es[7] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "catalogProvider", "getCatalogProvider()Lcom/ralvalor/android/apps/wallpaper/content/CatalogProvider;");
        Reflection.property1(reference);
        es[8] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "contentResolutionResolver", "getContentResolutionResolver()Lcom/ralvalor/android/apps/wallpaper/content/ContentResolutionResolver;");
        Reflection.property1(reference);
        es[9] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "cropManager", "getCropManager()Lcom/ralvalor/android/apps/wallpaper/crop/CropManager;");
        Reflection.property1(reference);
        // Slot 10, read by getCropManager2.
        es[10] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "currentWallpaperManager", "getCurrentWallpaperManager()Lcom/ralvalor/android/apps/wallpaper/current_wallpaper/CurrentWallpaperManager;");
        Reflection.property1(reference);
        es[11] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "detectUpdateManager", "getDetectUpdateManager()Lcom/ralvalor/android/apps/wallpaper/update/DetectUpdateManager;");
        Reflection.property1(reference);
        es[12] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "developerManager", "getDeveloperManager()Lcom/ralvalor/android/apps/wallpaper/developer/DeveloperManager;");
        Reflection.property1(reference);
        es[13] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "favoriteManager", "getFavoriteManager()Lcom/ralvalor/android/apps/wallpaper/favorite/FavoriteManager;");
        Reflection.property1(reference);
        es[14] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "fullscreenLoaderManager", "getFullscreenLoaderManager()Lcom/ralvalor/android/apps/wallpaper/fullscreen_loader/FullscreenLoaderManager;");
        Reflection.property1(reference);
        es[15] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "homeActivityBackPressedManager", "getHomeActivityBackPressedManager()Lcom/ralvalor/android/apps/wallpaper/home/HomeActivityBackPressedManager;");
        Reflection.property1(reference);
        es[16] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "homeContentTypeManager", "getHomeContentTypeManager()Lcom/ralvalor/android/apps/wallpaper/home/HomeContentTypeManager;");
        Reflection.property1(reference);
        es[17] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "imageImportCleanManager", "getImageImportCleanManager()Lcom/ralvalor/android/apps/wallpaper/import_clean/ImageImportCleanManager;");
        Reflection.property1(reference);
        es[18] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "imageImportOrderManager", "getImageImportOrderManager()Lcom/ralvalor/android/apps/wallpaper/import/ImageImportOrderManager;");
        Reflection.property1(reference);
        es[19] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "interactiveWallpaperLocalDataProvider", "getInteractiveWallpaperLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/interactive_wallpaper/InteractiveWallpaperLocalDataProvider;");
        Reflection.property1(reference);
        es[20] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "interactivePathManager", "getInteractivePathManager()Lcom/ralvalor/android/sdk/interactive_view/content/InteractivePathManager;");
        Reflection.property1(reference);
        es[21] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "liveWallpaperLocalDataProvider", "getLiveWallpaperLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/live_wallpaper/LiveWallpaperLocalDataProvider;");
        Reflection.property1(reference);
        es[22] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "localPushNotificationManager", "getLocalPushNotificationManager()Lcom/ralvalor/android/apps/wallpaper/local_push_notification/LocalPushNotificationManager;");
        Reflection.property1(reference);
        es[23] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "localPushScheduleManager", "getLocalPushScheduleManager()Lcom/ralvalor/android/apps/wallpaper/local_push_schedule/LocalPushScheduleManager;");
        Reflection.property1(reference);
        es[24] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "notificationChannelManager", "getNotificationChannelManager()Lcom/ralvalor/android/apps/wallpaper/notification_channel/NotificationChannelManager;");
        Reflection.property1(reference);
        es[25] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "parallaxWallpaperLocalDataProvider", "getParallaxWallpaperLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/parallax_wallpaper/ParallaxWallpaperLocalDataProvider;");
        Reflection.property1(reference);
        es[26] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "rotationSensorManager", "getRotationSensorManager()Lcom/ralvalor/android/sdk/parallax_view/RotationSensorManager;");
        Reflection.property1(reference);
        es[27] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "rtlManager", "getRtlManager()Lcom/ralvalor/android/apps/wallpaper/rtl/RtlManager;");
        Reflection.property1(reference);
        es[28] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "staticImportedWallpaperLocalDataProvider", "getStaticImportedWallpaperLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/static_imported_wallpaper/StaticImportedWallpaperLocalDataProvider;");
        Reflection.property1(reference);
        es[29] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "staticImportedWallpaperManager", "getStaticImportedWallpaperManager()Lcom/ralvalor/android/apps/wallpaper/static_imported_wallpaper/StaticImportedWallpaperManager;");
        Reflection.property1(reference);
        // Slot 30, which getStaticImportedWallpaperManager2 reaches as 41 + -11.
        es[30] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "evviNiaLocalDataProvider", "getEvviNiaLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/static_wallpaper/EvviNiaLocalDataProvider;");
        Reflection.property1(reference);
        es[31] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "stringManager", "getStringManager()Lcom/ralvalor/android/apps/wallpaper/string/StringManager;");
        Reflection.property1(reference);
        es[32] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "toastManager", "getToastManager()Lcom/ralvalor/android/sdk/toast/ToastManager;");
        Reflection.property1(reference);
        es[33] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "tutorialStorage", "getTutorialStorage()Lcom/ralvalor/android/apps/wallpaper/tutorial/TutorialStorage;");
        Reflection.property1(reference);
        es[34] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "urlWallpaperProvider", "getUrlWallpaperProvider()Lcom/ralvalor/android/apps/wallpaper/content/UrlWallpaperProvider;");
        Reflection.property1(reference);
        es[35] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperContentBatchDownloader", "getWallpaperContentBatchDownloader()Lcom/ralvalor/android/apps/wallpaper/content_batch_downloader/WallpaperContentBatchDownloader;");
        Reflection.property1(reference);
        es[36] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperContentProvider", "getWallpaperContentProvider()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
        Reflection.property1(reference);
        es[37] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperServiceManager", "getWallpaperServiceManager()Lcom/ralvalor/android/apps/wallpaper/wallpaper_service/WallpaperServiceManager;");
        Reflection.property1(reference);
        es[38] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperViewCreator", "getWallpaperViewCreator()Lcom/ralvalor/android/sdk/wallpaper_service/WallpaperViewCreator;");
        Reflection.property1(reference);
        es[39] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "wallpaperPathProvider", "getWallpaperPathProvider()Lcom/ralvalor/android/apps/wallpaper/content/WallpaperPathProvider;");
        Reflection.property1(reference);
        es[40] = reference;
        // Published only after all 41 slots are written, so no reader sees a partly filled array
        // through properties.
        properties = es;
        // The Accessors constructor ignores its marker argument, so null is enough.
        Companion = new Accessors(null);
    }

    /**
     * The same accessors under the other names callers use.
     */
    public static final Accessors INSTANCE = Companion;
    /**
     * Java runs static initializers and the static block in textual order, so this line runs after
     * Companion is assigned and copies the real object, not null.
     */
    public static final Accessors locator = Companion;
    /**
     * Also set after the static block, so it holds the same non-null Accessors object as Companion
     * and INSTANCE.
     */
    public static final Accessors companion = Companion;
    /**
     * Refers to the same array object as properties, so a write to a slot through either name is
     * seen through the other.
     */
    public static final KProperty[] PROPERTIES = properties;

    /**
     * Set once by the constructor; Accessors.getContext reaches it only through the static
     * instance.
     */
    public final Context context;

    /**
     * kotlin.LazyKt.lazy with one initializer uses synchronized mode, so two threads reading an
     * unset field together still run the factory once and both get that one object; for example
     * the first getAbTestManager2 runs BackgroundServiceFactory and every later call returns the
     * same cached value.
     */
    public final Lazy staticImportedModule = lazy(EmptyStateFactory.INSTANCE);
    public final Lazy abTestManager = lazy(BackgroundServiceFactory.INSTANCE);
    public final Lazy analyticsManager = lazy(CrashlyticsFactory.INSTANCE);
    public final Lazy fentaNixManager = lazy(FentaNixFactory.INSTANCE);
    /**
     * Read by getFentaNixTouchRepository2, which casts the value to DeveloperLocalPushOverride.
     */
    public final Lazy fentaNixTouchRepository = lazy(DeveloperLocalPushOverrideFactory.INSTANCE);
    /**
     * Takes its initializer from DefaultAssetPackProvider.instance instead of a local factory;
     * bitmapLoader and getBitmapDecoder3 both read this one Lazy, so they share a single cached
     * object.
     */
    public final Lazy bitmapDecoder = lazy(DefaultAssetPackProvider.instance);

    /**
     * Read only by getCatalogManager2, which casts it to CategoryNameProvider; the instance method
     * getCatalogManager reads catalogProvider instead.
     */
    public final Lazy catalogManager = lazy(ResourcesFactory.INSTANCE);
    /**
     * Backs getWallpaperRepository, wallpaperPathRepository, the instance getCatalogManager and
     * Accessors getCatalogProvider2, so on the shared instance all of them return one cached
     * object.
     */
    public final Lazy catalogProvider = lazy(WallpaperRepositoryFactory.INSTANCE);
    /**
     * Uses ContextFactory.INSTANCE like urlWallpaperProvider, but each Lazy calls it and caches on
     * its own, so the two fields hold whatever two separate calls return.
     */
    public final Lazy contentResolutionResolver = lazy(ContextFactory.INSTANCE);
    /**
     * Read by the instance getCropManager and, through the static instance, by getCropManager2 and
     * the static cropManager(); these return the same object only when instance is this locator.
     */
    public final Lazy cropManager = lazy(PrimaryRepositoryProvider.INSTANCE);
    /**
     * Cast to WallpaperSetter by the instance getCurrentWallpaperManager.
     */
    public final Lazy currentWallpaperManager = lazy(WallpaperManagerProvider.INSTANCE);
    public final Lazy detectUpdateManager = lazy(StorageHelperProvider.INSTANCE);
    public final Lazy developerManager = lazy(DeveloperPreferencesProvider.INSTANCE);
    /**
     * Backs wallpapersStore and getFavoriteManager2, which agree when called on the shared
     * instance.
     */
    public final Lazy favoriteManager = lazy(FavoritesStoreProvider.INSTANCE);
    /**
     * Cast to TutorialStateController by getFullscreenLoaderManager2.
     */
    public final Lazy fullscreenLoaderManager = lazy(EmptyModelProvider.INSTANCE);
    /**
     * Cast to BackPressedManager by getHomeActivityBackPressedManager2, which the static
     * backPressedManager() calls.
     */
    public final Lazy homeActivityBackPressedManager = lazy(CategoryStoreProvider.INSTANCE);
    public final Lazy homeContentTypeManager = lazy(CategoryListProvider.INSTANCE);
    public final Lazy imageImportCleanManager = lazy(PreviewInteractorProvider.INSTANCE);
    /**
     * Cast to ImportPathStore by getImageImportOrderManager2.
     */
    public final Lazy imageImportOrderManager = lazy(ImageImportOrderProvider.INSTANCE);
    /**
     * Cast to InteractiveWallpaperListenerRegistry by getInteractiveWallpaperLocalDataProvider2.
     */
    public final Lazy interactiveWallpaperLocalDataProvider = lazy(ImportScreenProvider.INSTANCE);
    public final Lazy imagePathResolverLazy = lazy(ImageLoaderProvider.INSTANCE);
    /**
     * Cast to LiveWallpaperRepository by getLiveWallpaperRepository and
     * getLiveWallpaperLocalDataProvider2.
     */
    public final Lazy liveWallpaperLocalDataProvider = lazy(LiveWallpaperListProvider.INSTANCE);
    public final Lazy localPushNotificationManager = lazy(LocalPushManagerFactory.INSTANCE);
    public final Lazy localPushScheduleManager = lazy(LocalPushScheduleFactory.INSTANCE);
    public final Lazy notificationChannelManager = lazy(NotificationsFactory.INSTANCE);
    /**
     * Cast to ParallaxContentManager by getParallaxContentManager and
     * getParallaxWallpaperLocalDataProvider2.
     */
    public final Lazy parallaxWallpaperLocalDataProvider = lazy(TrackingServiceFactory.INSTANCE);
    /**
     * The factory is given this locator while fields are still being initialized, before the
     * constructor body sets context; lazy delays the factory call to the first getValue, which
     * comes after the constructor has returned.
     */
    public final Lazy rotationSensorManager = lazy(new ContextBoundFactory(this));
    public final Lazy rtlManager = lazy(PreferencesFactory.INSTANCE);
    /**
     * Built from this locator the same way; read by getStaticImportedWallpaperLocalDataProvider2
     * and cast to StaticImportedWallpaperManager.
     */
    public final Lazy staticImportedWallpaperLocalDataProvider = lazy(new AnalyticsFactory(this));
    /**
     * Also given this locator; cast to StaticImportedSource by both the instance
     * getStaticImportedWallpaperManager and getStaticImportedWallpaperManager2.
     */
    public final Lazy staticImportedWallpaperManager = lazy(new SyncFactory(this));
    /**
     * Cast to EvviNiaRepository by getEvviNiaLocalDataProvider2.
     */
    public final Lazy evviNiaLocalDataProvider = lazy(StatsFactory.INSTANCE);
    /**
     * Cast to StringProvider by getStringManager2.
     */
    public final Lazy stringManager = lazy(ShopFactory.INSTANCE);
    /**
     * Also given this locator; getMessageNotifier and getToastManager both reach it through
     * getToastManager2 as a MessageNotifier.
     */
    public final Lazy toastManager = lazy(new MainThreadFactory(this));
    public final Lazy tutorialStorage = lazy(TutorialStorageFactory.INSTANCE);
    public final Lazy urlWallpaperProvider = lazy(ContextFactory.INSTANCE);

    /**
     * Cast to WallpaperBatchSetter by getWallpaperContentBatchDownloader2.
     */
    public final Lazy wallpaperContentBatchDownloader = lazy(LiveWallpaperStoreProvider.INSTANCE);
    /**
     * Backs both the instance wallpaperContentLoader and getWallpaperContentProvider2; its
     * initializer is the WallpaperContentProvider class's INSTANCE, not this field.
     */
    public final Lazy wallpaperContentProvider = lazy(WallpaperContentProvider.INSTANCE);
    /**
     * Cast to WallpaperLauncher by getWallpaperServiceManager2.
     */
    public final Lazy wallpaperServiceManager = lazy(ExternalAssetsProvider.INSTANCE);
    public final Lazy wallpaperViewCreator = lazy(ContextServiceProvider.INSTANCE);
    /**
     * Cast to WallpaperMetadataProvider by wallpaperMetadataProvider and
     * getWallpaperPathProvider2.
     */
    public final Lazy wallpaperPathProvider = lazy(WallpaperSettingsProvider.INSTANCE);

    /**
     * The marker is ignored and only context is stored; every service field already holds an
     * unresolved Lazy at this point, so no service is built here.
     */
    public ServiceLocator(Context context, DefaultConstructorMarker marker) {
        this.context = context;
    }

    // Instance-style reads of the slots above, under the names callers use.
    public final Context context() { return context; }
    /**
     * Reads this object's field directly, so unlike Accessors.getContext it needs no static
     * instance and never throws.
     */
    public final Context getContext() { return context; }
    /**
     * Instance getters like this read the receiver's own Lazy, so they work even when the static
     * instance is null or is a different locator.
     */
    public final BitmapLoader bitmapLoader() { return (BitmapLoader) bitmapDecoder.getValue(); }
    public final WallpaperContentLoader wallpaperContentLoader() { return (WallpaperContentLoader) wallpaperContentProvider.getValue(); }
    public final WallpaperMetadataProvider wallpaperMetadataProvider() { return (WallpaperMetadataProvider) wallpaperPathProvider.getValue(); }
    /**
     * Reads no field of this object; it forwards through Accessors.getViewCreator to
     * ImageImportComponent, so the result does not depend on which locator it is called on.
     */
    public final ImageImportSource imageImportSource() { return Companion.getViewCreator(); }
    /**
     * Returns the imported app.fentanix.screen.WallpaperRepository from fentaNixManager, a
     * different type from the one getWallpaperRepository returns.
     */
    public final WallpaperRepository wallpaperRepository() { return (WallpaperRepository) fentaNixManager.getValue(); }
    public final WallpapersStore wallpapersStore() { return (WallpapersStore) favoriteManager.getValue(); }
    /**
     * This and getCatalogManager below both delegate to getWallpaperRepository, so all three share
     * the catalogProvider cache.
     */
    public final app.wallpaper.path.WallpaperRepository wallpaperPathRepository() { return getWallpaperRepository(); }
    public final app.wallpaper.path.WallpaperRepository getCatalogManager() { return getWallpaperRepository(); }
    /**
     * Reads catalogProvider, not catalogManager; a ClassCastException here means that slot's
     * factory returned something other than app.wallpaper.path.WallpaperRepository.
     */
    public final app.wallpaper.path.WallpaperRepository getWallpaperRepository() { return (app.wallpaper.path.WallpaperRepository) catalogProvider.getValue(); }
    public final CropManager getCropManager() { return (CropManager) cropManager.getValue(); }
    public final LiveWallpaperRepository getLiveWallpaperRepository() { return (LiveWallpaperRepository) liveWallpaperLocalDataProvider.getValue(); }
    /**
     * The first call runs the ContextBoundFactory that was handed this locator.
     */
    public final OrientationSensor getOrientationSensor() { return (OrientationSensor) rotationSensorManager.getValue(); }
    public final ParallaxContentManager getParallaxContentManager() { return (ParallaxContentManager) parallaxWallpaperLocalDataProvider.getValue(); }
    public final StaticImportedSource getStaticImportedWallpaperManager() { return (StaticImportedSource) staticImportedWallpaperManager.getValue(); }
    /**
     * Returns the currentWallpaperManager value cast to WallpaperSetter.
     */
    public final WallpaperSetter getCurrentWallpaperManager() { return (WallpaperSetter) currentWallpaperManager.getValue(); }
    public final RtlChecker getRtlManager() { return (RtlChecker) rtlManager.getValue(); }

    // Static reads for Kotlin callers.
    public static CropManager cropManager() { return Companion.getCropManager2(); }
    /**
     * These static forms go through Companion and so through the static instance; they throw
     * NullPointerException while it is null even if some ServiceLocator object exists.
     */
    public static BackPressedManager backPressedManager() { return Companion.getHomeActivityBackPressedManager2(); }
    /**
     * Returns the developerManager slot cast to DeveloperMode.
     */
    public static DeveloperMode developerManager() { return Companion.getDeveloperManager2(); }

    /**
     * Keeps no state of its own; its service getters read ServiceLocator.instance on each call, so
     * reassigning instance sends later calls to the new locator's Lazy fields.
     */
    public static final class Accessors {
        /**
         * The marker is ignored.
         */
        public Accessors(DefaultConstructorMarker marker) {}

        /**
         * Returns the field as it stands, possibly null; unlike the service getters it does not
         * throw.
         */
        public final ServiceLocator getInstance() { return ServiceLocator.instance; }
        // The accessors below read the slots under the other names callers use.
        public final Logger getAnalyticsManager() { return getAnalyticsManager2(); }
        /**
         * Each pair of alias names here resolves to one worker method, so both names return the
         * same cached object; getLogger and getAnalyticsManager both reach analyticsManager, slot
         * 2.
         */
        public final Logger getLogger() { return getAnalyticsManager2(); }
        public final BitmapLoader getBitmapLoader() { return getBitmapDecoder3(); }
        public final BitmapLoader getBitmapDecoder() { return getBitmapDecoder3(); }
        public final EvviNiaRepository getEvviNiaRepository() { return getEvviNiaLocalDataProvider2(); }
        public final WallpapersStore getFavoriteManager() { return getFavoriteManager2(); }
        public final WallpaperRepository getFentaNixManager() { return getFentaNixManager2(); }
        public final InteractiveWallpaperListenerRegistry getInteractiveWallpaperListenerRegistry() { return getInteractiveWallpaperLocalDataProvider2(); }
        public final MessageNotifier getMessageNotifier() { return getToastManager2(); }
        public final MessageNotifier getToastManager() { return getToastManager2(); }
        public final StringProvider getStringProvider() { return getStringManager2(); }
        public final WallpaperContentLoader getWallpaperContentLoader() { return getWallpaperContentProvider2(); }
        public final WallpaperContentLoader getWallpaperContentProvider() { return getWallpaperContentProvider2(); }
        public final WallpaperLauncher getWallpaperLauncher() { return getWallpaperServiceManager2(); }
        public final WallpaperMetadataProvider getWallpaperPathProvider() { return getWallpaperPathProvider2(); }
        public final WallpaperMetadataProvider getWallpaperInfoProvider() { return getWallpaperPathProvider2(); }
        /**
         * Returns the app.wallpaper.path type from catalogProvider, whereas getFentaNixManager
         * just above returns the imported type from fentaNixManager.
         */
        public final app.wallpaper.path.WallpaperRepository getWallpaperRepository() { return getCatalogProvider2(); }
        public final app.wallpaper.path.WallpaperRepository getCatalogProvider() { return getCatalogProvider2(); }
        public final DeveloperLocalPushOverride getDeveloperLocalPushOverride() { return getFentaNixTouchRepository2(); }
        /**
         * getHistoryManager and getStaticImportedSource both read staticImportedWallpaperManager,
         * slot 30.
         */
        public final StaticImportedSource getHistoryManager() { return getStaticImportedWallpaperManager2(); }
        public final StaticImportedSource getStaticImportedSource() { return getStaticImportedWallpaperManager2(); }
        /**
         * Reads staticImportedWallpaperLocalDataProvider, slot 29, not the
         * staticImportedWallpaperManager field.
         */
        public final StaticImportedWallpaperManager getStaticImportedWallpaperManager() { return getStaticImportedWallpaperLocalDataProvider2(); }
        public final WallpaperBatchSetter getWallpaperBatchSetter() { return getWallpaperContentBatchDownloader2(); }
        public final AbTestFeature getAbTestFeature() { return getAbTestManager2(); }
        public final CropManager getCropManager() { return getCropManager2(); }
        /**
         * Like getViewCreator, reads no slot and works even while instance is null.
         */
        public final ImageImportSource getImageImportSource() { return getViewCreator(); }
        public final ImportPathStore getImportPathStore() { return getImageImportOrderManager2(); }

        public final Context getContext() {
            // Copied to a local once, so a concurrent change to instance between the check and the
            // read cannot turn the dereference below into a null access.
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                // Intrinsics.throwNpe throws NullPointerException, so the throw null after it is
                // never reached.
                Intrinsics.throwNpe();
                throw null;
            }
            return instance.context;
        }

        /**
         * Checks instance, then returns the cached wallpaperContentProvider value; the first call
         * anywhere runs WallpaperContentProvider.INSTANCE.
         */
        public final WallpaperContentLoader getWallpaperContentProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Lazy wallpaperContentProvider = instance.wallpaperContentProvider;
            // Index 37 is the wallpaperContentProvider entry in the static block.
            KProperty property2 = properties[37];
            return (WallpaperContentLoader) wallpaperContentProvider.getValue();
        }

        /**
         * Reads no locator state, so it neither needs instance nor throws when it is null.
         */
        public final ImageImportSource getViewCreator() {
            // Each call asks ImageImportComponent for its source again; nothing here caches it.
            return ImageImportComponent.Companion.getSource();
        }

        /**
         * The field named fentaNixTouchRepository must yield a DeveloperLocalPushOverride, or
         * the cast below throws.
         */
        public final DeveloperLocalPushOverride getFentaNixTouchRepository2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy fentaNixTouchRepository = instance.fentaNixTouchRepository;
            // Slot 4, the fentaNixTouchRepository entry.
            KProperty property2 = properties[4];
            return (DeveloperLocalPushOverride) fentaNixTouchRepository.getValue();
        }

        /**
         * Backs the alias getStaticImportedWallpaperManager, so that name returns the manager type
         * from the data-provider field.
         */
        public final StaticImportedWallpaperManager getStaticImportedWallpaperLocalDataProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy staticImportedWallpaperLocalDataProvider = instance.staticImportedWallpaperLocalDataProvider;
            // 41 + -12 = 29, the slot for staticImportedWallpaperLocalDataProvider.
            KProperty property2 = properties[41+-12];
            return (StaticImportedWallpaperManager) staticImportedWallpaperLocalDataProvider.getValue();
        }

        /**
         * Backs getHistoryManager and getStaticImportedSource.
         */
        public final StaticImportedSource getStaticImportedWallpaperManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy staticImportedWallpaperManager = instance.staticImportedWallpaperManager;
            // 41 + -11 = 30, the slot for staticImportedWallpaperManager.
            KProperty property2 = properties[41+-11];
            return (StaticImportedSource) staticImportedWallpaperManager.getValue();
        }

        public final EvviNiaRepository getEvviNiaLocalDataProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy evviNiaLocalDataProvider = instance.evviNiaLocalDataProvider;
            // 41 + -10 = 31, the slot holding evviNiaLocalDataProvider.
            KProperty property2 = properties[41+-10];
            return (EvviNiaRepository) evviNiaLocalDataProvider.getValue();
        }

        /**
         * Backs getStringProvider.
         */
        public final StringProvider getStringManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy stringManager = instance.stringManager;
            // 41 + -9 = 32, the slot for stringManager.
            KProperty property2 = properties[41+-9];
            return (StringProvider) stringManager.getValue();
        }

        /**
         * Backs getMessageNotifier and getToastManager.
         */
        public final MessageNotifier getToastManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy toastManager = instance.toastManager;
            // 41 + -8 = 33, the slot for toastManager.
            KProperty property2 = properties[41+-8];
            return (MessageNotifier) toastManager.getValue();
        }

        /**
         * Casts the catalogManager slot, index 7, to CategoryNameProvider, a different type from
         * what getCatalogProvider2 returns for index 8.
         */
        public final CategoryNameProvider getCatalogManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy catalogManager = instance.catalogManager;
            KProperty property2 = properties[7];
            return (CategoryNameProvider) catalogManager.getValue();
        }

        /**
         * Backs getWallpaperPathProvider and getWallpaperInfoProvider; slot 40 is the last entry
         * in properties.
         */
        public final WallpaperMetadataProvider getWallpaperPathProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy wallpaperPathProvider = instance.wallpaperPathProvider;
            KProperty property2 = properties[40];
            return (WallpaperMetadataProvider) wallpaperPathProvider.getValue();
        }

        /**
         * Backs getAbTestFeature; the first call runs BackgroundServiceFactory.
         */
        public final AbTestFeature getAbTestManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy abTestManager = instance.abTestManager;
            KProperty property2 = properties[1];
            return (AbTestFeature) abTestManager.getValue();
        }

        /**
         * Casts localPushScheduleManager, slot 24, to LocalPushScheduler; the first call runs
         * LocalPushScheduleFactory.
         */
        public final LocalPushScheduler getLocalPushScheduleManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy localPushScheduleManager = instance.localPushScheduleManager;
            KProperty property2 = properties[24];
            return (LocalPushScheduler) localPushScheduleManager.getValue();
        }

        /**
         * Backs the alias getCropManager and the static ServiceLocator.cropManager().
         */
        public final CropManager getCropManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy cropManager = instance.cropManager;
            KProperty property2 = properties[10];
            return (CropManager) cropManager.getValue();
        }

        /**
         * Backs getFavoriteManager; the instance method wallpapersStore reads the same field on
         * its own receiver.
         */
        public final WallpapersStore getFavoriteManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy favoriteManager = instance.favoriteManager;
            KProperty property2 = properties[14];
            return (WallpapersStore) favoriteManager.getValue();
        }

        /**
         * Fully qualified because the imported WallpaperRepository is
         * app.fentanix.screen.WallpaperRepository, which getFentaNixManager2 returns. The
         * two types are different.
         */
        public final app.wallpaper.path.WallpaperRepository getCatalogProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy catalogProvider = instance.catalogProvider;
            // Slot 8, the catalogProvider entry.
            KProperty property2 = properties[8];
            return (app.wallpaper.path.WallpaperRepository) catalogProvider.getValue();
        }

        /**
         * Backs getImportPathStore; the first call runs ImageImportOrderProvider.
         */
        public final ImportPathStore getImageImportOrderManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy imageImportOrderManager = instance.imageImportOrderManager;
            KProperty property2 = properties[19];
            return (ImportPathStore) imageImportOrderManager.getValue();
        }

        /**
         * Casts homeContentTypeManager, slot 17, to HomeContentTypeManager; the first call runs
         * CategoryListProvider.
         */
        public final HomeContentTypeManager getHomeContentTypeManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy homeContentTypeManager = instance.homeContentTypeManager;
            KProperty property2 = properties[17];
            return (HomeContentTypeManager) homeContentTypeManager.getValue();
        }

        /**
         * Backs both getBitmapLoader and getBitmapDecoder, so they return one object.
         */
        public final BitmapLoader getBitmapDecoder3() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy bitmapDecoder = instance.bitmapDecoder;
            KProperty property2 = properties[5];
            return (BitmapLoader) bitmapDecoder.getValue();
        }

        /**
         * Returns slot 22, the same object the instance getLiveWallpaperRepository returns when
         * called on the shared instance.
         */
        public final LiveWallpaperRepository getLiveWallpaperLocalDataProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy liveWallpaperLocalDataProvider = instance.liveWallpaperLocalDataProvider;
            KProperty property2 = properties[22];
            return (LiveWallpaperRepository) liveWallpaperLocalDataProvider.getValue();
        }

        /**
         * Backs getInteractiveWallpaperListenerRegistry.
         */
        public final InteractiveWallpaperListenerRegistry getInteractiveWallpaperLocalDataProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy interactiveWallpaperLocalDataProvider = instance.interactiveWallpaperLocalDataProvider;
            KProperty property2 = properties[20];
            return (InteractiveWallpaperListenerRegistry) interactiveWallpaperLocalDataProvider.getValue();
        }

        /**
         * Backs the static developerManager(); the first call runs DeveloperPreferencesProvider.
         */
        public final DeveloperMode getDeveloperManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy developerManager = instance.developerManager;
            KProperty property2 = properties[13];
            return (DeveloperMode) developerManager.getValue();
        }

        /**
         * Backs getWallpaperLauncher.
         */
        public final WallpaperLauncher getWallpaperServiceManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy wallpaperServiceManager = instance.wallpaperServiceManager;
            // 41 + -3 = 38, the slot for wallpaperServiceManager.
            KProperty property2 = properties[41+-3];
            return (WallpaperLauncher) wallpaperServiceManager.getValue();
        }

        /**
         * Returns fullscreenLoaderManager, slot 15, cast to TutorialStateController.
         */
        public final TutorialStateController getFullscreenLoaderManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy fullscreenLoaderManager = instance.fullscreenLoaderManager;
            KProperty property2 = properties[15];
            return (TutorialStateController) fullscreenLoaderManager.getValue();
        }

        /**
         * Backs the static backPressedManager().
         */
        public final BackPressedManager getHomeActivityBackPressedManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy homeActivityBackPressedManager = instance.homeActivityBackPressedManager;
            KProperty property2 = properties[16];
            return (BackPressedManager) homeActivityBackPressedManager.getValue();
        }

        /**
         * Backs getWallpaperBatchSetter; the first call runs LiveWallpaperStoreProvider.
         */
        public final WallpaperBatchSetter getWallpaperContentBatchDownloader2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy wallpaperContentBatchDownloader = instance.wallpaperContentBatchDownloader;
            KProperty property2 = properties[36];
            return (WallpaperBatchSetter) wallpaperContentBatchDownloader.getValue();
        }

        /**
         * Returns the same object as the instance getParallaxContentManager when called on the
         * shared instance.
         */
        public final ParallaxContentManager getParallaxWallpaperLocalDataProvider2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy parallaxWallpaperLocalDataProvider = instance.parallaxWallpaperLocalDataProvider;
            // 41 + -15 = 26, the slot for parallaxWallpaperLocalDataProvider.
            KProperty property2 = properties[41+-15];
            return (ParallaxContentManager) parallaxWallpaperLocalDataProvider.getValue();
        }

        /**
         * The first call runs the ContextBoundFactory that was built with the locator instance
         * points to.
         */
        public final OrientationSensor getRotationSensorManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy rotationSensorManager = instance.rotationSensorManager;
            // 41 + -14 = 27, the slot for rotationSensorManager.
            KProperty property2 = properties[41+-14];
            return (OrientationSensor) rotationSensorManager.getValue();
        }

        /**
         * Returns the imported app.fentanix.screen.WallpaperRepository, not the one returned by
         * getCatalogProvider2.
         */
        public final WallpaperRepository getFentaNixManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy fentaNixManager = instance.fentaNixManager;
            // Slot 3, the fentaNixManager entry.
            KProperty property2 = properties[3];
            return (WallpaperRepository) fentaNixManager.getValue();
        }

        /**
         * Backs getAnalyticsManager and getLogger, casting the value to Logger.
         */
        public final Logger getAnalyticsManager2() {
            ServiceLocator instance = ServiceLocator.instance;
            if (instance == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Lazy analyticsManager = instance.analyticsManager;
            // Slot 2, the analyticsManager entry.
            KProperty property2 = properties[2];
            return (Logger) analyticsManager.getValue();
        }
    }
}
