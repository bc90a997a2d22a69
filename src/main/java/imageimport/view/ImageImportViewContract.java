package imageimport.view;

import java.util.List;

/**
 * Operations the presenter drives on the screen. showRemoveSelectedDialog (the remove-selected
 * confirmation) and showSelectionCount (the action mode's title and menu) are separate calls, and
 * the presenter reaches each from a different path.
 */
public interface ImageImportViewContract {
    void addImageItem(String path);
    void removeImageItem(String path);
    void setImportButtonVisible(boolean visible);
    void showImagePaths(List<String> paths);
    void finishSelectionMode();
    void openImage(String path);
    void onImagePickerLaunched();
    void showRemoveAllDialog();
    void showSelectionMode();
    void onSelectedImagesDeleted();
    void showRemoveSelectedDialog(int selectedItemCount);
    void showEmptyState();
    void hideEmptyState();
    void notifyFileChanged(String path);
    void showSelectionCount(int selectedItemCount);
    void notifyImagesChanged(List<String> imagePaths);
    void onAllImagesDeleted();
    void setLoading(boolean isLoading);
}
