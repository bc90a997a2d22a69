/*
 * Declares the per-item presenter's attach and detach hooks, its path and selection inputs, and
 * its click handling.
 */
package imageimport.view;

public interface ImageImportItemPresenterContract {
    void onAttach();
    void onDetach();
    void setImagePath(String imagePath);
    void setSelectionLogic(SelectionLogic selectionLogic);
    void setSelected(boolean isSelected);
    void onClick();
    void onLongClick();
}
