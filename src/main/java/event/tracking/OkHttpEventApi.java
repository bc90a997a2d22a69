package event.tracking;

import event.logging.LoggerHolder;

import g.e.b.e.x.w;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import n.a0;
import n.c0;
import n.e0;
import n.f0;
import n.f_2;
import n.g_2;
import n.y;

/**
 * Posts event batches as JSON. Outcomes are only logged, and this class does not retry.
 */
public class OkHttpEventApi implements EventApi {

  public static final y JSON_MEDIA_TYPE =
      y.b("application/json; charset=utf-8");
  public final a0 client;
  public final EventConfig config;
  public final String url;

  public OkHttpEventApi(a0 client, EventConfig config) {
    w.q(client);
    w.q(config);
    this.client = client;
    this.config = config;
    // Turning devMode off selects the production host. Both hosts embed projectId.
    this.url =
        config.production
            ? String.format("https://event-dot-%s.appspot.com/ev", config.projectId)
            : String.format("https://dev-dot-event-dot-%s.appspot.com/ev", config.projectId);
  }

  /**
   * Uses the url argument, not the field. FlushTask passes the field in.
   */
  public final void send(final String url, final String body) {
    final e0 bodyRb = e0.c(JSON_MEDIA_TYPE, body);
    final c0.a requestBuilder = new c0.a();
    requestBuilder.h(url);
    requestBuilder.f(bodyRb);
    addHeadersAndTimes(requestBuilder, config);
    final c0 request = requestBuilder.b();
    // The two callback methods only log: the first logs "Events sent" or the response code with
    // the full body, the second logs the IOException message.
    final g_2 cb =
        new g_2() {

          @Override
          public void a(f_2 call, f0 response) {
            if (!response.e()) {
              final String msg =
                  "Events not sent. Code: "
                      + response.h_3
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
          public void b(f_2 call, IOException e) {
            final String msg = "Events not sent, error : " + e.getMessage();
            LoggerHolder.instance.info("EventApiOkHttp", msg);
          }
        };
    n.k0.f.e call = (n.k0.f.e) client.b(request);
    call.f(cb);
  }

  private static void addHeadersAndTimes(
      final c0.a builder, final EventConfig config) {
    // Sends app id, key and version on every request. X-Env matches the URL choice: "prod" or
    // "dev".
    final Map<String, String> headers = new HashMap<>();
    headers.put("X-App-Id", config.appId);
    headers.put("X-App-Key", config.appKey);
    headers.put("X-App-Version", config.versionName);
    headers.put("X-Device-Type", "android");
    headers.put("X-Sdk-Version", config.sdkVersion);
    headers.put("X-Env", config.production ? "prod" : "dev");
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      builder.a(entry.getKey(), entry.getValue());
    }
  }
}
