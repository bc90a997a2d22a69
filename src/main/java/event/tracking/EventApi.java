/*
 * Marker interface for the event-sending backend; the flush code casts it to OkHttpEventApi.
 */
package event.tracking;

public interface EventApi {}
