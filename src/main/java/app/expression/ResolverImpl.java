package app.expression;

import app.onboarding2.InAppProduct;

/**
 * The implementation for a resolver, backed by the lookup of a {@link Container}.
 */
public class ResolverImpl implements Resolver {

    /**
     * The owning container; every lookup goes through its theme field.
     */
    public final Container owner;

    public ResolverImpl(Container owner) {
        this.owner = owner;
    }

    @Override
    public InAppProduct findProduct(CharSequence identifier) {
        // Theme is read on each call rather than captured, so it may be used once construction has
        // finished.
        return owner.theme.find(identifier);
    }
}
