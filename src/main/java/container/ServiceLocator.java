/*
 * A hand-built dependency graph for the dynamic-screen onboarding feature. A single instance holds
 * the host's settings and callbacks, and static getters build each service on first request and
 * cache it in that instance's fields. Getters call one another for their dependencies, so asking
 * for a high-level service such as the screen factory or the patch manager builds the chain
 * beneath it, including the shared config resolver, HTTP client, asset loader and data repository.
 * The static instance must be assigned before any getter runs, because the constructor does not
 * assign it.
 */
package container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.onboarding2.InAppItem;
import app.onboarding2.InAppProduct;
import app.onboarding2.LoginFlowListener;
import app.onboarding2.LoginOptions;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingCapabilities;
import app.onboarding2.OnboardingFlow;
import app.onboarding2.ScreenDescriptor;
import app.onboarding2.ScreensConfig;
import app.abtest.AbTestIdProvider;
import app.archive.ZipExtractor;
import app.context.ContextHolder;
import app.dispatch.EventSink;
import app.dispatch.ScreenEventDispatcher;
import app.expression.Container;
import app.expression.Handler2;
import app.expression.Marker;
import app.expression.Options;
import app.filter.FilterEvaluator;
import app.filter.FilterVisitor;
import app.filter.UserState;
import app.filter.UserStrings;
import ids.SeenIds;
import app.image.ImageLoader;
import app.ui.item.NamedItem;
import app.ui.label.LabelHolder;
import app.ui.layout.LayoutSpec;
import app.ui.layout.SimpleLayoutSpec;
import app.locale.LocaleProvider;
import app.locale.LocaleSource;
import app.patch.manifest.PatchManifestHolder;
import app.patch.manifest.PatchManifestRes;
import app.network.AssetSource;
import app.network.CallbackHolder;
import app.network.ClientFactory;
import app.network.ConnectivityChecker;
import app.network.ConnectivityHolder;
import app.network.HttpSource;
import app.network.OkHttpSource;
import app.network.SwitchingSource;
import app.onboarding.OnboardingHolder;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStore;
import sollevik.patch.PatchLoader;
import app.evbenia.EvbeNiaStore;
import app.ui.placeholder.Placeholder;
import app.region.RegionHolder;
import g.a.a.a.e.j.request.ApiRequestFactory;
import app.screen.rules.Countable;
import app.screen.rules.RuleCounter;
import sku.SkuLookup;
import app.ui.slot.Slot;
import app.state.StateHolder;
import app.onboarding.storage.OnBoardingStorage;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import tag.Tag;
import app.threading.ThreadGuard;
import app.ui.title.TitledItem;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the constructor inputs as final fields and each lazily built service as a public mutable
 * field that starts out null.
 */
public class ServiceLocator {
    public final Context appContext;
    public final String applicationId;
    public final String manifestUrl;
    public final String cdnUrl;
    public final String screenId;
    public final ScreensConfig screensConfig;
    public final ImageLoader loginContext;
    /**
     * A copy of the constructor argument, so later changes to the caller's list are not seen here;
     * SkuLookup makes its own copy again.
     */
    @Deprecated
    public final ArrayList<InAppProduct> screens;
    public final InAppItem fallback;
    public final LoginFlowListener hooks;
    public final OnboardingFlow callbacks;
    public final OnboardingCapabilities preferencesSet;
    public final OnboardingAnalytics delegate;

    /**
     * The global entry point read by getInstance; the host must assign it after construction.
     */
    @SuppressLint("StaticFieldLeak")
    public static ServiceLocator instance;

    /**
     * These are cached services. Each stays null until its getter first runs, and any non-null
     * value already stored here is returned instead of a new one being built.
     */
    public Countable logger;
    public NamedItem storage;
    public Marker patchManager;
    public StateHolder configResolver;
    public EventSink dispatcher;
    public FilterVisitor patchSource;
    public SeenIds idGenerator;
    public SkuLookup skuLookup;
    public ThreadGuard mainThread;
    public OnboardingStore onBoarding;
    public HttpSource assetLoader;
    public TitledItem client;
    public PatchManifestHolder patchProvider;
    public SyncContract screenFactory;
    public ApiRequestFactory dataRepository;
    public LocaleSource resources;
    public Placeholder jsonParser;
    public ContextHolder preferences;
    public RegionHolder assetsLoader;
    public app.onboarding3.ListenerRegistry pageChangeSource;
    public Tag keyHolder;
    public LabelHolder cache;
    public ZipExtractor patchCache;
    public Slot counter;

    /**
     * Null-checks every argument except loginContext and unsupported, each failing with
     * NullPointerException, then stores them. The product list is copied and the image loader is
     * wrapped in a new ImageLoader.
     */
    public ServiceLocator(Context context, String packageName, String manifestUrl, String cdnUrl, String bundleId, ScreensConfig screensConfig, ImageLoader loginContext, @Deprecated List<InAppProduct> screens, InAppItem unsupported, LoginFlowListener hooks, OnboardingFlow callbacks, OnboardingCapabilities preferencesSet, OnboardingAnalytics delegate) {
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(packageName);
        Intrinsics.checkNotNull(manifestUrl);
        Intrinsics.checkNotNull(cdnUrl);
        Intrinsics.checkNotNull(bundleId);
        Intrinsics.checkNotNull(screensConfig);
        Intrinsics.checkNotNull(screens);
        Intrinsics.checkNotNull(hooks);
        Intrinsics.checkNotNull(callbacks);
        Intrinsics.checkNotNull(preferencesSet);
        Intrinsics.checkNotNull(delegate);
        appContext = context;
        this.applicationId = packageName;
        this.manifestUrl = manifestUrl;
        this.cdnUrl = cdnUrl;
        this.screenId = bundleId;
        this.screensConfig = screensConfig;
        this.loginContext = new ImageLoader(loginContext);
        this.screens = new ArrayList<>(screens);
        this.fallback = unsupported;
        this.hooks = hooks;
        this.callbacks = callbacks;
        this.preferencesSet = preferencesSet;
        this.delegate = delegate;
    }

    /**
     * Throws IllegalStateException until instance is assigned, so every static getter below fails
     * the same way before setup.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Initialize the graph first");
        }
        return instance;
    }

    /**
     * Builds the rule counter over the filter evaluator from getPatchSource, creating that
     * evaluator as well if needed.
     */
    public static Countable getLogger() {
        ServiceLocator container = getInstance();
        if (container.logger == null) {
            container.logger = new RuleCounter(getPatchSource());
        }
        return container.logger;
    }

    /**
     * Builds a client for the CDN base URL that shares the single config resolver.
     */
    public static TitledItem getClient() {
        ServiceLocator container = getInstance();
        if (container.client == null) {
            String url = container.cdnUrl;
            Intrinsics.checkNotNull(url);
            container.client = new TitledItem(url, getConfigResolver());
        }
        return container.client;
    }

    /**
     * Wires the expression container from the seen-id set, the SKU lookup and the patch manifest
     * holder. The manifest holder forces getScreenFactory, so the first call here builds most of
     * the graph.
     */
    public static Marker getPatchManager() {
        ServiceLocator container = getInstance();
        if (container.patchManager == null) {
            Options options = new Options();
            container.patchManager = new Container(getIdGenerator(), getSkuLookup(), getPatchProvider(), new Handler2(options));
        }
        return container.patchManager;
    }

    /**
     * Starts from LoginOptions with all four flags false and every other option null. The client,
     * asset loader, storage, cache and sync manager all share this same StateHolder.
     */
    public static StateHolder getConfigResolver() {
        ServiceLocator container = getInstance();
        if (container.configResolver == null) {
            container.configResolver = new StateHolder(new LoginOptions(false, false, false, false, null, null, null, null, null));
        }
        return container.configResolver;
    }

    /**
     * The dispatcher is bound to the main-thread guard, which is built first if needed.
     */
    public static EventSink getDispatcher() {
        ServiceLocator container = getInstance();
        if (container.dispatcher == null) {
            container.dispatcher = new ScreenEventDispatcher(getMainThread());
        }
        return container.dispatcher;
    }

    /**
     * Evaluates filters against user state that is read from the app's strings and the host's
     * capability set.
     */
    public static FilterVisitor getPatchSource() {
        ServiceLocator container = getInstance();
        if (container.patchSource == null) {
            container.patchSource = new FilterEvaluator(new UserState(new UserStrings(container.appContext), getInstance().preferencesSet));
        }
        return container.patchSource;
    }

    public static SeenIds getIdGenerator() {
        ServiceLocator container = getInstance();
        if (container.idGenerator == null) {
            container.idGenerator = new SeenIds();
        }
        return container.idGenerator;
    }

    /**
     * SkuLookup rejects a null fallback. This getter therefore throws NullPointerException if the
     * locator was built with a null unsupported item, even though the constructor accepts one.
     */
    public static SkuLookup getSkuLookup() {
        ServiceLocator container = getInstance();
        if (container.skuLookup == null) {
            container.skuLookup = new SkuLookup(new ArrayList<>(container.screens), container.fallback);
        }
        return container.skuLookup;
    }

    public static OnboardingAnalytics getDelegate() {
        return getInstance().delegate;
    }

    /**
     * Uses Looper.getMainLooper, so the guard targets the main thread's Thread and a Handler on
     * it, whichever thread first calls this.
     */
    public static ThreadGuard getMainThread() {
        ServiceLocator container = getInstance();
        if (container.mainThread == null) {
            Looper looper = Looper.getMainLooper();
            container.mainThread = new ThreadGuard(looper.getThread(), new Handler(looper));
        }
        return container.mainThread;
    }

    /**
     * Puts a network source (an OkHttp client factory plus a connectivity holder) and a
     * bundled-asset source behind a SwitchingSource, all sharing one ConnectivityChecker. Building
     * it also builds the data repository.
     */
    public static HttpSource getAssetLoader() {
        ServiceLocator container = getInstance();
        if (container.assetLoader == null) {
            ConnectivityChecker connectivityStatus = new ConnectivityChecker(container.appContext);
            container.assetLoader = new SwitchingSource(getConfigResolver(),
                    new OkHttpSource(new ClientFactory(connectivityStatus), new ConnectivityHolder(connectivityStatus)),
                    new AssetSource(getConfigResolver(), getDataRepository(), connectivityStatus.context.getAssets(), new CallbackHolder(connectivityStatus)));
        }
        return container.assetLoader;
    }

    /**
     * Opens the preferences on the application context taken from the onboarding context holder,
     * not on the context passed in directly, in a private file used only for onboarding storage.
     */
    public static OnboardingStore getOnBoarding() {
        ServiceLocator container = getInstance();
        if (container.onBoarding == null) {
            app.onboarding.ContextHolder onboardingContext = new app.onboarding.ContextHolder(container.appContext);
            Context context = onboardingContext.appContext;
            Intrinsics.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            StateHolder configResolver = getConfigResolver();
            SeenIds idGenerator = getIdGenerator();
            SkuLookup skuLookup = getSkuLookup();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", Context.MODE_PRIVATE);
            container.onBoarding = new OnboardingManager(configResolver, idGenerator, skuLookup,
                    new OnBoardingStorage(sharedPreferences),
                    new OnboardingHolder(onboardingContext));
        }
        return container.onBoarding;
    }

    public static PatchManifestHolder getPatchProvider() {
        ServiceLocator container = getInstance();
        if (container.patchProvider == null) {
            container.patchProvider = new PatchManifestHolder(getScreenFactory());
        }
        return container.patchProvider;
    }

    /**
     * Turns the ScreensConfig into a patch manifest and assembles the sync manager around it,
     * together with network, A/B test, persistence and patch-loading helpers.
     */
    public static SyncContract getScreenFactory() {
        ServiceLocator container = getInstance();
        if (container.screenFactory == null) {
            Context context = container.appContext;
            ScreensConfig config = container.screensConfig;
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNull(config);
            TitledItem client = getClient();
            StateHolder config1 = getConfigResolver();
            int patchIndex = config.patchIndex;
            List<ScreenDescriptor> screens = config.screens == null ? null : new ArrayList<>(config.screens);
            List<ScreenDescriptor> defaultScreens = config.defaultScreens == null ? null : new ArrayList<>(config.defaultScreens);
            ScreenDescriptor fallbackScreen = config.fallbackScreen;
            Map<String, ScreenDescriptor> screensByName = config.screensByName;

            // Only values of -1 and above are allowed. For example, -1 passes and marks
            // un-versioned screens, while -2 throws here.
            if (patchIndex < -1) {
                throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. patchIndex:" + patchIndex);
            }

            // Each screen collection keeps null as null rather than becoming empty, so a missing
            // list reaches the manifest as null and not as an empty list.
            ArrayList<LayoutSpec> screen = screens != null ? new ArrayList<LayoutSpec>() : null;
            if (screens != null) {
                for (ScreenDescriptor s: screens) {
                    screen.add(SimpleLayoutSpec.fromConfig(s));
                }
            }

            ArrayList<LayoutSpec> fallback = defaultScreens != null ? new ArrayList<LayoutSpec>() : null;
            if (defaultScreens != null) {
                for (ScreenDescriptor s: defaultScreens) {
                    fallback.add(SimpleLayoutSpec.fromConfig(s));
                }
            }

            // Keeps each name key and converts its descriptor; a null map stays null.
            HashMap<String, LayoutSpec> fallbackByScreenName = screensByName != null ? new HashMap<String, LayoutSpec>() : null;
            if (screensByName != null) {
                for (String name: screensByName.keySet()) {
                    fallbackByScreenName.put(name, SimpleLayoutSpec.fromConfig(screensByName.get(name)));
                }
            }

            // A missing fallback screen stays null in the manifest.
            LayoutSpec defaultScreen = fallbackScreen != null ? SimpleLayoutSpec.fromConfig(fallbackScreen) : null;

            PatchManifestRes manifest = new PatchManifestRes(patchIndex, screen, fallback, defaultScreen, fallbackByScreenName);
            ThreadGuard mainThread = getMainThread();
            // getAssetLoader is called twice; after the first call, the second returns the same
            // cached source.
            HttpSource assetLoader = getAssetLoader();
            AbTestIdProvider abTestIdProvider = new AbTestIdProvider(getAssetLoader(), getDataRepository());
            Intrinsics.checkNotNull(context);
            // Sync state is kept in its own private preferences file, separate from the onboarding
            // storage file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("dynamic_screen_patch_synchronization_storage", Context.MODE_PRIVATE);
            EvbeNiaStore evbeNiaStore = new EvbeNiaStore(sharedPreferences);
            Intrinsics.checkNotNull(context);
            File filesDir = context.getFilesDir();
            // Patch files are handled under the app's internal files directory, using the single
            // shared ZipExtractor and the dispatcher.
            PatchLoader patchLoader = new PatchLoader(filesDir, getDispatcher(), getInstance().getPatchCache());

            container.screenFactory = new SyncManager(client, config1, manifest,
                    mainThread, assetLoader,
                    abTestIdProvider,
                    evbeNiaStore,
                    patchLoader, getInstance().getCounter());
        }

        return container.screenFactory;
    }

    /**
     * Gathers the per-locator helpers (app id, manifest URL, bundle id, context-backed holders and
     * parser) together with the shared client and config resolver into one request factory.
     */
    public static ApiRequestFactory getDataRepository() {
        ServiceLocator container = getInstance();
        if (container.dataRepository == null) {
            container.dataRepository = new ApiRequestFactory(getInstance().getStorage(), getInstance().getCache(),
                    getClient(), getConfigResolver(), getInstance().getResources(),
                    getInstance().getPreferences(), getInstance().getAssetsLoader(), getInstance().getKeyHolder(), getInstance().getParser());
        }
        return container.dataRepository;
    }

    /**
     * These private instance getters follow the same lazy pattern but are reached only through
     * getInstance() from static code. This one wraps the bundle id, which is stored as screenId.
     */
    private Tag getKeyHolder() {
        if (keyHolder == null) {
            Intrinsics.checkNotNull(screenId);
            keyHolder = new Tag(screenId);
        }
        return keyHolder;
    }

    private ContextHolder getPreferences() {
        if (preferences == null) {
            Intrinsics.checkNotNull(appContext);
            preferences = new ContextHolder(appContext);
        }
        return preferences;
    }

    /**
     * Pairs the application id with the shared config resolver.
     */
    private NamedItem getStorage() {
        if (storage == null) {
            Intrinsics.checkNotNull(applicationId);
            storage = new NamedItem(applicationId, getConfigResolver());
        }
        return storage;
    }

    /**
     * Pairs the manifest URL with the shared config resolver.
     */
    private LabelHolder getCache() {
        if (cache == null) {
            Intrinsics.checkNotNull(manifestUrl);
            cache = new LabelHolder(manifestUrl, getConfigResolver());
        }
        return cache;
    }

    private LocaleSource getResources() {
        if (resources == null) {
            Intrinsics.checkNotNull(appContext);
            resources = new LocaleProvider(appContext);
        }
        return resources;
    }

    /**
     * Returns the single extractor that the PatchLoader built in getScreenFactory receives.
     */
    private ZipExtractor getPatchCache() {
        if (patchCache == null) {
            patchCache = new ZipExtractor();
        }
        return patchCache;
    }

    private Placeholder getParser() {
        if (jsonParser == null) {
            jsonParser = new Placeholder();
        }
        return jsonParser;
    }

    private RegionHolder getAssetsLoader() {
        if (assetsLoader == null) {
            Intrinsics.checkNotNull(appContext);
            assetsLoader = new RegionHolder(appContext);
        }
        return assetsLoader;
    }

    /**
     * Returns the single Slot that is handed to the sync manager.
     */
    private Slot getCounter() {
        if (counter == null) {
            counter = new Slot();
        }
        return counter;
    }
}
