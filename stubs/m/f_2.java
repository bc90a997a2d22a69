// Stand-in: kotlin.NoWhenBranchMatchedException under the obfuscated name the first commit throws
// from exhaustive switches.
package m;

public class f_2 extends kotlin.NoWhenBranchMatchedException {
    public f_2() {
        super();
    }
}
