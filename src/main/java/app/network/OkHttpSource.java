/*
 * Runs the HttpSource calls over OkHttp. post and get build a request with the given headers, post
 * adding the JSON body, and hand it to execute, which returns the body text of a 2xx response or
 * null. downloadTo posts the same way but streams the response into a file and reports
 * completeness as JSON. The client comes from the ClientProvider, which must be a ClientFactory,
 * and availability from the NetworkHolder, which must be a ConnectivityHolder; any other
 * implementation fails the casts.
 */
package app.network;

import g.e.b.e.x.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpSource implements HttpSource {

    public final ClientProvider clientProvider;
    public final NetworkHolder networkHolder;

    /**
     * Media type used for every request body this class sends; the JSON body is sent as its
     * toString text.
     */
    public final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

    @Override
    public String downloadTo(String url, Map<String, String> headers, JSONObject body, File outputFile) {
        RequestBody requestBody = RequestBody.create(body.toString(), jsonMediaType);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.headers(Headers.of(headers));
        builder.post(requestBody);
        Request request = builder.build();

        // execute blocks the calling thread until the response arrives or fails.
        Call call = ((ClientFactory) clientProvider).getClient().newCall(request);
        try {
            Response response = call.execute();
            int code = response.code();
            // Only 200 and 201 are accepted here, while execute accepts any 2xx. Any other code
            // returns null without touching the file.
            if (code == 200 || code == 201) {
                InputStream source;
                // An existing file is replaced by an empty one before writing, so a transfer that
                // fails partway can leave the file empty or partly written.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                source = null;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        return null;
                    }
                    source = responseBody.byteStream();
                    // Copies in 4 KB chunks and counts the bytes so that the total can be checked
                    // against the announced Content-Length.
                    byte[] buffer = new byte[4096];
                    long total = 0L;
                    long contentLength = responseBody.contentLength();
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    while (true) {
                        int read = source.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        total += (long) read;
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The download counts as complete only when every announced byte arrived,
                    // or when no length was announced
                    boolean complete = contentLength == -1L || total == contentLength;
                    // Example: an announced length of 10,000 with 10,000 bytes read gives
                    // succeeded true; a stream that stops at 8,192 gives false; a length of -1
                    // gives true whatever was read.
                    JSONObject json = new JSONObject();
                    json.put("succeeded", complete);
                    String result = json.toString();
                    source.close();
                    return result;
                } catch (IOException | JSONException e) {
                    if (source != null) {
                        source.close();
                    }
                    return null;
                } catch (Throwable throwable) {
                    if (source != null) {
                        source.close();
                    }
                    throw throwable;
                }
            }
            return null;
        } catch (IOException ignored) {
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        return ConnectivityChecker.isOnline(((ConnectivityHolder) networkHolder).checker);
    }

    /**
     * Returns the body text only for a 2xx status with a body; network errors, other statuses and
     * a missing body all give null. Whichever way the method exits, the finally block passes the
     * response and the body to AppHelpers.closeQuietly.
     */
    public final String execute(Request request) {

        OkHttpClient client = ((ClientFactory) clientProvider).getClient();

        Response response = null;
        ResponseBody body = null;

        try {
            Call callServer = client.newCall(request);
            try {
                response = callServer.execute();

                boolean successful = response.isSuccessful();
                if (successful) {
                    body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory before it is returned.
                        return body.string();
                    }
                }
            } catch (IOException ignored) {
            }
            return null;

        } finally {
            AppHelpers.closeQuietly(response, body);
        }
    }

    public OkHttpSource(ClientProvider clientProvider, NetworkHolder concreteHolder) {
        Intrinsics.checkNotNull(clientProvider);
        Intrinsics.checkNotNull(concreteHolder);

        this.clientProvider = clientProvider;
        this.networkHolder = concreteHolder;
    }

    @Override
    public String post(String url, Map<String, String> headers, JSONObject body) {
        RequestBody requestBody = RequestBody.create(body.toString(), jsonMediaType);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.headers(Headers.of(headers));
        builder.post(requestBody);
        Request request = builder.build();

        return execute(request);
    }

    @Override
    public String get(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.headers(Headers.of(headers));
        Request request = builder.build();

        return execute(request);
    }

    public interface NetworkHolder {
    }

    public interface ClientProvider {
    }
}
