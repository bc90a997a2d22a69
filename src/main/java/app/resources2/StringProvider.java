/*
 * Looks up text for an integer resource id.
 */
package app.resources2;

public interface StringProvider  {
   String getString(int resId);
}
