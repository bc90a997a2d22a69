/*
 * Rule that adds nothing to the priority and filter BaseRule holds.
 */
package app.screen.rules;

import app.filter.Filter;

public class StaticRule extends BaseRule {
    public StaticRule(int priority, Filter filter) {
        super(priority, filter);
    }
}
