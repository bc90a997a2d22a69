/*
 * Resolves the local push and import A/B test and maps its stored variation to a LocalPushVariant.
 * initialize must run first: it keeps the callbacks object, casts it to AbTestResolver, and either
 * reports an already cached result or posts a JSON request for the test key asynchronously, with
 * VariationValidator as filter and a fallback variation. getVariant reads the same store cache
 * synchronously, so before initialize, or before any result is cached, it returns the default
 * variant.
 */
package wallpaper.localpush.abtest;

import androidx.annotation.NonNull;

import app.abtest2.AbTestCallbacks;
import app.abtest2.AbTestConfig;
import app.abtest2.AbTestNetworkCallback;
import app.abtest2.AbTestResolver;
import app.abtest2.AbTestResult;
import app.abtest2.SharedPrefsAbTestStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPushAbTest implements AbTestFeature {

    /**
     * Returned when the client is unset, when the value is null or not recognised, and, through
     * FALLBACK_VARIANT, when the value is control; both constants hold the same variant.
     */
    public static final LocalPushVariant DEFAULT_VARIANT = LocalPushVariant.LOCAL_PUSH_OFF_IMPORT_OFF;
    public static final LocalPushVariant FALLBACK_VARIANT = DEFAULT_VARIANT;
    /**
     * Set once by initialize; while it is null, getVariant skips the store.
     */
    public AbTestCallbacks client;

    @Override
    public void initialize(@NonNull AbTestCallbacks abTestResolver) {
        // This guard makes initialize idempotent: a second call, even with a different resolver,
        // is ignored and sends no request.
        if (this.client != null) {
            return;
        }
        this.client = abTestResolver;
        VariationValidator filter = VariationValidator.INSTANCE;
        ResolvedAbTestListener listener = ResolvedAbTestListener.INSTANCE;
        // Callers must pass an AbTestResolver whose store is a SharedPrefsAbTestStore; any other
        // implementation fails these casts with ClassCastException.
        AbTestResolver resolver = (AbTestResolver) abTestResolver;
        Intrinsics.checkNotNull("local_push_and_import_0001");
        Intrinsics.checkNotNull("local_push_off_import_off");
        SharedPrefsAbTestStore store = (SharedPrefsAbTestStore) resolver.store;
        Intrinsics.checkNotNull("local_push_and_import_0001");
        // Use the stored result if there is one, otherwise ask the server.
        AbTestResult resolvedAbTest = store.cache.get("local_push_and_import_0001");
        // A cached result is reported at once on the calling thread, and no network call is made.
        if (resolvedAbTest != null) {
            listener.onResult(resolvedAbTest);
        } else {
            String installationId = resolver.config.locale;
            String body;
            try {
                JSONObject object = new JSONObject();
                object.put("installation_id", installationId);
                object.put("abtest_key", "local_push_and_import_0001");
                body = object.toString();
            } catch (JSONException e) {
                // put throws JSONException only for a null name or a non-finite number, and
                // neither can occur with these string arguments; the checked exception is rethrown
                // unchecked.
                throw new IllegalStateException("Error when generate ab test body request");
            }
            // The body is encoded with the resolver's JSON media type and sent as a POST to the
            // resolver's url.
            RequestBody requestBody = RequestBody.create(body, AbTestResolver.JSON_MEDIA_TYPE);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(resolver.url);
            requestBuilder.post(requestBody);
            AbTestConfig config = resolver.config;
            // Headers are collected in a HashMap and then added one by one, so their order on the
            // request is not fixed.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-App-Key", config.countryCode);
            headers.put("X-App-Version", config.userId);
            headers.put("X-Device-Type", "android");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = requestBuilder.build();
            // Parsing the response, filtering it and any caching all happen inside
            // AbTestNetworkCallback, which gets the body, the fallback variation and the
            // validator.
            AbTestNetworkCallback callback = new AbTestNetworkCallback(resolver, "local_push_and_import_0001", "local_push_off_import_off", listener, body, filter);
            // enqueue returns at once, so initialize does not wait, and getVariant may still find
            // no cache entry right after it.
            resolver.httpClient.newCall(request).enqueue(callback);
        }
    }

    @Override
    @NotNull
    public LocalPushVariant getVariant() {
        LocalPushVariant variant = DEFAULT_VARIANT;
        String value;
        if (this.client != null) {
            AbTestResolver resolver = (AbTestResolver) client;
            Intrinsics.checkNotNull("local_push_and_import_0001");
            SharedPrefsAbTestStore store = (SharedPrefsAbTestStore) resolver.store;
            Intrinsics.checkNotNull("local_push_and_import_0001");
            AbTestResult resolvedAbTest = store.cache.get("local_push_and_import_0001");
            // A missing entry is replaced by a control result, which the switch below maps to
            // FALLBACK_VARIANT.
            if (resolvedAbTest == null) {
                resolvedAbTest = new AbTestResult("local_push_and_import_0001", "control", true);
            }
            value = resolvedAbTest.value;
            if (value != null) {
                // hashCode narrows the case and equals confirms it, so an unequal string with a
                // colliding hash keeps the default. Example: a stored local_push_on_import_off
                // gives LOCAL_PUSH_ON_IMPORT_OFF, while a value such as local_push_on leaves
                // LOCAL_PUSH_OFF_IMPORT_OFF.
                switch(value.hashCode()) {
                    case -915856490:
                        if (value.equals("local_push_off_import_off")) {
                            variant = LocalPushVariant.LOCAL_PUSH_OFF_IMPORT_OFF;
                        }
                        break;
                    case -372631670:
                        if (value.equals("local_push_on_import_on")) {
                            variant = LocalPushVariant.LOCAL_PUSH_ON_IMPORT_ON;
                        }
                        break;
                    case 1078834904:
                        if (value.equals("local_push_off_import_on")) {
                            variant = LocalPushVariant.LOCAL_PUSH_OFF_IMPORT_ON;
                        }
                        break;
                    case 1333319972:
                        if (value.equals("local_push_on_import_off")) {
                            variant = LocalPushVariant.LOCAL_PUSH_ON_IMPORT_OFF;
                        }
                        break;
                    case 951543133:
                        if (value.equals("control")) {
                            variant = FALLBACK_VARIANT;
                        }
                }
            }
        }
        return variant;
    }
}
