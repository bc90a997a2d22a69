package app.abtest2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Handles one ab-test request; every outcome ends in a saveAndNotify, with the default value
 * when the server's value cannot be used.
 */
public class AbTestNetworkCallback implements Callback {
    public final AbTestResolver resolver;
    public final String key;
    public final String defaultValue;
    public final AbTestCallbacks.AbTestResultCallback callback;
    public final String requestBody;
    public final AbTestCallbacks.AbTestFilter filter;

    public AbTestNetworkCallback(AbTestResolver resolver, String key, String defaultValue, AbTestCallbacks.AbTestResultCallback callback, String requestBody, AbTestCallbacks.AbTestFilter filter) {
        this.resolver = resolver;
        this.key = key;
        this.defaultValue = defaultValue;
        this.callback = callback;
        this.requestBody = requestBody;
        this.filter = filter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any non-success HTTP status stores the default value, marked as default, so the caller
        // still gets a result.
        if (!response.isSuccessful()) {
            Log.d("AbTestResolverNetwork", "AB-test call failed. Code: " + response.code() + " Url: " + resolver.url + " Body: " + requestBody);
            resolver.saveAndNotify(this.key, this.defaultValue, true, this.callback);

        } else {
            try {
                final String body = response.body().string();
                final String value = new JSONObject(body).getString("key");
                // Fall back to the default value when the filter rejects the server's value
                if (filter != null && !filter.accepts(value)) {
                    resolver.saveAndNotify(key, defaultValue, true, this.callback);
                } else {
                    resolver.saveAndNotify(key, value, false, this.callback);
                }
            } catch (Exception e) {
                // Any failure reading the body, finding "key", running the filter or saving ends
                // here; the default value is stored, marked as default, and the caller is notified.
                Log.d("AbTestResolverNetwork", "Failed to parse server response: " + e.getMessage() + " Url: " + resolver.url + " Body: " + requestBody);
                resolver.saveAndNotify(this.key, this.defaultValue, true, this.callback);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("AbTestResolverNetwork", "AB-test call failed, error : " + e.getMessage());
        resolver.saveAndNotify(this.key, this.defaultValue, true, this.callback);
    }
}
