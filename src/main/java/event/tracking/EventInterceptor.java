/*
 * Hook that adds or changes fields on an event builder before the event is built and its required
 * keys are checked.
 */
package event.tracking;

public interface EventInterceptor {

  void intercept(EventData.Builder builder);
}
