// Stand-in: kotlin.LazyThreadSafetyMode under the obfuscated name the first commit passes
// (e.NONE); the constants carry the same names, so kotlin.LazyThreadSafetyMode.valueOf(mode.name())
// gives the kotlin value.
package m;

public enum e {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
