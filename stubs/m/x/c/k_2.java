// Stand-in: kotlin.jvm.internal.PropertyReference1Impl under the obfuscated name the first commit
// constructs (owner class, property name, JVM getter signature); it is also an m.a0.e (KProperty).
package m.x.c;

public class k_2 extends kotlin.jvm.internal.PropertyReference1Impl implements m.a0.e {
    public k_2(m.a0.b owner, String name, String signature) {
        super(owner.kotlinClass, name, signature);
    }
}
