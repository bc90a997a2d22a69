package event.tracking;

import event.logging.LoggerHolder;

import java.io.IOException;

public class AdvertisingIdThread extends Thread {

  public final EventLogger eventLogger;

  public AdvertisingIdThread(EventLogger logger) {
    eventLogger = logger;
  }

  /**
   * Runs off the main thread. The result is posted through the logger's main-thread handler, so
   * track runs there.
   */
  @Override
  public void run() {
    try {
      final String advertisingId = g.e.b.d.a.o.a.b(eventLogger.application).a;
      eventLogger.handler.post(new AdvertisingIdPoster(eventLogger, advertisingId));
    } catch (IOException | g.e.b.d.c.g_2 e) {
      LoggerHolder.instance.error("EventLogger", "logAdvertisingId failed", e);
    }
  }
}
