/*
 * Builds the auto-changer stack by hand from a FentaNixDependencies bundle. A WorkManager-backed
 * scheduler, an id store in its own preferences file, a main-thread poster, the static imported
 * source and the catalog repository all go into a FentaNixManager. Each invoke call creates a new
 * dependency bundle, manager and wrapper.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.fentanix.screen.WallpaperRepository;
import app.fentanix.screen.FentaNixDependencies;
import app.fentanix.screen.FentaNixManager;
import app.fentanix.screen.WorkManagerScheduler;
import app.fentanix.screen.WallpaperIdStore;
import app.fentanix.screen.HandlerMainThreadPoster;
import app.fentanix.screen.GuardedFentaNix;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.staticimport.StaticImportedSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Assembles the auto changer from a scheduler, an id store, main-thread posting and the wallpaper
 * repository. A GuardedFentaNix wrapper is placed around the result.
 */
public final class FentaNixFactory extends Lambda<WallpaperRepository> implements Function0<WallpaperRepository> {

  public static final FentaNixFactory INSTANCE = new FentaNixFactory();

  public FentaNixFactory() {
    super(0);
  }

  @Override
  public WallpaperRepository invoke() {
    FentaNixDependencies fentaNixDependencies = new FentaNixDependencies();
    // The context is read from contextLazy twice: once here for the scheduler and again below for
    // the preferences.
    Context context = (Context) fentaNixDependencies.contextLazy.getValue();
    WorkManagerScheduler workManagerScheduler = new WorkManagerScheduler(context);
    Context context2 = (Context) fentaNixDependencies.contextLazy.getValue();
    // Stored ids live in the private "auto_changer" preferences file, apart from the app's other
    // stores.
    SharedPreferences sharedPreferences = context2.getSharedPreferences("auto_changer", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
    WallpaperIdStore wallpaperIdStore = new WallpaperIdStore(sharedPreferences);
    Looper mainLooper = Looper.getMainLooper();
    Intrinsics.checkNotNullExpressionValue(mainLooper, "mainLooper");
    Thread thread = mainLooper.getThread();
    Intrinsics.checkNotNullExpressionValue(thread, "mainLooper.thread");
    // The poster receives the main looper's thread together with a Handler bound to that same
    // looper.
    HandlerMainThreadPoster mainThreadPoster = new HandlerMainThreadPoster(thread, new Handler(mainLooper));
    StaticImportedSource staticImportedSource = ServiceLocator.locator.getStaticImportedSource();
    // This is written fully qualified because app.wallpaper.path.WallpaperRepository is the
    // catalog, a different type from the app.fentanix.screen.WallpaperRepository this factory
    // returns.
    app.wallpaper.path.WallpaperRepository wallpaperRepository = (app.wallpaper.path.WallpaperRepository) fentaNixDependencies
        .catalogProviderLazy
        .getValue();
    FentaNixManager fentaNixManager = new FentaNixManager(workManagerScheduler,
        wallpaperIdStore,
        wallpaperRepository,
        mainThreadPoster,
        staticImportedSource);
    // Besides the manager, the wrapper takes the content loader from the same dependency bundle.
    return new GuardedFentaNix(fentaNixManager,
        (WallpaperContentLoader) fentaNixDependencies.wallpaperContentProviderLazy.getValue());
  }
}
