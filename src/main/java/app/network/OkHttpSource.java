package app.network;

import g.e.b.e.x.w;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import n.a0;
import n.c0;
import n.e0;
import n.f0;
import n.h0;
import n.v;
import n.y;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * clientProvider must be a ClientFactory and networkHolder a ConnectivityHolder, because the
 * methods cast to them.
 */
public class OkHttpSource implements HttpSource {

    public final ClientProvider clientProvider;
    public final NetworkHolder networkHolder;

    public final y jsonMediaType = y.b("application/json; charset=utf-8");

    @Override
    public String downloadTo(String url, Map<String, String> headers, JSONObject body, File outputFile) {
        // body must not be null; it is sent with a UTF-8 JSON content type.
        e0 requestBody = e0.c(jsonMediaType, body.toString());
        c0.a builder = new c0.a();
        builder.h(url);
        builder.d(v.h(headers));
        builder.f(requestBody);
        c0 request = builder.b();

        n.k0.f.e call = (n.k0.f.e) ((ClientFactory) clientProvider).getClient().b(request);
        try {
            f0 response = call.g();
            int code = response.h_3;
            // Only 200 and 201 write the file; any other status returns null and leaves the file
            // untouched.
            if (code == 200 || code == 201) {
                InputStream source;
                // The file is replaced before the body is read, so a null body leaves an empty
                // file.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                source = null;
                try {
                    h0 responseBody = response.k;
                    if (responseBody == null) {
                        return null;
                    }
                    source = responseBody.l().T();
                    byte[] buffer = new byte[4096];
                    long total = 0L;
                    long contentLength = responseBody.a();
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
                    // The download counts as complete only when every announced byte arrived
                    boolean complete = total == contentLength;
                    // The result is {"succeeded":true} or false; an I/O or JSON failure while
                    // copying returns null instead.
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
     * Returns the body text only for a successful response that has a body; otherwise, or on
     * IOException, null.
     */
    public final String execute(c0 request) {

        a0 client = ((ClientFactory) clientProvider).getClient();

        f0 response = null;
        h0 body = null;

        try {
            n.k0.f.e callServer = (n.k0.f.e) client.b(request);
            try {
                response = callServer.g();

                boolean successful = response.e();
                if (successful) {
                    body = response.k;
                    if (body != null) {
                        return body.m();
                    }
                }
            } catch (IOException ignored) {
            }
            return null;

        } finally {
            // Runs for response and body on every exit, including the early return.
            w.t(response, body);
        }
    }

    public OkHttpSource(ClientProvider clientProvider, NetworkHolder concreteHolder) {
        w.o(clientProvider);
        w.o(concreteHolder);

        this.clientProvider = clientProvider;
        this.networkHolder = concreteHolder;
    }

    @Override
    public String post(String url, Map<String, String> headers, JSONObject body) {
        // A null body throws here; post always sends a JSON body.
        e0 requestBody = e0.c(jsonMediaType, body.toString());
        c0.a builder = new c0.a();
        builder.h(url);
        builder.d(v.h(headers));
        builder.f(requestBody);
        c0 request = builder.b();

        return execute(request);
    }

    @Override
    public String get(String url, Map<String, String> headers) {
        // Sends no body, only the URL and headers.
        c0.a builder = new c0.a();
        builder.h(url);
        builder.d(v.h(headers));
        c0 request = builder.b();

        return execute(request);
    }

    public interface NetworkHolder {
    }

    public interface ClientProvider {
    }
}
