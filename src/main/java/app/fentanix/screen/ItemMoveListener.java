/*
 * Callback for a drag that moves an item between two adapter positions.
 */
package app.fentanix.screen;

public interface ItemMoveListener {
   boolean onItemMove(int fromPosition, int toPosition);
}
