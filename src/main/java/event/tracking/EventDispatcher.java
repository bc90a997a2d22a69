/*
 * Marker interface for the dispatcher; callers cast it to EventDispatcherImpl to dispatch.
 */
package event.tracking;

public interface EventDispatcher {}
