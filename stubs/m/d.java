// Stand-in: kotlin.Lazy under the obfuscated name the first commit declares its delegates with.
package m;

public interface d<T> extends kotlin.Lazy<T> {
}
