package app.update.detect;

/**
 * Detects the first launch of the application after an update.
 */
public interface UpdateDetector {

  /**
   * Returns `true` if the first time the user run the app since an upgrade.
   * Returns `false` after that.
   * If this is true, calling again this function will return false.
   **/
  public boolean isFirstLaunchSinceUpdate();

}
