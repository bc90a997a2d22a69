/*
 * Declares no methods; AbTestIdProvider implements it as a plain marker type.
 */
package app.abtest;

public interface AbTestProvider {
}
