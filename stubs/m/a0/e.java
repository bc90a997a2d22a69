// Stand-in: kotlin.reflect.KProperty under the obfuscated name the first commit keeps its
// delegated-property arrays in (their elements are m.x.c.k_2 property references).
package m.a0;

public interface e<R> extends kotlin.reflect.KProperty<R> {
}
