/*
 * Keeps unsent events in memory and mirrors them to SharedPreferences as one JSON string under
 * "events". load reads the stored list once, on first use, and save rewrites the whole list.
 * Callers must call load before changing events so that stored entries are kept.
 */
package event.tracking;

import android.content.SharedPreferences;

import event.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class EventRepositoryImpl implements EventRepository {

  public final SharedPreferences prefs;
  public final List<EventData> events;
  /**
   * The dispatcher enforces this cap, not this class; EventTracker passes 300.
   */
  public final int maxEvents;
  /**
   * Set to true even after a parse failure, so later load calls return at once and do not retry.
   */
  public boolean loaded = false;

  public EventRepositoryImpl(SharedPreferences prefs, int maxEvents) {
    Intrinsics.checkNotNull(prefs);
    this.prefs = prefs;
    this.maxEvents = maxEvents;
    this.events = new ArrayList<>();
  }

  public final void load() {
    if (loaded) {
      return;
    }
    String eventListJson = prefs.getString("events", null);
    if (eventListJson != null) {
      try {
        List<EventData> result = EventData.fromJson(eventListJson);
        events.addAll(result);
      } catch (JSONException e) {
        LoggerHolder.instance.error(
            "EventRepositoryImpl", "Events load from repository failed", e);
      }
    }
    loaded = true;
  }

  public final void save() {
    try {
      String eventListJson = EventData.toJson(events);
      // apply updates the in-memory preferences at once and writes to disk asynchronously.
      prefs.edit().putString("events", eventListJson).apply();
    } catch (JSONException e) {
      LoggerHolder.instance.error("EventRepositoryImpl", "Events save to repository failed", e);
    }
  }
}
