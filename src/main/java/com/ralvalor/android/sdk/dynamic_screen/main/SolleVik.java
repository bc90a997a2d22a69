/*
 * Holds the library's static entry points. initialize builds the shared ServiceLocator once, and
 * the other methods read from it, so it must run before getManager or getCurrentPatch. getManager
 * caches a DefaultSynchronizer in a static field on first use. getCurrentPatch assembles purchase
 * info from the patch provider's manifest, the client's display title and the last sync snapshot.
 * Listener is a callback type for ErrorEvent results.
 */
package com.ralvalor.android.sdk.dynamic_screen.main;

import android.content.Context;

import androidx.annotation.Keep;

import app.onboarding2.DefaultSynchronizer;
import app.onboarding2.ErrorEvent;
import app.onboarding2.InAppItem;
import app.onboarding2.InAppProduct;
import app.onboarding2.InAppPurchaseInfo;
import app.onboarding2.LoginFlowListener;
import app.onboarding2.NoOpInAppItem;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingCapabilities;
import app.onboarding2.OnboardingFlow;
import app.onboarding2.ScreensConfig;
import app.onboarding2.Synchronizer;
import container.ServiceLocator;
import app.image.ImageLoader;
import app.patch.manifest.PatchInfo;
import app.patch.manifest.PatchManifest;
import app.patch.manifest.PatchManifestHolder;
import app.evbenia.EvbeNiaStore;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import app.ui.title.TitledItem;
import app.navigation.ActivityNavigator;
import app.screen.wiring.Bindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Main class used to initialize the library and configure it.
 */
public final class SolleVik {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long ONE_DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Filled lazily by getManager. Because the field is public and static, other code may assign
     * it, and any non-null value is then what later getManager calls return.
     */
    public static Synchronizer manager;
    public static Bindings tracker;
    public static ActivityNavigator flowRouter;

    /**
     * Set up the library and handle the configuration.
     *
     * @param context {@link Context} of the application.
     */
    public static void initialize(final Context context,
                                  final String serverGroup,
                                  final String packageUrl,
                                  final String assetsUrl,
                                  final String advancedToken,
                                  final ScreensConfig screensConfig,
                                  final LoginFlowListener loginFlowListener,
                                  final OnboardingFlow flowRouter,
                                  final OnboardingCapabilities capabilities,
                                  final OnboardingAnalytics tracker,
                                  ImageLoader imagLoader,
                                  final InAppItem inAppItemInformationRetriever) {

        // Init context and parameters.
        NoOpInAppItem defaultInAppItem = new NoOpInAppItem();
        // The ServiceLocator receives this new empty list as its product list, together with
        // defaultInAppItem as its in-app item.
        List<InAppProduct> inAppProducts = new ArrayList<>();
        // Each check throws on null before anything is built. imagLoader and
        // inAppItemInformationRetriever are not checked here, so a null imagLoader reaches the
        // ServiceLocator as is.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(serverGroup);
        Intrinsics.checkNotNull(packageUrl);
        Intrinsics.checkNotNull(assetsUrl);
        Intrinsics.checkNotNull(advancedToken);
        Intrinsics.checkNotNull(screensConfig);
        Intrinsics.checkNotNull(inAppProducts);
        Intrinsics.checkNotNull(loginFlowListener);
        // flowRouter and tracker here are the parameters, which shadow the static fields of the
        // same names, so initialize leaves those fields untouched.
        Intrinsics.checkNotNull(flowRouter);
        Intrinsics.checkNotNull(capabilities);
        Intrinsics.checkNotNull(tracker);

        // General init
        boolean isInitialized = ServiceLocator.instance != null;
        // Only the first call creates the locator, and it stores the application context rather
        // than the given context. Any later call, even with different arguments, changes nothing,
        // so the configuration is fixed once set.
        if (!isInitialized) {
            ServiceLocator.instance = new ServiceLocator(context.getApplicationContext(),
                    serverGroup,
                    packageUrl,
                    assetsUrl,
                    advancedToken,
                    screensConfig,
                    imagLoader,
                    inAppProducts,
                    defaultInAppItem,
                    loginFlowListener,
                    flowRouter,
                    capabilities,
                    tracker);
        }
    }

    /**
     * Helper for detecting whether or not the SDK is ready to use.
     *
     * @return <tt>true</tt>, if the SDK was initialized.
     */
    @Keep
    public static boolean isInitialized() {
        // True once initialize has stored a ServiceLocator instance.
        return ServiceLocator.instance != null;
    }

    public static Synchronizer getManager() {
        // Built on the first call from the locator's screen factory and reused afterwards.
        if (manager == null) {
            SyncContract screenFactory = ServiceLocator.getScreenFactory();
            manager = new DefaultSynchronizer(screenFactory);
        }

        return manager;
    }

    /**
     * Returns information about the current patch.
     *
     * @return the current patch
     */
    public static InAppPurchaseInfo getCurrentPatch() {
        // Reads the manifest, the client title and the last sync snapshot, then validates the
        // patch index before building the result.
        PatchManifestHolder patchProvider = ServiceLocator.getPatchProvider();
        PatchManifest currentPatchManifest = patchProvider.getManifest();
        TitledItem titledItem = ServiceLocator.getClient();
        // These casts assume the provider's sync is a SyncManager whose store is a EvbeNiaStore.
        // Any other type throws ClassCastException.
        EvbeNiaStore patchManagerStore = (EvbeNiaStore) ((SyncManager) patchProvider.source).stateStore;
        // The snapshot is assumed to be a SimplePatchInfo. Its fields supply every value of the
        // result except the name and the manifest description.
        PatchInfo.SimplePatchInfo lastSync = (PatchInfo.SimplePatchInfo) patchManagerStore.getSnapshot();
        String currentPatchName = titledItem.getDisplayTitle();
        // For example, if describe() returns "v3", the description is "currentPatchManifest: v3".
        String manifestDescription = "currentPatchManifest: " + currentPatchManifest.describe();
        Intrinsics.checkNotNull(currentPatchName);
        Intrinsics.checkNotNull(manifestDescription);
        // Index -1 and any value from 0 upward pass. An index of -2 or lower throws, so no result
        // is built for such a snapshot.
        if (lastSync.patchIndex < -1) {
            throw new IllegalStateException(
                    "Patch index should be >= -1. -1 is for un-versioned screens. patchIndex:" + lastSync.patchIndex);
        }
        return new InAppPurchaseInfo.InAppPurchaseData(
                currentPatchName,
                lastSync.patchIndex,
                lastSync.patchId,
                lastSync.patchesId,
                lastSync.qualifierSmallestWidth,
                lastSync.qualifierLanguage,
                lastSync.qualifierDensity,
                lastSync.sourcePatchId,
                lastSync.abTestVariation,
                manifestDescription);
    }

    /**
     * The {@code Listener} interface is a callback notified of SDK events.
     */
    public interface Listener {

        /**
         * Callback notifying that an event happened.
         *
         * @param errorType the event.
         */
        void onResult(ErrorEvent errorType);
    }
}
