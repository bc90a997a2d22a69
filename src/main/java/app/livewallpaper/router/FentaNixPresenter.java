package app.livewallpaper.router;

import android.view.MotionEvent;

/**
 * Drives an FentaNixScreen from the auto changer. attach must come before anything that shows a
 * wallpaper.
 */
public interface FentaNixPresenter {
  /**
   * Starts listening for auto changer changes and shows the current wallpaper on the given {@code screen}.
   */
  void attach(FentaNixScreen screen);

  /**
   * Stops listening for auto changer changes.
   */
  void detach();

  /**
   * Moves to the next downloaded wallpaper when the touch is released and the auto changer allows it.
   *
   * @return if the event has been consumed.
   */
  boolean onTouch(MotionEvent motionEvent);

  /**
   * Tells this auto changer whether it runs in a wallpaper preview, where it neither starts nor
   * stops the changer.
   */
  void setPreview(boolean isPreview);
}
