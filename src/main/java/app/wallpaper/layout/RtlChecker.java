package app.wallpaper.layout;

/**
 * Answers whether layout runs right to left, so callers depend on this instead of a Context.
 */
public interface RtlChecker {

	/**
	 * @return True if the layout direction is right-to-left.
	 */
	public boolean isRtl();
}
