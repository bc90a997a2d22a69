/*
 * Runnable that tracks the advertising id as an "advertising_id" event; AdvertisingIdThread posts
 * it to the main handler so tracking happens on that thread.
 */
package event.tracking;

public class AdvertisingIdPoster implements Runnable {
  public final EventLogger eventLogger;
  public final String advertisingId;

  public AdvertisingIdPoster(EventLogger eventLogger, String advertisingId) {
    this.eventLogger = eventLogger;
    this.advertisingId = advertisingId;
  }

  @Override
  public void run() {
    eventLogger.track("advertising_id", advertisingId);
  }
}
