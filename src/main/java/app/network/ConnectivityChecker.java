/*
 * Reports whether the device has an active network that is connected or connecting, using the
 * system ConnectivityManager taken from the context. It also holds the OkHttpClient that
 * ClientFactory caches.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public class ConnectivityChecker {

    public final Context context;
    public final ConnectivityManager connectivityManager;
    public OkHttpClient client;

    public static boolean isOnline(ConnectivityChecker manager) {
        boolean z = true;
        // With no ConnectivityManager the device is treated as online, so in that case the check
        // never reports offline.
        if (manager.connectivityManager == null) {
            return true;
        }
        NetworkInfo activeNetworkInfo = manager.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            z = false;
        }
        return z;
    }

    public ConnectivityChecker(Context context) {
        Intrinsics.checkNotNull(context);

        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
