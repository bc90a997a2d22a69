package app.filter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class for evaluating {@link Filter} instances against the current user state.
 * <p>
 * Property filters are resolved against the {@link UserState} given as state source.
 */
public class FilterEvaluator implements FilterVisitor {

    /**
     * A supplier of state.
     */ 
    public interface StateSource {
    }


    /**
     * Evaluates a filter's result given the current state.
     *
     * @return {@code true} if the {@code filter} results in {@code true} and, {@code false} otherwise.
     */
    public boolean matches(Filter filter) {
        // Or and And filters recurse into their children, so each nesting level adds stack depth.
        if (filter instanceof OrFilter) {

            // One match is enough for successful evaluation
            OrFilter orFilter = (OrFilter) filter;
            // Stops at the first match, so later children are not evaluated. An empty OrFilter
            // evaluates false.
            for (Filter nextFilter : orFilter.filters) {
                if (matches(nextFilter)) {
                    return true;
                }
            }

            // No evaluation succeeded
            return false;
        }

        if (filter instanceof AndFilter) {

            // All must match for a valid evaluation
            AndFilter andFilter = (AndFilter) filter;
            // Stops at the first failure. An empty AndFilter evaluates true.
            for (Filter nextFilter : andFilter.filters) {
                if (!matches(nextFilter)) {
                    return false;
                }
            }

            // All filters correctly matched
            return true;
        }

        if (filter instanceof PropertyFilter) {


            // An ANY expectation matches any state
            PropertyFilter propertyFilter = (PropertyFilter) filter;
            PropertyFilter.Expectation expected = propertyFilter.expected;
            if (expected == PropertyFilter.Expectation.ANY) {
                return true;
            }

            // Resolve the state of the property, unknown keys are false
            String key = propertyFilter.key;
            // Assumes the source is a UserState. Any other StateSource throws ClassCastException,
            // only once a non-ANY property filter is reached.
            UserState source = (UserState) stateSource;
            boolean state;
            // Keys are compared exactly with the resource strings, and the first equal key wins.
            if (source.stateKeys.registeredText.equals(key)) {
                state = source.userState.isRegistered();
            } else if (source.stateKeys.validatedText.equals(key)) {
                state = source.userState.isAccountValidated();
            } else if (source.stateKeys.premiumText.equals(key)) {
                state = source.userState.isPremium();
            } else {
                // A misspelled key resolves to false, so a filter expecting FALSE on it passes.
                state = false;
            }

            // Check if the current state matches the hint
            boolean matches = (state && expected == PropertyFilter.Expectation.TRUE) ||
                    (!state && expected == PropertyFilter.Expectation.FALSE);

            return matches;
        }

        if (filter instanceof ConstantFilter) {

            // Constant filters have no state
            final ConstantFilter constantFilter = (ConstantFilter) filter;
            return constantFilter.value;
        }


        // Unknown filter types are rejected
        throw new UnsupportedOperationException("Filter not supported. Found: " + filter);
    }

    /**
     * The source is stored as given. Its type matters only when a property filter is evaluated.
     */
    public FilterEvaluator(StateSource stateSource) {
        Intrinsics.checkNotNull(stateSource);
        this.stateSource = stateSource;
    }


    /**
     * The state source used for explicitly gathered user state.
     */
    public final StateSource stateSource;

}
