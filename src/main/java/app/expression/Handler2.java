package app.expression;

/**
 * A {@link Container.Callback} built from {@link Options}.
 */
public class Handler2 implements Container.Callback {

    /**
     * Instances hold no fields, so every handler behaves alike whatever options are passed.
     */
    public Handler2(Options options) {

    }
}
