package app.dispatch;

/**
 * The contract for objects that deliver screen events.
 */
public interface EventSink {
}
