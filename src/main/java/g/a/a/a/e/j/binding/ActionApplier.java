/*
 * Declares a single callback, apply, that acts on a given Rule.
 */
package g.a.a.a.e.j.binding;

import app.screen.rules.Rule;

public interface ActionApplier {
    void apply(Rule action);
}
