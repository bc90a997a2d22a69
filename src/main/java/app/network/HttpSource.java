/*
 * Common contract for the network and asset sources: each call returns a response string, and the
 * implementations here return null on failure.
 */
package app.network;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface HttpSource {

    String post(String url, Map<String, String> headers, JSONObject body);

    String downloadTo(String url, Map<String, String> headers, JSONObject body, File outputFile);

    String get(String url, Map<String, String> headers);

    boolean isAvailable();
}
