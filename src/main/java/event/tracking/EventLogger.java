/*
 * Public entry point for tracking: forwards an event type and value to the dispatcher. trackJson
 * and sendActivityReport wrap their data as an "activity_report" event whose value is a JSON
 * string. The first track call also starts a thread that fetches the advertising id.
 */
package event.tracking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import event.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

  public final Application application;
  /**
   * Main-looper handler that AdvertisingIdThread posts its result to.
   */
  public final Handler handler;
  public final EventDispatcher dispatcher;
  /**
   * Set on the first track call, so the advertising id thread is started once; the later
   * "advertising_id" track sees it already true.
   */
  public boolean started;

  /**
   * Create the {@code EventLogger}.
   */
  public EventLogger(Application application, EventDispatcher eventDispatcher) {
    Intrinsics.checkNotNull(application);
    Intrinsics.checkNotNull(eventDispatcher);
    this.application = application;
    this.dispatcher = eventDispatcher;
    this.handler = new Handler(Looper.getMainLooper());
    this.started = false;
  }

  public void trackJson(String eventType, JSONObject value) {
    sendActivityReport(eventType, value.toString());
  }

  public void sendActivityReport(String action, String data) {
    try {
      final JSONObject eventJson = new JSONObject();
      eventJson.put("activity_report_kind", action);
      eventJson.put("activity_report_content", data);
      // For example, action "screen" with data "{}" gives the value
      // {"activity_report_kind":"screen","activity_report_content":"{}"}.
      track("activity_report", eventJson.toString());
    } catch (JSONException e) {
      LoggerHolder.instance.error(
          "EventLogger", "Error while sending activity report", e);
    }
  }

  public void track(String eventType, String value) {
    ((EventDispatcherImpl) this.dispatcher).dispatch(eventType, value);
    // Checked after dispatching, so the first event is handed to the dispatcher before the thread
    // starts.
    if (!started) {
      started = true;
      new AdvertisingIdThread(this).start();
    }
  }
}
