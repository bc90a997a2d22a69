package imageimport.view;

import java.util.List;

/**
 * Operations the presenter drives on the screen. showSelectedCount and showSelectionCount are
 * separate calls, and the presenter reaches each from a different path.
 */
public interface ImageImportViewContract {
    void addImageItem(String path);
    void removeImageItem(String path);
    void setRefreshEnabled(boolean isEnabled);
    void showImagePaths(List<String> paths);
    void showAddImageMenu();
    void openImage(String path);
    void onImagePickerLaunched();
    void startSelectionMode();
    void showSelectionMode();
    void clearSelection();
    void showSelectedCount(int selectedItemCount);
    void showEmptyState();
    void hideEmptyState();
    void scrollToImage(String path);
    void showSelectionCount(int selectedItemCount);
    void updateSelectedPaths(List<String> selectedPaths);
    void onAllImagesDeleted();
    void setLoading(boolean isLoading);
}
