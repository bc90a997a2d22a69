/*
 * App stores a build can ship through; dispatch maps each one to a "store_distribution" string.
 */
package event.store;

public enum StoreType {
  GOOGLE,
  HUAWEI
}
