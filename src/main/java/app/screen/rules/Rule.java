/*
 * Contract every rule meets: it exposes a filter and an integer priority.
 */
package app.screen.rules;

import app.filter.Filter;

public interface Rule {
    Filter getFilter();

    int getPriority();
}
