// Stand-in: kotlin.jvm.internal.Reflection under the obfuscated name the first commit calls
// (a = getOrCreateKotlinClass, b = property1).
package m.x.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class p_2 {
    private p_2() {}

    public static m.a0.b a(Class javaClass) {
        return new m.a0.b(Reflection.getOrCreateKotlinClass(javaClass));
    }

    public static KProperty1 b(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
