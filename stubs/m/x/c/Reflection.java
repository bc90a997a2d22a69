// Stand-in: kotlin.jvm.internal.Reflection under the half-renamed name some first-commit files
// import (m.x.c.Reflection) while still calling the obfuscated members
// (a = getOrCreateKotlinClass, b = property1); the results are kotlin's own, as those files hand
// them to kotlin.jvm.internal.PropertyReference1Impl.
package m.x.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class Reflection {
    private Reflection() {}

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KProperty1 b(PropertyReference1 property) {
        return kotlin.jvm.internal.Reflection.property1(property);
    }
}
