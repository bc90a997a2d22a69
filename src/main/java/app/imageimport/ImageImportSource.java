package app.imageimport;

import java.util.List;

/**
 * Returned by ImageDeleterFactory, so callbacks registered here attach to the deleter.
 */
public interface ImageImportSource {

    interface ImportCallback {
        void onImageSaved(String imagePath);
    }

    void notifyImported(List<String> importedImages);

    void addListener(ImportCallback listener);

    void removeListener(ImportCallback listener);
}
