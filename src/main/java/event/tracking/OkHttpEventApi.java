/*
 * Posts event batches as JSON over OkHttp to a project-specific endpoint. The URL is chosen once
 * in the constructor by filling the production or dev format resource with the project id. send
 * adds the fixed app headers and enqueues the call, so it returns at once. The callbacks only log
 * the outcome, and no retry is made.
 */
package event.tracking;

import event.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.approver.wallpaper.R;

public class OkHttpEventApi implements EventApi {

  public static final MediaType JSON_MEDIA_TYPE =
      MediaType.get("application/json; charset=utf-8");
  public final OkHttpClient client;
  public final EventConfig config;
  public final String url;

  public OkHttpEventApi(OkHttpClient client, EventConfig config) {
    Intrinsics.checkNotNull(client);
    Intrinsics.checkNotNull(config);
    this.client = client;
    this.config = config;
    // getString substitutes the project id into the format; production false selects
    // event_dev_url_format.
    this.url =
        config.production
            ? config.context.getString(R.string.event_url_format, config.projectId)
            : config.context.getString(R.string.event_dev_url_format, config.projectId);
  }

  public final void send(final String url, final String body) {
    // The media type's utf-8 charset makes OkHttp encode the body string as UTF-8.
    final RequestBody bodyRb = RequestBody.create(body, JSON_MEDIA_TYPE);
    final Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(url);
    requestBuilder.post(bodyRb);
    addHeadersAndTimes(requestBuilder, config);
    final Request request = requestBuilder.build();
    // OkHttp runs these callbacks on its own threads, not the main thread; they only log through
    // LoggerHolder.
    final Callback cb =
        new Callback() {

          @Override
          public void onResponse(Call call, Response response) {
            // A non-2xx response logs the status code, the URL and the full request body at info
            // level.
            if (!response.isSuccessful()) {
              final String msg =
                  "Events not sent. Code: "
                      + response.code()
                      + " Url: "
                      + url
                      + " Body: "
                      + body;
              LoggerHolder.instance.info("EventApiOkHttp", msg);
            } else {
              final String msg = "Events sent";
              LoggerHolder.instance.info("EventApiOkHttp", msg);
            }
          }

          @Override
          public void onFailure(Call call, IOException e) {
            // I/O failures, including timeouts, are logged with the exception message only.
            final String msg = "Events not sent, error : " + e.getMessage();
            LoggerHolder.instance.info("EventApiOkHttp", msg);
          }
        };
    Call call = client.newCall(request);
    call.enqueue(cb);
  }

  /**
   * Adds six headers in HashMap order; "X-Env" is "prod" or "dev", matching the URL chosen in the
   * constructor.
   */
  private static void addHeadersAndTimes(
      final Request.Builder builder, final EventConfig config) {
    final Map<String, String> headers = new HashMap<>();
    headers.put("X-App-Id", config.appId);
    headers.put("X-App-Key", config.appKey);
    headers.put("X-App-Version", config.versionName);
    headers.put("X-Device-Type", "android");
    headers.put("X-Sdk-Version", config.sdkVersion);
    headers.put("X-Env", config.production ? "prod" : "dev");
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      builder.addHeader(entry.getKey(), entry.getValue());
    }
  }
}
