package app.locale;

/**
 * The contract for any class providing locale information.
 */
public interface LocaleSource {
}
