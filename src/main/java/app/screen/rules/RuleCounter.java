/*
 * Scores a filter tree by counting its matching leaf conditions, with the visitor deciding whether
 * each node matches. Both methods recurse through AND and OR nodes: AND adds up its children's
 * scores and OR keeps the highest. countAny counts property conditions that accept any value,
 * while countSpecific counts true constants and property conditions with a specific value.
 */
package app.screen.rules;

import app.filter.AndFilter;
import app.filter.ConstantFilter;
import app.filter.Filter;
import app.filter.FilterEvaluator;
import app.filter.FilterVisitor;
import app.filter.OrFilter;
import app.filter.PropertyFilter;

import kotlin.jvm.internal.Intrinsics;

public class RuleCounter implements Countable {

    /**
     * Must be a FilterEvaluator, because both methods cast it and otherwise throw
     * ClassCastException.
     */
    public final FilterVisitor visitor;

    public RuleCounter(FilterVisitor visitor) {
        Intrinsics.checkNotNull(visitor);
        this.visitor = visitor;
    }

    // Counts matching property conditions that accept any value; AND sums its children, OR takes the best child.
    public final int countAny(Filter filter) {
        // The match test runs before the type checks, so a node that does not match scores 0, even
        // if its type is one this method does not handle.
        if (!((FilterEvaluator) this.visitor).matches(filter)) {
            return 0;
        }
        int i = 0;
        if (filter instanceof ConstantFilter) {
            return 0;
        }
        if (filter instanceof PropertyFilter) {
            return (((PropertyFilter) filter).expected == PropertyFilter.Expectation.ANY ? 1 : 0) + 0;
        }
        // Example: AND(ANY property, OR(ANY property, AND(ANY, ANY))) with every node matching
        // gives 1 + max(1, 1 + 1) = 3.
        if (filter instanceof AndFilter) {
            for (Filter filter2 : ((AndFilter) filter).filters) {
                i += countAny(filter2);
            }
            return i;
        }
        // An empty OR, like an empty AND, scores 0.
        if (filter instanceof OrFilter) {
            for (Filter filter3 : ((OrFilter) filter).filters) {
                i = Math.max(i, countAny(filter3));
            }
            return i;
        }
        // Reached only by a matching node whose type is none of the four handled above.
        throw new IllegalStateException("Unsupported filter. Found: " + filter);
    }

    // Counts matching specific conditions (true constants, property values other than ANY); AND sums, OR takes the best child.
    public final int countSpecific(Filter filter) {
        if (!((FilterEvaluator) this.visitor).matches(filter)) {
            return 0;
        }
        int i = 0;
        // A false constant scores 0 even when it matches.
        if (filter instanceof ConstantFilter) {
            return (((ConstantFilter) filter).value ? 1 : 0) + 0;
        }
        if (filter instanceof PropertyFilter) {
            return (((PropertyFilter) filter).expected != PropertyFilter.Expectation.ANY ? 1 : 0) + 0;
        }
        if (filter instanceof AndFilter) {
            for (Filter filter2 : ((AndFilter) filter).filters) {
                i += countSpecific(filter2);
            }
            return i;
        }
        if (filter instanceof OrFilter) {
            for (Filter filter3 : ((OrFilter) filter).filters) {
                i = Math.max(i, countSpecific(filter3));
            }
            return i;
        }
        throw new IllegalStateException("Unsupported filter. Found: " + filter);
    }
}
