/*
 * Receives one item's move between two positions and returns whether it was moved.
 */
package imageimport.view;

public interface ItemMoveListener {
    boolean onItemMoved(int fromPosition, int toPosition);
}
