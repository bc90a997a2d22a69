/*
 * Declares reading and writing of a single boolean checked state.
 */
package imageimport.view;

public interface Checkable {
    boolean isCheckedState();
    void setCheckedState(boolean isChecked);
}
