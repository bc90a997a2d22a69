package app.network;

import java.util.concurrent.TimeUnit;

import n.a0;

public class ClientFactory implements OkHttpSource.ClientProvider {

    public final ConnectivityChecker checker;

    /**
     * Builds the client once and caches it on the checker, so factories sharing that checker reuse
     * it; the timeout is 15 seconds.
     */
    public a0 getClient() {
        if (checker.client == null) {
            a0.a builder = new a0.a();

            TimeUnit unit = TimeUnit.SECONDS;
            if (unit != null) {
                builder.y = n.k0.c.d("timeout", 15L, unit);
                checker.client = new a0(builder);
            } else {
                m.x.c.h.f("unit");
                throw null;
            }
        }
        return checker.client;
    }

    public ClientFactory(ConnectivityChecker checker) {
        this.checker = checker;
    }
}
