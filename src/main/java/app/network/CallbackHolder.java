/*
 * Carries a ConnectivityChecker so that AssetSource can reach it through its Callback type.
 */
package app.network;

public class CallbackHolder implements AssetSource.Callback {

    public final ConnectivityChecker checker;

    public CallbackHolder(ConnectivityChecker checker) {
        this.checker = checker;
    }
}
