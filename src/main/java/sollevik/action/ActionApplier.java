/*
 * Contract for applying a screen Rule as an action.
 */
package sollevik.action;

import app.screen.rules.Rule;

public interface ActionApplier {
    void apply(Rule action);
}
