/*
 * Holds the settings the ab-test code needs, copied once from a BaseConfig. Production mode is the
 * inverse of the config's devMode flag. The other fields copy config fields as they are: userId
 * from versionName, locale from customerUserId and countryCode from appKey.
 */
package app.abtest2;

import android.app.Application;

import event.config.BaseConfig;

import kotlin.jvm.internal.Intrinsics;

public class AbTestConfig {
    public final String userId;
    public final String projectId;
    public final boolean production;
    public final String locale;
    public final String countryCode;
    public final Application application;

    public AbTestConfig(BaseConfig config) {
        Intrinsics.checkNotNull(config);
        this.userId = config.versionName;
        this.production = !config.devMode;
        this.locale = config.customerUserId;
        this.projectId = config.projectId;
        this.countryCode = config.appKey;
        this.application = config.application;
    }
}
