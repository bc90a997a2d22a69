/*
 * Builds one OkHttpClient with a 15-second connect timeout on first use and caches it on the
 * shared ConnectivityChecker, so later calls reuse that client.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ClientFactory implements OkHttpSource.ClientProvider {

    public final ConnectivityChecker checker;

    public OkHttpClient getClient() {
        if (checker.client == null) {
            checker.client = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).build();
        }
        return checker.client;
    }

    public ClientFactory(ConnectivityChecker checker) {
        this.checker = checker;
    }
}
