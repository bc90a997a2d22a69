/*
 * A checked flag that can be read and written, behind which a selection widget can sit.
 */
package app.selectionoverlay;

public interface SelectionState {
  void setChecked(boolean checked);

  boolean isChecked();
}
