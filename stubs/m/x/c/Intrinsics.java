// Stand-in: kotlin.jvm.internal.Intrinsics under the half-renamed name some first-commit files
// import (m.x.c.Intrinsics) while still calling the obfuscated members a, b, e, f, g;
// those are m.x.c.h's, which hands them on to kotlin-stdlib.
package m.x.c;

public final class Intrinsics extends h {
    private Intrinsics() {}
}
