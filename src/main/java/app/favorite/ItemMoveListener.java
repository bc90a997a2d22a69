package app.favorite;

/**
 * Receives adapter positions from ReorderTouchCallback, which ignores the returned value.
 */
public interface ItemMoveListener {
    /**
     * Notifies to move the item from position <code>from</code> to position <code>to</code>.
     */
    boolean onItemMoved(int from, int to);
}
