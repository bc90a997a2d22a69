/*
 * Represents one tracking event as three typed maps (strings, booleans and longs) and converts
 * lists of events to and from a JSON array. The constructor copies the maps and rejects an event
 * that lacks any required key. EventDispatcherImpl fills a Builder, runs the interceptors and then
 * constructs the event. EventRepositoryImpl and FlushTask serialize lists through toJson, and
 * fromJson rebuilds stored lists, which goes through the same key check.
 */
package event.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventData {

  /**
   * Each key must appear in at least one of the three maps; the map it is in is not checked. For
   * example, "online" stored as a long would pass.
   */
  public static final Set<String> requiredKeys;

  static {
    requiredKeys = new HashSet<>();
    requiredKeys.add("installation_id");
    requiredKeys.add("event_type");
    requiredKeys.add("value");
    requiredKeys.add("local_ts_millis");
    requiredKeys.add("online");
    requiredKeys.add("vendor_id");
    requiredKeys.add("apps_flyer_id");
  }

  public EventData(
      Map<String, String> stringValues,
      Map<String, Boolean> booleanValues,
      Map<String, Long> longValues) {
    // The maps are copied, so later changes to a Builder's maps do not reach this event.
    this.stringValues = new HashMap<>(stringValues);
    this.booleanValues = new HashMap<>(booleanValues);
    this.longValues = new HashMap<>(longValues);
    // Check for required keys.
    for (String requiredKey : requiredKeys) {
      boolean contains =
          this.stringValues.containsKey(requiredKey)
              || this.booleanValues.containsKey(requiredKey)
              || this.longValues.containsKey(requiredKey);
      // fromJson also constructs events, so a stored entry that lacks a key makes fromJson throw
      // this IllegalStateException rather than a JSONException.
      if (!contains) {
        throw new IllegalStateException("Required key missing: " + requiredKey);
      }
    }
  }

  /**
   * The three maps may share a key; toJson writes strings, then booleans, then longs, so a later
   * map's value replaces an earlier one in the output.
   */
  public final Map<String, String> stringValues;
  public final Map<String, Boolean> booleanValues;
  public final Map<String, Long> longValues;

  /**
   * Mutable collector filled by the dispatcher and then by each interceptor before its maps are
   * copied into an EventData.
   */
  public static class Builder {

    public final Map<String, String> stringValues = new HashMap<>();
    public final Map<String, Boolean> booleanValues = new HashMap<>();
    public final Map<String, Long> longValues = new HashMap<>();
  }

  /**
   * Parses a JSON array of flat objects, sorting each value into a map by its runtime type; any
   * other value type, such as a double, nested object, array or JSON null, is dropped.
   */
  public static List<EventData> fromJson(final String json) throws JSONException {
    final JSONArray jsonArray = new JSONArray(json);
    final int size = jsonArray.length();
    final List<EventData> result = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      final JSONObject jsonObject = jsonArray.getJSONObject(i);
      final Map<String, Object> payloadMap = new HashMap<>();
      final Iterator<String> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
        final String key = iterator.next();
        final Object value = jsonObject.get(key);
        payloadMap.put(key, value);
      }
      final Map<String, String> stringValues = new HashMap<>();
      final Map<String, Boolean> booleanValues = new HashMap<>();
      final Map<String, Long> longValues = new HashMap<>();
      for (String key : payloadMap.keySet()) {
        final Object value = payloadMap.get(key);
        if (value instanceof String) {
          stringValues.put(key, (String) value);
        } else if (value instanceof Boolean) {
          booleanValues.put(key, (Boolean) value);
        } else if (value instanceof Long) {
          longValues.put(key, (Long) value);
        } else if (value instanceof Integer) {
          // org.json returns whole numbers that fit in an int as Integer, so they are widened
          // here. For example, a stored 1500 comes back as Integer and is kept as 1500L.
          longValues.put(key, (long) (int) value);
        }
      }
      result.add(new EventData(stringValues, booleanValues, longValues));
    }
    return result;
  }

  /**
   * Builds the array text by hand from one JSONObject per event; an empty list gives "[]".
   */
  public static String toJson(final List<EventData> eventList) throws JSONException {
    final StringBuilder resultBuilder = new StringBuilder();
    resultBuilder.append('[');
    final int size = eventList.size();
    for (int i = 0; i < size; i++) {
      final EventData event = eventList.get(i);
      final JSONObject json = new JSONObject();
      for (String key : event.stringValues.keySet()) {
        json.put(key, event.stringValues.get(key));
      }
      for (String key : event.booleanValues.keySet()) {
        json.put(key, event.booleanValues.get(key));
      }
      for (String key : event.longValues.keySet()) {
        json.put(key, event.longValues.get(key));
      }
      resultBuilder.append(json.toString());
      // A comma goes only between elements, so three events give "[a,b,c]".
      if (i < size - 1) {
        resultBuilder.append(',');
      }
    }
    resultBuilder.append(']');
    return resultBuilder.toString();
  }
}
