/*
 * Writes one fixed string pair into every event builder, replacing any earlier value for that key.
 * EventTracker uses it for the AppsFlyer UID and the vendor id.
 */
package event.tracking;

import kotlin.jvm.internal.Intrinsics;

/** [key, value] will be added for each outgoing event. */
public class StaticParamInterceptor implements EventInterceptor {

  public final String key;
  public final String value;

  /**
   * Both arguments are checked for null here, so a null pair fails when the interceptor is built
   * rather than when an event is built.
   */
  public StaticParamInterceptor(String key, String value) {
    Intrinsics.checkNotNull(key);
    Intrinsics.checkNotNull(value);
    this.key = key;
    this.value = value;
  }

  @Override
  public void intercept(EventData.Builder builder) {
    builder.stringValues.put(key, value);
  }
}
