/*
 * Rule that adds nothing to the priority and filter BaseRule holds.
 */
package app.screen.rules;

import app.filter.Filter;

public class FallbackRule extends BaseRule {
    public FallbackRule(int priority, Filter filter) {
        super(priority, filter);
    }
}
