package app.expression;

import g.a.a.a.e.j.binding.SolleVikPresenter;

/**
 * The contract for those who can look up products from an identifier.
 */
public interface Resolver extends SolleVikPresenter.ProductLookup {
}
