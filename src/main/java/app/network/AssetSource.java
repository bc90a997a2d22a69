/*
 * Answers the HttpSource calls from bundled app assets instead of the network. post and get
 * compare the URL with one built by the ApiRequestFactory and return a fixed JSON string on a
 * match or null otherwise; downloadTo copies the asset named by the shared StateHolder's
 * assetsPatchName into the target file. Both get and downloadTo pause before answering.
 * Availability comes from the ConnectivityChecker reached through the Callback, which must be a
 * CallbackHolder or the cast in isAvailable fails.
 */
package app.network;

import android.content.res.AssetManager;

import g.e.b.e.x.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

import g.a.a.a.e.j.request.ApiRequest;
import g.a.a.a.e.j.request.ApiRequestFactory;
import app.state.StateHolder;

public class AssetSource implements HttpSource {

    public final StateHolder config;
    public final ApiRequestFactory abTestProvider;
    public final AssetManager assets;
    public final Callback callback;

    @Override
    public String post(String url, Map<String, String> headers, JSONObject body) {
        // The request is built on every call only to read its URL; the id passed in is the same
        // one echoed in the reply.
        ApiRequest solleVikRequest = abTestProvider.buildSolleVikRequest("FAKE_AB_TEST_ID");

        if (solleVikRequest.url.equals(url)) {
            return "{\"abtest_id\"=\"FAKE_AB_TEST_ID\",\"patch_id\"=\"FAKE_PATCH_ID\",\"abtest_variation\"=\"FAKE_AB_TEST_VARIATION\"}";
        } else {
            return null;
        }
    }

    @Override
    public String downloadTo(String url, Map<String, String> headers, JSONObject body, File outputFile) {
        try {
            // Delays the copy by one second; an interrupt only ends the pause early and is
            // otherwise ignored.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        String patchName = config.state.assetsPatchName;
        // Precondition: the asset name must be set. SwitchingSource routes calls to its fallback
        // only while this name is non-null.
        if (patchName == null) {
            throw new IllegalStateException("Should not use this manager, assetsPatchName is null");
        }
        InputStream stream = null;
        try {
            stream = assets.open(patchName);
            // The buffer is sized from available() and filled by a single read. An IOException
            // while opening, reading or writing gives null instead of the success JSON.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            new FileOutputStream(outputFile).write(buffer);
            return "{\"succeeded\":true}";
        } catch (IOException ignored) {
            return null;
        } finally {
            AppHelpers.closeQuietly(stream);
        }
    }

    @Override
    public String get(String url, Map<String, String> headers) {
        Intrinsics.checkNotNull(url);
        try {
            // Waits 800 ms, then answers only a request whose URL equals the A/B test request URL.
            Thread.sleep(800);
        } catch (InterruptedException e) {
        }

        ApiRequest abTestRequest = abTestProvider.buildAbTestRequest();

        if (abTestRequest.url.equals(url)) {
            return "{\"abtest_id\"=\"FAKE_AB_TEST_ID\"}";
        } else {
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        return ConnectivityChecker.isOnline(((CallbackHolder) callback).checker);
    }

    public AssetSource(StateHolder config, ApiRequestFactory provider, AssetManager manager, Callback holder) {
        Intrinsics.checkNotNull(config);
        Intrinsics.checkNotNull(provider);
        Intrinsics.checkNotNull(manager);
        Intrinsics.checkNotNull(holder);

        this.config = config;
        this.abTestProvider = provider;
        this.assets = manager;
        this.callback = holder;
    }

    public interface Callback {
    }
}
