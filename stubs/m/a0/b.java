// Stand-in: kotlin.reflect.KClass under the obfuscated name the first commit gets from
// m.x.c.p_2.a(Class); it holds kotlin's KClass and compares equal when that does.
package m.a0;

import kotlin.reflect.KClass;

public final class b {
    public final KClass<?> kotlinClass;

    public b(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b && kotlinClass.equals(((b) other).kotlinClass);
    }

    @Override
    public int hashCode() {
        return kotlinClass.hashCode();
    }

    @Override
    public String toString() {
        return kotlinClass.toString();
    }
}
