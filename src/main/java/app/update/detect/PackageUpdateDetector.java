package app.update.detect;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * {@link UpdateDetector} implementation that uses the package info to check
 * - if the time of the last update is different from the first install (older version installed on device)
 * - and if this is the first time the user launch the application since this update.
 *
 * The version code is read differently depending on the version of the Android SDK
 * (see {@link #isFirstLaunchSinceUpdate()}).
 */
public final class PackageUpdateDetector implements UpdateDetector {

  public final Lazy preferences$delegate;
  public final Lazy packageInfo$delegate;

  @Deprecated
  public static final Companion COMPANION;

  public final PackageInfo getPackageInfo() {
    Lazy delegate = this.packageInfo$delegate;
    KProperty property = PROPERTIES[1];
    return (PackageInfo)delegate.getValue();
  }

  @Override
  public boolean isFirstLaunchSinceUpdate() {
    long versionCode;
    // getLongVersionCode exists only from API 28. Older releases expose the int versionCode field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      PackageInfo packageInfo = this.getPackageInfo();
      Intrinsics.checkExpressionValueIsNotNull(packageInfo, "packageInfo");
      versionCode = packageInfo.getLongVersionCode();
    } else {
      versionCode = (long)this.getPackageInfo().versionCode;
    }

    // One flag per version code. For example, code 42 gives key
    // "detect_update.key.is_first_launch_since_update_42". A new version has no stored flag yet,
    // so it reads as true.
    String isFirstLaunchSinceUpdate = "detect_update.key.is_first_launch_since_update_" + versionCode;

    Lazy preferences = this.preferences$delegate;
    KProperty property = PROPERTIES[0];
    // True only once per version, and only for an update, where the first install and last update
    // times differ. A fresh install never reports and never writes its flag.
    if (((SharedPreferences)preferences.getValue()).getBoolean(isFirstLaunchSinceUpdate, true)
        && this.getPackageInfo().firstInstallTime != this.getPackageInfo().lastUpdateTime) {
      preferences = this.preferences$delegate;
      property = PROPERTIES[0];
      ((SharedPreferences)preferences.getValue()).edit().putBoolean(isFirstLaunchSinceUpdate, false).apply();
      return true;
    }

    return false;

  }

  public static final KProperty[] PROPERTIES;

  static {
    // Property metadata, in the index order read as PROPERTIES[0] and PROPERTIES[1].
    PropertyReference1Impl preferencesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PackageUpdateDetector.class), "preferences", "getPreferences()Landroid/content/SharedPreferences;");
    Reflection.property1(preferencesProperty);
    PropertyReference1Impl packageInfoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PackageUpdateDetector.class), "packageInfo", "getPackageInfo()Landroid/content/pm/PackageInfo;");
    Reflection.property1(packageInfoProperty);
    PROPERTIES = new KProperty[]{preferencesProperty, packageInfoProperty};
    COMPANION = new Companion((DefaultConstructorMarker)null);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * A null context fails right away.
   */
  public PackageUpdateDetector(final Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    // Mode 0 is MODE_PRIVATE.
    this.preferences$delegate = LazyKt.lazy(() -> context.getSharedPreferences("detect_update", Context.MODE_PRIVATE));

    this.packageInfo$delegate = LazyKt.lazy(() -> {
        try {
          return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          // NameNotFoundException leaves the initializer unchanged instead of yielding null.
          throw rethrow(e);
        }
    });

  }

  // Lets a checked exception pass unchanged through a call that does not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }


}
