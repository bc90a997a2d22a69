// Stand-in: kotlin.SynchronizedLazyImpl under the obfuscated name the first commit constructs as
// `new m.k_2<>(initializer, null, 2)` (its default-argument constructor: bit 2 = lock left out,
// so the lazy locks on itself); the work is done by kotlin's lazy(lock, initializer).
package m;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class k_2<T> implements d<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public k_2(Function0<? extends T> initializer, Object lock, int defaultsMask) {
        this.lazy = LazyKt.lazy((defaultsMask & 2) != 0 ? null : lock, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
