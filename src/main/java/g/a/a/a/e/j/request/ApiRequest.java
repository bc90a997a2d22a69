/*
 * Describes an HTTP request: a URL with any url parameters already joined in, plus header, query
 * and integer parameter maps. create builds the URL string and passes it to the constructor. The
 * constructor copies each map, so later changes to the caller's maps do not reach the request, and
 * the two getters return fresh copies.
 */
package g.a.a.a.e.j.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
    /** Full URL, with the url parameters already appended. */
    public final String url;

    public final Map<String, String> headers;

    public final Map<String, String> queryParams;

    public final Map<String, Integer> integerParams;

    public static ApiRequest create(String url, Map<String, String> urlParams,
                                    Map<String, String> headers, Map<String, String> queryParams,
                                    Map<String, Integer> integerParams) {
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(urlParams);
        Intrinsics.checkNotNull(headers);
        Intrinsics.checkNotNull(queryParams);
        Intrinsics.checkNotNull(integerParams);
        // Parameters are joined as key=value, with ? before the first and & between the rest, and
        // nothing is encoded. For example, url /x with {a=1, b=2} gives /x?a=1&b=2, in the map's
        // key iteration order. An empty map leaves url unchanged, and a null value is written as
        // the text null.
        StringBuilder builder = new StringBuilder(url);
        ArrayList<String> keys = new ArrayList<>(urlParams.keySet());
        for (int pos = 0; pos < keys.size(); pos++) {
            if (pos == 0) {
                builder.append("?");
            }
            String key = keys.get(pos);
            String value = urlParams.get(key);
            builder.append(key).append("=").append(value);
            if (pos < keys.size() - 1) {
                builder.append("&");
            }
        }
        String newUrl = builder.toString();
        return new ApiRequest(newUrl, headers, queryParams, integerParams);
    }

    public ApiRequest(String url, Map<String, String> headers,
                      Map<String, String> queryParams, Map<String, Integer> integerParams) {
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(headers);
        Intrinsics.checkNotNull(queryParams);
        Intrinsics.checkNotNull(integerParams);
        this.url = url;
        this.headers = new HashMap<>(headers);
        this.queryParams = new HashMap<>(queryParams);
        this.integerParams = new HashMap<>(integerParams);
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>(headers);
    }

    /**
     * Returns a fresh copy, like getHeaders.
     */
    public Map<String, String> getQueryParams() {
        return new HashMap<>(queryParams);
    }
}
