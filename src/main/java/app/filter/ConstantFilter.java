package app.filter;

/**
 * A Filter which always evaluates to its constant boolean value.
 */
public class ConstantFilter extends Filter {

    /**
     * FilterEvaluator returns this value as it is, regardless of user state.
     */
    public final boolean value;

    public ConstantFilter(boolean value) {
        this.value = value;
    }
}
