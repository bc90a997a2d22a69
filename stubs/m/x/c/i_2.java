// Stand-in: kotlin.jvm.internal.Lambda under the obfuscated name the first commit extends.
// Callers write `extends i_2 implements m.x.b.a<T>` (i_2 raw), so it does not extend the
// generic kotlin Lambda (a raw Lambda beside Function0<T> is a Java error); it keeps Lambda's
// arity, and its subclasses reach kotlin code as Function0 through m.x.b.a.
package m.x.c;

import java.io.Serializable;

public abstract class i_2 implements Serializable {
    private final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
