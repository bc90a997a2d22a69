// Stand-in: kotlin.jvm.functions.Function0 under the obfuscated name the first commit implements;
// callers implement invoke(), and the value flows into kotlin code as a Function0.
package m.x.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
