package app.filter;

/**
 * This is the root type of filters.
 */
public abstract class Filter {
}
