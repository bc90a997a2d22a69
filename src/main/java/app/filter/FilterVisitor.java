package app.filter;

/**
 * The contract for those evaluating {@link Filter filters}.
 */
public interface FilterVisitor  {


}
