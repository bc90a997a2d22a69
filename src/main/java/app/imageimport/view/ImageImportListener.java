package app.imageimport.view;

import java.util.List;

/**
 * Listen to import event
 */
public interface ImageImportListener {
    void onSelectedImagesDeleted();

    void onImagesChanged(List<String> imagesPaths);

    void onImageOpened(String imagePath);

    /**
     * When user enter selection mode
     * @param value Is the selection mode activated
     */
    void onSelectionModeChanged(boolean value);

    void onImagePickerLaunched();

    void onAllImagesDeleted();

    /**
     * Receives true when the empty state becomes visible and false when it is hidden.
     */
    void onEmptyStateChanged(boolean isEmptyStateVisible);

    /**
     * Receives the path exactly as given to notifyFileChanged.
     */
    void onFileChanged(String imagePath);
}
