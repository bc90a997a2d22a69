/*
 * Holds the BaseConfig values the event pipeline needs, copied once by EventTracker. It inverts
 * devMode into production, which OkHttpEventApi uses to choose the endpoint and the "X-Env"
 * header. It also fixes the SDK version sent as "X-Sdk-Version".
 */
package event.tracking;

import android.content.Context;

import event.config.BaseConfig;
import event.store.StoreType;

import kotlin.jvm.internal.Intrinsics;

public class EventConfig {

  public final Context context;
  public final String versionName;
  public final boolean production;
  public final String projectId;
  public final String appId;
  public final String appKey;
  public final String customerUserId;

  public final String sdkVersion;

  public final StoreType store;

  public EventConfig(
      BaseConfig baseConfig) {
    Intrinsics.checkNotNull(baseConfig);

    this.context = baseConfig.application;
    this.versionName = baseConfig.versionName;
    this.production = !baseConfig.devMode;
    this.projectId = baseConfig.projectId;
    this.appId = baseConfig.appId;
    this.appKey = baseConfig.appKey;
    this.customerUserId = baseConfig.customerUserId;

    this.sdkVersion = "1.03.00";

    this.store = baseConfig.store;
  }
}
