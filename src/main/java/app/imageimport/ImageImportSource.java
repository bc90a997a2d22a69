/*
 * Deletes imported images by path and reports each removed path to the registered callbacks
 * through onImageDeleted.
 */
package app.imageimport;

import java.util.List;

public interface ImageImportSource {

    interface ImportCallback {
        void onImageDeleted(String imagePath);
    }

    void deleteImages(List<String> importedImages);

    void addListener(ImportCallback listener);

    void removeListener(ImportCallback listener);
}
