package app.expression;

/**
 * Marker contract implemented by {@link Container}.
 */
public interface Marker {

}
