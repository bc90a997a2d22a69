// Stand-in: kotlin.jvm.internal.DefaultConstructorMarker under the obfuscated name the first commit
// writes as the last parameter of default-argument constructors (always passed null).
package m.x.c;

public final class f_2 {
    private f_2() {}
}
