/*
 * Holds the app-wide settings the tracking code reads, and derives the app version from the
 * package manager when constructed. The application, project id, app id and app key must be
 * non-null. The customer user id and store type are stored as given. If the package lookup fails,
 * the error is logged and the version falls back to "invalid-version" with code 0.
 */
package event.config;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import event.store.StoreType;

import kotlin.jvm.internal.Intrinsics;

public class BaseConfig {

  public final Application application;
  public final String versionName;
  public final long versionCode;
  public final String projectId;
  public final String appId;
  public final String appKey;
  public final String customerUserId;
  public final boolean devMode;

  /**
   * Read by EventDispatcherImpl.dispatch, which switches on it through EventConfig; a null value
   * there throws NullPointerException before any event is built.
   */
  public final StoreType store;

  public BaseConfig(
      Application application,
      String projectId,
      String appId,
      String appKey,
      String customerUserId,
      StoreType storeType,
      boolean devmode) {
    Intrinsics.checkNotNull(application);
    Intrinsics.checkNotNull(projectId);
    Intrinsics.checkNotNull(appId);
    Intrinsics.checkNotNull(appKey);

    PackageInfo pInfo = null;
    try {
      PackageManager manager = application.getPackageManager();
      pInfo = manager.getPackageInfo(application.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(
          "BaseConfig",
          "Impossible to get the package info for package name: " + application.getPackageName(),
          e);
    }

    this.application = application;
    this.versionName = pInfo == null ? "invalid-version" : pInfo.versionName;
    // On API 28 (P) and above the long version code is read; below that, the int versionCode field
    // is used.
    this.versionCode =
        pInfo == null
            ? 0
            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? pInfo.getLongVersionCode()
                : pInfo.versionCode;

    this.store = storeType;
    this.devMode = devmode;
    this.projectId = projectId;
    this.appId = appId;
    this.appKey = appKey;
    this.customerUserId = customerUserId;
  }
}
