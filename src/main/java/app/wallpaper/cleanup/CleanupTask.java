/*
 * Contract for a cleanup step that is started by one runCleanup call.
 */
package app.wallpaper.cleanup;

public interface CleanupTask {
  void runCleanup();
}
