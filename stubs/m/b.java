// Stand-in: kotlin.KotlinNullPointerException under the obfuscated name the first commit throws
// (with a message) when a required value is null.
package m;

public class b extends kotlin.KotlinNullPointerException {
    public b(String message) {
        super(message);
    }
}
