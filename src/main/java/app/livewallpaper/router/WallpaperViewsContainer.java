/*
 * Owns one lazily built view per wallpaper type, plus a lazy router and a lazy auto changer
 * presenter, all tied to one Context. Each view Lazy is built by an inner factory and stored
 * twice, in a typed field and in viewsByType, so the view is created once no matter which path
 * reads it. getWallpaperLogicFor looks a type up in the map, forces its view and takes its
 * WallpaperLogic; getPresenter forces the presenter Lazy, which builds FentaNixPresenterImpl from
 * freshly resolved dependencies. A static table of Kotlin property references names the seven lazy
 * properties.
 */
package app.livewallpaper.router;

import android.content.Context;
import android.view.View;

import app.fentanix.screen.WallpaperRepository;
import app.developer.override.DeveloperLocalPushOverride;
import app.fullscreen.WallpaperBatchSetter;
import app.wallpaper.interactive.InteractiveWallpaperView;
import app.livewallpaper.view.LiveWallpaperView;
import app.wallpaper.model.WallpaperType;
import g.a.a.b.a.parallax.ParallaxWallpaperView;
import app.wallpaper.preview.image.StaticImportedWallpaperView;
import app.evvinia.EvviNiaView;
import app.wallpaper.download.WallpaperContentLoader;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WallpaperViewsContainer {
    public final Context context;
    public final HostWallpaperLogic binder;
    /**
     * The alias fields hold the same Lazy objects as the typed fields below, only under the raw
     * Lazy type.
     */
    public final Lazy liveWallpaperViewAlias;
    public final Lazy parallaxWallpaperViewAlias;
    public final Lazy interactiveWallpaperViewAlias;
    public final Lazy evviNiaViewAlias;
    public final Lazy staticImportedWallpaperViewAlias;

    public final Lazy<EvviNiaView> evviNiaView;
    public final Lazy<StaticImportedWallpaperView> staticImportedWallpaperView;
    public final Lazy<LiveWallpaperView> liveWallpaperView;
    public final Lazy<ParallaxWallpaperView> parallaxWallpaperView;
    public final Lazy<InteractiveWallpaperView> interactiveWallpaperView;
    /**
     * Maps every WallpaperType the constructor registers to its view Lazy; getWallpaperLogicFor
     * throws for a type with no entry.
     */
    public final Map<WallpaperType, Lazy<View>> viewsByType;

    public WallpaperViewsContainer(Context context) {
        this.context = context;

        // Only the Lazy is created here; no view is constructed until something reads its value,
        // so building the container stays cheap.
        this.evviNiaView = LazyKt.lazy(new EvviNiaViewFactory());
        this.evviNiaViewAlias = evviNiaView;

        this.staticImportedWallpaperView = LazyKt.lazy(new StaticImportedWallpaperViewFactory());
        this.staticImportedWallpaperViewAlias = staticImportedWallpaperView;

        this.liveWallpaperView = LazyKt.lazy(new LiveWallpaperViewFactory());
        this.liveWallpaperViewAlias = liveWallpaperView;

        this.parallaxWallpaperView = LazyKt.lazy(new ParallaxWallpaperViewFactory());
        this.parallaxWallpaperViewAlias = parallaxWallpaperView;

        this.interactiveWallpaperView = LazyKt.lazy(new InteractiveWallpaperViewFactory());
        this.interactiveWallpaperViewAlias = interactiveWallpaperView;

        Pair[] viewsMap = new Pair[5];
        // STATIC is served by EvviNiaView, not by a view of its own type.
        viewsMap[0] = new Pair<>(WallpaperType.STATIC, evviNiaView);
        viewsMap[1] = new Pair<>(WallpaperType.STATIC_IMPORTED, staticImportedWallpaperView);
        viewsMap[2] = new Pair<>(WallpaperType.LIVE, liveWallpaperView);
        viewsMap[3] = new Pair<>(WallpaperType.PARALLAX, parallaxWallpaperView);
        viewsMap[4] = new Pair<>(WallpaperType.INTERACTIVE, interactiveWallpaperView);

        // LinkedHashMap keeps the insertion order STATIC, STATIC_IMPORTED, LIVE, PARALLAX,
        // INTERACTIVE, and mapCapacity(5) sizes it for the five entries.
        HashMap routerItems = new LinkedHashMap<>(MapsKt.mapCapacity(5));
        for (Pair pair : viewsMap) {
            routerItems.put(pair.getFirst(), pair.getSecond());
        }

        this.viewsByType = routerItems;

        // Like the views, the router and presenter are built only on first access, and once per
        // container.
        this.screen = LazyKt.lazy(new WallpaperRouterFactory());

        this.presenter = LazyKt.lazy(new FentaNixPresenterFactory());

        // Created after the lazies and the map, so those fields are already set when it receives
        // the container.
        this.binder = new HostWallpaperLogic(this);
        // Starts at STATIC, whose entry in viewsByType is the EvviNiaView.
        this.currentType = WallpaperType.STATIC;
    }

    public final Lazy screen;
    public final Lazy presenter;

    public WallpaperType currentType;
    public WallpaperLogicPair wallpaperHost;

    /**
     * Every factory below passes 0 to Lambda, the arity of a no-argument Function0, and reads
     * context from the enclosing container when invoked.
     */
    public final class EvviNiaViewFactory extends Lambda<EvviNiaView> implements Function0<EvviNiaView> {
        @Override
        public EvviNiaView invoke() {
            
            WallpaperViewsContainer wallpaperRouter = WallpaperViewsContainer.this;
            {
                Context mContext = wallpaperRouter.context;
                EvviNiaView evviNiaView = new EvviNiaView(mContext, null, 0, 6);
                // Glide is turned off on the new view before it is handed to the Lazy, so every
                // reader gets it already configured.
                evviNiaView.setGlideEnabled(false);
                return evviNiaView;
            }
        }

        public EvviNiaViewFactory() {
            super(0);
        }
    }

    public final class StaticImportedWallpaperViewFactory
    extends Lambda<StaticImportedWallpaperView>
    implements Function0<StaticImportedWallpaperView> {
        
        @Override
        public StaticImportedWallpaperView invoke() {
            
            WallpaperViewsContainer wallpaperRouter = WallpaperViewsContainer.this;
            {
                Context mContext = wallpaperRouter.context;
                StaticImportedWallpaperView evviNiaView = new StaticImportedWallpaperView(mContext, null, 0, 6);
                // Set up the same way as the EvviNiaView, with Glide turned off before the view is
                // returned.
                evviNiaView.setGlideEnabled(false);
                return evviNiaView;
            }
        }

        public StaticImportedWallpaperViewFactory() {
            super(0);
        }
    }

    public final class LiveWallpaperViewFactory extends Lambda<LiveWallpaperView>
    implements Function0<LiveWallpaperView> {
        
        @Override
        public LiveWallpaperView invoke() {
            WallpaperViewsContainer wallpaperRouter = WallpaperViewsContainer.this;
            // The live, parallax and interactive views get no setup beyond the constructor.
            return new LiveWallpaperView(wallpaperRouter.context, null, 0, 6);
        }

        public LiveWallpaperViewFactory() {
            super(0);
        }
    }

    public final class ParallaxWallpaperViewFactory
    extends Lambda<ParallaxWallpaperView>
    implements Function0<ParallaxWallpaperView> {
        
        @Override
        public ParallaxWallpaperView invoke() {
            WallpaperViewsContainer wallpaperRouter = WallpaperViewsContainer.this;
            return new ParallaxWallpaperView(wallpaperRouter.context, null, 0, 6);
        }

        public ParallaxWallpaperViewFactory() {
            super(0);
        }
    }

    public final class InteractiveWallpaperViewFactory
    extends Lambda<InteractiveWallpaperView>
    implements Function0<InteractiveWallpaperView> {
        
        @Override
        public InteractiveWallpaperView invoke() {
            WallpaperViewsContainer wallpaperRouter = WallpaperViewsContainer.this;
            return new InteractiveWallpaperView(wallpaperRouter.context, null, 0, 6);
        }

        public InteractiveWallpaperViewFactory() {
            super(0);
        }
    }

    public final class WallpaperRouterFactory
    extends Lambda<WallpaperRouter>
    implements Function0<WallpaperRouter> {
        @Override
        public WallpaperRouter invoke() {
            // Each invoke builds a new router over this container; the screen Lazy calls it once,
            // so the container holds one router.
            return new WallpaperRouter(WallpaperViewsContainer.this);
        }

        public WallpaperRouterFactory() {
            super(0);
        }
    }

  /**
   * Each invoke creates a fresh FentaNixDependencies and resolves all four collaborators from
   * it before constructing the presenter.
   */
  public final class FentaNixPresenterFactory
  extends Lambda<FentaNixPresenter>
  implements Function0<FentaNixPresenter> {
    
    @Override
    public FentaNixPresenter invoke() {
      // The dependencies object is used only here, so each of its four lazies is read exactly once
      // and the casts rely on the factory return types.
      FentaNixDependencies dependencies = new FentaNixDependencies();
      WallpaperRepository fentaNixManager = (WallpaperRepository) dependencies.fentaNixManagerLazy.getValue();
      DeveloperLocalPushOverride touchRepository = (DeveloperLocalPushOverride) dependencies.touchRepositoryLazy.getValue();
      WallpaperBatchSetter batchDownloader = (WallpaperBatchSetter) dependencies.batchDownloaderLazy.getValue();
      WallpaperContentLoader contentProvider = (WallpaperContentLoader) dependencies.contentProviderLazy.getValue();
      return new FentaNixPresenterImpl(
              fentaNixManager, touchRepository,
              batchDownloader,
              contentProvider
      );
    }

    public FentaNixPresenterFactory() {
      super(0);
    }
  }

  public static final WallpaperLogic getWallpaperLogicFor(WallpaperViewsContainer wallpaperRouter, WallpaperType wallpaperType) {
    // MapsKt.getValue throws NoSuchElementException for an unmapped type; Lazy.getValue then
    // creates the view on first request. Example: the first call for LIVE constructs
    // LiveWallpaperView, and later calls reuse it.
    View view = MapsKt.getValue(wallpaperRouter.viewsByType, wallpaperType).getValue();
    // Every registered view must expose a WallpaperLogic, otherwise this fails fast with
    // IllegalStateException.
    if (!(view instanceof WallpaperLogicOwner)) {
      throw new IllegalStateException("All views should be WallpaperLogicProvider");
    }
    return ((WallpaperLogicOwner)view).getWallpaperLogic();
  }

    /**
     * Returns the presenter held by the container's Lazy. The cast relies on that Lazy being
     * filled by FentaNixPresenterFactory.
     */
    public static final FentaNixPresenter getPresenter(WallpaperViewsContainer wallpaperRouter) {
        Lazy presenterLazy = wallpaperRouter.presenter;
        // The first call builds the presenter and later calls return the same instance, so its
        // index and preview flag last as long as the container.
        return (FentaNixPresenter) presenterLazy.getValue();
    }

    static {
        // Seven references in the order of the five views, then screen, then presenter; each goes
        // through Reflection.property1 before it is stored.
        KProperty[] props = new KProperty[7];
        PropertyReference1Impl kmProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "evviNiaView",
                "getEvviNiaView()Lcom/example/android/apps/wallpaper/static_wallpaper_view/EvviNiaView;");
        Reflection.property1(kmProperty);
        props[0] = kmProperty;

        PropertyReference1Impl kmProperty2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "staticImportedWallpaperView",
                "getStaticImportedWallpaperView()Lcom/example/android/apps/wallpaper/static_imported_wallpaper_view/StaticImportedWallpaperView;");
        Reflection.property1(kmProperty2);
        props[1] = kmProperty2;


        PropertyReference1Impl kmProperty3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "liveWallpaperView",
                "getLiveWallpaperView()Lcom/example/android/apps/wallpaper/live_wallpaper_view/LiveWallpaperView;");
        Reflection.property1(kmProperty3);
        props[2] = kmProperty3;

        PropertyReference1Impl kmProperty4 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "parallaxWallpaperView",
                "getParallaxWallpaperView()Lcom/example/android/apps/wallpaper/parallax_wallpaper_view/ParallaxWallpaperView;");
        Reflection.property1(kmProperty4);
        props[3] = kmProperty4;

        PropertyReference1Impl kmProperty5 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "interactiveWallpaperView",
                "getInteractiveWallpaperView()Lcom/example/android/apps/wallpaper/interactive_wallpaper_view/InteractiveWallpaperView;");
        Reflection.property1(kmProperty5);
        props[4] = kmProperty5;


        PropertyReference1Impl kmProperty6 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "screen",
                "getScreen()Lcom/example/android/apps/wallpaper/auto_changer_container/FentaNixContainer$createScreen$1;");
        Reflection.property1(kmProperty6);
        props[5] = kmProperty6;

        PropertyReference1Impl kmProperty7 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperViewsContainer.class),
                "presenter",
                "getPresenter()Lcom/example/android/apps/wallpaper/auto_changer_container/FentaNixContainerContract$Presenter;");
        Reflection.property1(kmProperty7);
        props[6] = kmProperty7;



        properties = props;
    }

    /**
     * Filled once by the static block above when the class is initialized.
     */
    public static final KProperty[] properties;
}
