/*
 * Background thread that fetches the advertising id from Google Play services and hands it to the
 * main thread as an "advertising_id" event. EventLogger starts it on its first track call.
 */
package event.tracking;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import event.logging.LoggerHolder;

import java.io.IOException;

public class AdvertisingIdThread extends Thread {

  public final EventLogger eventLogger;

  public AdvertisingIdThread(EventLogger logger) {
    eventLogger = logger;
  }

  @Override
  public void run() {
    try {
      // The lookup blocks, which is why it runs on this thread; only the resulting track call is
      // posted to the main looper.
      final String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(eventLogger.application).getId();
      eventLogger.handler.post(new AdvertisingIdPoster(eventLogger, advertisingId));
    } catch (IOException | GooglePlayServicesNotAvailableException
        | GooglePlayServicesRepairableException e) {
      // Lookup failures are only logged, and no advertising id event is sent.
      LoggerHolder.instance.error("EventLogger", "logAdvertisingId failed", e);
    }
  }
}
