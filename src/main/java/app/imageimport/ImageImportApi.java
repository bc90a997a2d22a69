package app.imageimport;

import java.util.List;

public interface ImageImportApi {

    /**
     * onImageImported arrives on the main looper. onPickFinished fires on a canceled pick or a failed write.
     */
    interface ImportListener {
        void onPickFinished();
        void onImageImported(String imagePath);
    }

    void addListener(ImportListener listener);
    void removeListener(ImportListener listener);

    List<String> getImages();
    void pickImage();
}
