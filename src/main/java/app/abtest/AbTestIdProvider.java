/*
 * Fetches an A/B test group id over HTTP. getAbTestId asks the request factory for a URL and query
 * parameters, sends a GET through the HTTP source, and reads the abtest_id string from the JSON
 * reply. Every failure yields null: an unavailable source, a null body, unparsable JSON or a
 * missing key.
 */
package app.abtest;

import app.network.HttpSource;
import g.a.a.a.e.j.request.ApiRequest;
import g.a.a.a.e.j.request.ApiRequestFactory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entity which is responsible for getting "A/B testing group" id.
 */
public class AbTestIdProvider implements AbTestProvider {

    public final HttpSource httpSource;
    public final ApiRequestFactory abTestRepository;

    public AbTestIdProvider(HttpSource httpSource, ApiRequestFactory abTestRepository) {
        Intrinsics.checkNotNull(httpSource);
        Intrinsics.checkNotNull(abTestRepository);
        this.httpSource = httpSource;
        this.abTestRepository = abTestRepository;
    }

    public String getAbTestId() {
        if (!httpSource.isAvailable()) {
            return null;
        }
        final ApiRequest request = abTestRepository.buildAbTestRequest();
        final String url = request.url;
        final Map<String, String> params = request.queryParams;
        final String body = httpSource.get(url, params);

        if (body == null) {
            return null;
        } else {
            try {
                final JSONObject json = new JSONObject(body);
                // For example, a body of {"abtest_id":"B"} returns "B". A body of {} makes
                // getString throw JSONException, so the method returns null.
                return json.getString(KEY);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private static final String KEY = "abtest_id";
}
