/*
 * Carries a ConnectivityChecker so that OkHttpSource.isAvailable can reach it through its
 * NetworkHolder type.
 */
package app.network;

public class ConnectivityHolder implements OkHttpSource.NetworkHolder {

    public final ConnectivityChecker checker;

    public ConnectivityHolder(ConnectivityChecker checker) {
        this.checker = checker;
    }
}
