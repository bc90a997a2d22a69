package event.logging;

/**
 * The SDK logger under the name the app's writers implement (app.di.CrashlyticsLogger): one of
 * them is set as LoggerHolder.instance.
 */
public interface LogWriter extends Logger {}
