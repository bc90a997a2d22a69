/*
 * Turns a tracking call into an EventData, then either stores it for later or queues it for a
 * batched send. dispatch reposts itself to the main handler when called from another thread, so
 * events are built and queued on the main thread. Each event gets an installation id, type, value,
 * timestamp, online flag and configs array, and then each interceptor adds its fields before the
 * required keys are checked. Offline events go to the capped, persisted repository. Online events
 * wait in pendingEvents until FlushTask runs 1500 ms after the latest online dispatch.
 */
package event.tracking;

import event.store.StoreType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcherImpl implements EventDispatcher {

  /**
   * Run in insertion order; addInterceptor skips an interceptor already in the list, as judged by
   * equals.
   */
  public final List<EventInterceptor> interceptors = new ArrayList<>();
  /**
   * Events built while online, waiting for FlushTask, which sends them and clears this list.
   */
  public final List<EventData> pendingEvents = new ArrayList<>();

  public final EventApi eventApi;
  public final EventRepository repository;
  public final MainThreadInfo mainThread;
  public final NetworkStatus networkStatus;
  /**
   * One instance is reused so that removeCallbacks can cancel the flush that is already scheduled.
   */
  public final Runnable flushTask;

  public EventDispatcherImpl(
      EventApi eventApi,
      EventRepository repository,
      MainThreadInfo mainThread,
      NetworkStatus networkStatus) {
    Intrinsics.checkNotNull(eventApi);
    Intrinsics.checkNotNull(repository);
    Intrinsics.checkNotNull(mainThread);
    Intrinsics.checkNotNull(networkStatus);
    this.eventApi = eventApi;
    this.repository = repository;
    this.mainThread = mainThread;
    this.networkStatus = networkStatus;
    this.flushTask = new FlushTask(this);
  }

  public void dispatch(final String eventType, final String value) {
    Intrinsics.checkNotNull(eventType);
    Intrinsics.checkNotNull(value);
    // From another thread, the call is reposted with the same arguments and returns at once, so
    // the timestamp is taken when the main thread runs it.
    if (Thread.currentThread() != mainThread.thread) {
      mainThread.handler.post(new Runnable() {
        @Override
        public void run() {
          dispatch(eventType, value);
        }
      });
    } else {
      // Build data.
      String customerUserId = ((NetworkChecker) networkStatus).tracker.config.customerUserId;
      final Long timestamp = System.currentTimeMillis();
      final Boolean online =
          ((NetworkChecker) networkStatus).isOnline();
      final Map<String, String> configs = new HashMap<>();
      final StoreType store = ((NetworkChecker) networkStatus).tracker.config.store;
      final String storeDistribution;
      // A null store type throws NullPointerException at this switch, so no event is built or
      // stored.
      switch (store) {
        case GOOGLE:
          storeDistribution = "google";
          break;
        case HUAWEI:
          storeDistribution = "huawei";
          break;
        default:
          throw new IllegalStateException("Unexpected value: " + store);
      }
      configs.put("store_distribution", storeDistribution);
      // "mobile_services" is always "google", whatever the store is.
      configs.put("mobile_services", "google");

      EventData.Builder builder = new EventData.Builder();
      builder.stringValues.put("installation_id", customerUserId);
      builder.stringValues.put("event_type", eventType);
      builder.stringValues.put("value", value);
      builder.longValues.put("local_ts_millis", timestamp);
      builder.booleanValues.put("online", online);

      // config
      final JSONArray configArray = new JSONArray();
      // HashMap iteration order decides the entry order, so the array may hold store_distribution
      // or mobile_services first. An entry whose JSON building fails is dropped without logging.
      for (String key : configs.keySet()) {
        try {
          final JSONObject configJson = new JSONObject();
          configJson.put("key", key);
          configJson.put("value", configs.get(key));
          configArray.put(configJson);
        } catch (JSONException e) {
          // do nothing.
        }
      }
      final String configString = configArray.toString();
      builder.stringValues.put("configs", configString);

      // Interceptors run before the EventData constructor, so required keys such as
      // "apps_flyer_id" and "vendor_id" must come from them; without those interceptors the
      // constructor throws.
      for (EventInterceptor interceptor : interceptors) {
        interceptor.intercept(builder);
      }
      EventData event =
          new EventData(builder.stringValues, builder.booleanValues, builder.longValues);
      // Connectivity is checked again here, so this choice can differ from the "online" value
      // already stored in the event.
      if (!((NetworkChecker) networkStatus).isOnline()) {
        // Offline
        EventRepositoryImpl eventRepositoryImpl = (EventRepositoryImpl) repository;
        // The stored list must be loaded before it is changed, or the save below would replace the
        // persisted events with only the new one.
        eventRepositoryImpl.load();

        // Drops the oldest event once the cap is reached. With maxEvents 300 and 300 events
        // stored, the first is removed and the new one appended, leaving 300.
        if (eventRepositoryImpl.events.size() >= eventRepositoryImpl.maxEvents) {
          eventRepositoryImpl.events.remove(0);
        }
        eventRepositoryImpl.events.add(event);
        // Rewrites the whole list to preferences on every offline event.
        eventRepositoryImpl.save();
      } else {
        // Online
        pendingEvents.add(event);
        // Removing and then reposting debounces the flush: each online event pushes the send 1500
        // ms later, so a burst of events goes out in one request after the last of them.
        mainThread.handler.removeCallbacks(flushTask);
        mainThread.handler.postDelayed(flushTask, 1500);
      }
    }
  }

  public void addInterceptor(EventInterceptor interceptor) {
    if (interceptors.contains(interceptor)) {
      return;
    }
    interceptors.add(interceptor);
  }

  /**
   * Marker type for the connectivity source; the code casts it to NetworkChecker.
   */
  public interface NetworkStatus {}
}
