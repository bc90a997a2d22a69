/*
 * Marker interface for event storage; callers cast it to EventRepositoryImpl.
 */
package event.tracking;

public interface EventRepository {}
