package app.evbenia;

/**
 * Declares no methods, so the store's fields and load/save are reached only through
 * EvbeNiaStore.
 */
public interface EvbeNiaStoreContract {
}
