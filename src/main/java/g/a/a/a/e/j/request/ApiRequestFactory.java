/*
 * Builds ApiRequest objects for two server calls, one to the ab test endpoint and one for a
 * dynamic screen by ab test id. Both start from a base URL read from a string resource chosen by
 * the dev flag and formatted with the app's display name. Both get a fresh header map from
 * buildHeaders. The screen request also gathers device and locale details as query parameters,
 * caching two resource strings on their holder objects the first time they are read. Neither
 * request passes url parameters, so create adds nothing to the URL and the query values travel
 * only in the query map.
 */
package g.a.a.a.e.j.request;

import android.os.Build;

import com.vendor.android.sdk.sollevik.R;
import app.ui.item.NamedItem;
import app.ui.label.LabelHolder;
import app.context.ContextHolder;
import app.state.StateHolder;
import tag.Tag;
import app.locale.LocaleProvider;
import app.locale.LocaleSource;
import app.region.RegionHolder;
import app.ui.placeholder.Placeholder;
import app.ui.title.TitledItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public class ApiRequestFactory {
    public final NamedItem appInfo;
    public final LabelHolder sdkConfig;
    public final TitledItem versionInfo;
    public final StateHolder environmentConfig;
    public final LocaleSource languageProvider;
    public final ContextHolder densityResolver;
    public final RegionHolder smallestWidthResolver;
    public final Tag installationInfo;
    public final Placeholder sdkInfo;

    /**
     * Builds a new map on every call, so no two requests share headers; device type and device
     * family are both the fixed value android.
     */
    public final Map<String,String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        LabelHolder sdkConfig = this.sdkConfig;
        // The app key is read through sdkConfig's nested style and state objects; when it is null,
        // sdkConfig's label is sent instead.
        String appKey = sdkConfig.style.state.appKey;
        // a configured app key takes precedence over the default one
        headers.put("X-App-Key", appKey == null ? sdkConfig.label : appKey);
        headers.put("X-App-Version", versionInfo.getDisplayTitle());
        headers.put("X-Device-Type", "android");
        headers.put("X-Device-Family", "android");
        // Appending an empty string keeps the header a String even if MODEL is null, in which case
        // the text null is sent.
        headers.put("X-Device-Name", Build.MODEL + "");
        headers.put("X-Sdk-Version", "2.01.18");
        return headers;
    }

    /** Builds api request for the ab test endpoint. */
    public ApiRequest buildAbTestRequest() {
        String appName = appInfo.getDisplayName();
        boolean isDev = environmentConfig.state.dev;
        // The server's base URL is a setting, one for dev and one otherwise; the path stays the same.
        StringBuilder url = new StringBuilder(densityResolver.context.getString(isDev ? R.string.dynamic_screen_dev_url_format : R.string.dynamic_screen_url_format, appName));
        // Only this path differs between the two builders; the base is formatted from the app's
        // display name using the resource context held by densityResolver.
        url.append("/abtest");
        Map<String, String> urlParams = new HashMap<>();
        Map<String, String> queryParams = new HashMap<>();
        Map<String, String> headers = buildHeaders();
        Map<String, Integer> integerParams = new HashMap<>();
        // All three extra maps are empty here, so the URL passes through unchanged and the request
        // carries only headers.
        return ApiRequest.create(url.toString(), urlParams, headers, queryParams, integerParams);
    }

    /** Builds api request for dynamic screen for particular {@code abTestId}. */
    public ApiRequest buildSolleVikRequest(String abTestId) {
        String appName = appInfo.getDisplayName();
        boolean isDev = environmentConfig.state.dev;
        StringBuilder url = new StringBuilder(densityResolver.context.getString(isDev ? R.string.dynamic_screen_dev_url_format : R.string.dynamic_screen_url_format, appName));
        url.append("/dynamic-screen");
        Map<String, String> urlParams = new HashMap<>();
        Map<String, String> headers = buildHeaders();
        Map<String, String> queryParams = new HashMap<>();
        // These values go into queryParams rather than urlParams, so they stay as a map beside the
        // URL and are not joined into it.
        queryParams.put("installation_id", installationInfo.value);
        // density and smallest width are read from resources once, then cached
        ContextHolder densityResolver = this.densityResolver;
        // The cache is stored on the holder object itself, so it is shared with anything else
        // holding the same resolver and lasts across requests.
        if (densityResolver.cachedValue == null) {
            densityResolver.cachedValue = densityResolver.context.getString(R.string.dynamic_screen_density);
        }
        queryParams.put("density", densityResolver.cachedValue);
        RegionHolder smallestWidthResolver = this.smallestWidthResolver;
        if (smallestWidthResolver.cachedValue == null) {
            smallestWidthResolver.cachedValue =
                    smallestWidthResolver.context.getString(R.string.dynamic_screen_smallest_width);
        }
        queryParams.put("smallest_width", smallestWidthResolver.cachedValue);
        // languageProvider must be a LocaleProvider at runtime, or this cast throws
        // ClassCastException.
        queryParams.put("device_language", ((LocaleProvider) languageProvider).getLocaleTag());
        // abTestId is stored as given; a null id becomes a null map value, since HashMap accepts
        // null values.
        queryParams.put("abtest_id", abTestId);
        Map<String, Integer> integerParams = new HashMap<>();
        return ApiRequest.create(url.toString(), urlParams, headers, queryParams, integerParams);
    }

    public ApiRequestFactory(NamedItem appInfo, LabelHolder sdkConfig, TitledItem versionInfo,
                             StateHolder environmentConfig, LocaleSource languageProvider,
                             ContextHolder densityResolver, RegionHolder smallestWidthResolver,
                             Tag installationInfo, Placeholder sdkInfo) {
        // All nine dependencies are required, and a null argument fails construction before any
        // field is set.
        Intrinsics.checkNotNull(appInfo);
        Intrinsics.checkNotNull(sdkConfig);
        Intrinsics.checkNotNull(versionInfo);
        Intrinsics.checkNotNull(environmentConfig);
        Intrinsics.checkNotNull(languageProvider);
        Intrinsics.checkNotNull(densityResolver);
        Intrinsics.checkNotNull(smallestWidthResolver);
        Intrinsics.checkNotNull(installationInfo);
        Intrinsics.checkNotNull(sdkInfo);
        this.appInfo = appInfo;
        this.sdkConfig = sdkConfig;
        this.versionInfo = versionInfo;
        this.environmentConfig = environmentConfig;
        this.languageProvider = languageProvider;
        this.densityResolver = densityResolver;
        this.smallestWidthResolver = smallestWidthResolver;
        this.installationInfo = installationInfo;
        this.sdkInfo = sdkInfo;
    }
}
