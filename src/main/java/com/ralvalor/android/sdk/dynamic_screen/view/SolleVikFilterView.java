/*
 * Lets a view hand out a Filter, as the AND and boolean views do.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import app.filter.Filter;

@SuppressWarnings("WeakerAccess")
public interface SolleVikFilterView {
    @SuppressWarnings("unused")
    Filter getFilter();
}
