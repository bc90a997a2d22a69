/*
 * Routes each HttpSource call to one of two sources, choosing again on every call from the shared
 * StateHolder: while assetsPatchName is null the primary source is used, otherwise the fallback.
 * Because the check runs per call, setting or clearing the name switches sources from the next
 * call on, without rebuilding this object.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

import app.state.StateHolder;

public class SwitchingSource implements HttpSource {

    public final StateHolder config;
    public final HttpSource primary;
    public final HttpSource fallback;

    /**
     * Example: with assetsPatchName set to a file name this returns false and downloadTo goes to
     * the fallback. A fallback such as AssetSource depends on this, because its downloadTo throws
     * when the name is null.
     */
    public final boolean usesPrimary() {
        return config.state.assetsPatchName == null;
    }

    public SwitchingSource(StateHolder config, HttpSource primary, HttpSource fallback) {
        Intrinsics.checkNotNull(config);
        Intrinsics.checkNotNull(primary);
        Intrinsics.checkNotNull(fallback);

        this.config = config;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public String post(String url, Map<String, String> headers, JSONObject body) {
        return usesPrimary()
                ? primary.post(url, headers, body)
                : fallback.post(url, headers, body);
    }

    @Override
    public String downloadTo(String url, Map<String, String> headers, JSONObject body, File outputFile) {
        return usesPrimary()
                ? primary.downloadTo(url, headers, body, outputFile)
                : fallback.downloadTo(url, headers, body, outputFile);
    }

    @Override
    public String get(String url, Map<String, String> headers) {
        return usesPrimary()
                ? primary.get(url, headers)
                : fallback.get(url, headers);
    }

    @Override
    public boolean isAvailable() {
        return usesPrimary()
                ? primary.isAvailable()
                : fallback.isAvailable();
    }
}
