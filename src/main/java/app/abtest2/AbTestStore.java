package app.abtest2;

/**
 * Marker type for where A/B results are kept. The resolver casts it to SharedPrefsAbTestStore.
 */
public interface AbTestStore {}
