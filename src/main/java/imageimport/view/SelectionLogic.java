package imageimport.view;

/**
 * Shared selection state. Items register a callback while attached and read isSelectionMode
 * again when notified.
 */
public interface SelectionLogic {
    boolean isSelectionMode();
    void onImageLongClicked(String imagePath);
    void onImageClicked(String imagePath);
    void setImageSelected(boolean isSelected, String imagePath);
    void addSelectionCallback(SelectionCallback callback);
    void removeSelectionCallback(SelectionCallback callback);

    public interface SelectionCallback {
        void onSelectionChanged();
    }
}
