package app.ui.inflate;

import android.os.SystemClock;
import android.view.View;

/**
 * A {@link View.OnClickListener} that ignores clicks arriving within the interval after the
 * last accepted click and performs the desired action otherwise.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
  /**
   * The interval in millis that must pass before the click action is performed again.
   */
  public final long intervalMillis;

  /**
   * The uptime of the last accepted click.
   */
  public long lastClickTime;

  /**
   * Default interval is 400 ms.
   */
  public DebouncedClickListener() {
    this.intervalMillis = 400;
  }

  /**
   * If the interval has elapsed since the last accepted click,
   * it invokes {@code onDebouncedClick(View)}.
   *
   * @param v The view that was clicked.
   */
  @Override
  public final void onClick(View v) {
    final long currentTimeMillis = SystemClock.uptimeMillis();
    final long elapsedMillisSinceLastClick = currentTimeMillis - lastClickTime;
    // A click exactly intervalMillis later is also dropped. With the last click at 1000, a click
    // at 1400 is ignored and one at 1401 runs.
    if (elapsedMillisSinceLastClick <= intervalMillis) {
      return;
    }

    // The timestamp is updated only after the action returns, so a throwing action starts no new
    // interval.
    onDebouncedClick(v);
    lastClickTime = currentTimeMillis;
  }

  /**
   * Called for a click that passed the debounce check.
   *
   * @param v the view that was clicked.
   */
  public abstract void onDebouncedClick(View v);
}
