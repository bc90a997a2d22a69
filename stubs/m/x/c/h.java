// Stand-in: kotlin.jvm.internal.Intrinsics under the obfuscated name the first commit calls
// (a = areEqual, b = checkNotNullExpressionValue, e = throwNpe, f = throwParameterIsNullException,
// g = throwUninitializedPropertyAccessException).
package m.x.c;

import kotlin.jvm.internal.Intrinsics;

public class h {
    protected h() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e() {
        Intrinsics.throwNpe();
    }

    // Called once the parameter is known to be null; kotlin's throwParameterIsNullException is
    // private, so the public check is handed the null to throw the same exception.
    public static void f(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
