/*
 * Sends every waiting event in one POST: the persisted offline events first, then the dispatcher's
 * pending online ones. It runs on the main handler after the dispatcher's delay. If the device is
 * offline when it runs, it does nothing and leaves the events where they are.
 */
package event.tracking;

import event.logging.LoggerHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FlushTask implements Runnable {

  public final EventDispatcherImpl dispatcher;

  public FlushTask(EventDispatcherImpl eventDispatcherImpl) {
    dispatcher = eventDispatcherImpl;
  }

  @Override
  public void run() {
    // Returning here leaves pendingEvents in place; they go out only when a later dispatch
    // schedules another flush.
    if (!((NetworkChecker) dispatcher.networkStatus).isOnline()) {
      return;
    }
    final List<EventData> events = new ArrayList<>();
    EventRepositoryImpl eventRepositoryImpl = (EventRepositoryImpl) dispatcher.repository;

    // Combine all persisted and online events.
    eventRepositoryImpl.load();
    final List<EventData> fromRepositoryEvents =
        new ArrayList<>(eventRepositoryImpl.events);
    eventRepositoryImpl = (EventRepositoryImpl) dispatcher.repository;
    eventRepositoryImpl.load();
    eventRepositoryImpl.events.clear();
    // The stored list is emptied before the send is made, and the send's result never restores it.
    eventRepositoryImpl.save();
    events.addAll(fromRepositoryEvents);
    events.addAll(dispatcher.pendingEvents);
    dispatcher.pendingEvents.clear();
    final OkHttpEventApi eventApi = (OkHttpEventApi) dispatcher.eventApi;
    try {
      // Wraps the array as {"events":[...]}; an empty array is still posted when nothing is
      // waiting.
      final String body = "{\"events\":" + EventData.toJson(events) + "}";
      eventApi.send(eventApi.url, body);
    } catch (JSONException e) {
      LoggerHolder.instance.error(
          "EventApiOkHttp", "Events to sent conversion to JSON failed", e);
    }
  }
}
