/*
 * Adds the current A/B test assignments to every outgoing event. intercept reads the cached
 * results from the resolver's SharedPrefsAbTestStore and turns each into an {"abtest_key",
 * "variation"} object. It stores the serialized array as the "abtests" string value of the
 * builder. If JSON building fails, the error is logged and the builder gets no "abtests" key.
 */
package event.abtest;

import app.abtest2.AbTestCallbacks;
import app.abtest2.AbTestResolver;
import app.abtest2.AbTestResult;
import app.abtest2.SharedPrefsAbTestStore;
import event.logging.LoggerHolder;
import event.tracking.EventData;
import event.tracking.EventInterceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestInterceptor implements EventInterceptor {

  public final AbTestCallbacks callbacks;

  public AbTestInterceptor(AbTestCallbacks callbacks) {
    Intrinsics.checkNotNull(callbacks);
    this.callbacks = callbacks;
  }

  @Override
  public void intercept(EventData.Builder builder) {
    try {
      final JSONArray abTestArray = new JSONArray();
      // The casts require the callbacks to be an AbTestResolver whose store is a
      // SharedPrefsAbTestStore; any other type throws ClassCastException, which the JSONException
      // handler does not catch.
      final SharedPrefsAbTestStore store =
          (SharedPrefsAbTestStore) ((AbTestResolver) callbacks).store;
      // Iterates over a list built from the cache values; an empty cache still writes "abtests"
      // with the value "[]".
      for (AbTestResult abTestData : new ArrayList<>(store.cache.values())) {
        final JSONObject abTestJson = new JSONObject();
        // Missing keys and variations are sent as empty strings.
        abTestJson.put("abtest_key", abTestData.key == null ? "" : abTestData.key);
        abTestJson.put("variation", abTestData.value == null ? "" : abTestData.value);
        abTestArray.put(abTestJson);
      }
      final String abTestString = abTestArray.toString();
      builder.stringValues.put("abtests", abTestString);
    } catch (JSONException e) {
      LoggerHolder.instance.error(
          "EventInterceptor", "error while intercepting event builder.", e);
    }
  }
}
