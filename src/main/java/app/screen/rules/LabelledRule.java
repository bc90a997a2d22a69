/*
 * Rule that carries a text label with its priority and filter.
 */
package app.screen.rules;

import app.filter.Filter;

public class LabelledRule extends BaseRule {

    public final String label;

    /**
     * label has no null check, so it may hold null.
     */
    public LabelledRule(int priority, String label, Filter filter) {
        super(priority, filter);
        this.label = label;
    }
}
