/*
 * Reports whether the device has an active network, and gives the dispatcher access to the
 * tracker's config. isOnline counts a network that is still connecting as online, and no active
 * network as offline.
 */
package event.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker implements EventDispatcherImpl.NetworkStatus {
  public final EventTracker tracker;
  public final Context context;

  public NetworkChecker(EventTracker eventTracker, Context context) {
    this.tracker = eventTracker;
    this.context = context;
  }

  public boolean isOnline() {
    final ConnectivityManager cm =
        (ConnectivityManager)
            this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo netInfo = cm.getActiveNetworkInfo();
    return netInfo != null && netInfo.isConnectedOrConnecting();
  }
}
