package app.expression;

/**
 * The options used to build a {@link Handler2}.
 */
public class Options {
}
