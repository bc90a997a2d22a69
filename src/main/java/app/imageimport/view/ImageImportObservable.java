package app.imageimport.view;

import java.util.List;

/**
 * Host-side control of the import view: listeners, selection mode, and the images shown.
 */
public interface ImageImportObservable {

    void addListener(ImageImportListener importListener);

    void setListenerSelectionMode(ImageImportListener importListener, boolean isSelectionMode);

    void setImages(List<String> imagesPaths);

    void clearImages();

    void reset();
}
