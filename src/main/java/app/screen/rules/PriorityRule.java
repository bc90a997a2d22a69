/*
 * Rule that adds nothing to the priority and filter BaseRule holds.
 */
package app.screen.rules;

import app.filter.Filter;

public class PriorityRule extends BaseRule {
    public PriorityRule(int priority, Filter filter) {
        super(priority, filter);
    }
}
