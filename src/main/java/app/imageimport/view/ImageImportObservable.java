/*
 * Contract for adding and removing import listeners, supplying image paths, and entering or
 * leaving selection mode.
 */
package app.imageimport.view;

import java.util.List;

public interface ImageImportObservable {

    void removeListener(ImageImportListener importListener);

    void addListener(ImageImportListener importListener, boolean reloadRequested);

    void setImages(List<String> imagesPaths);

    void enterSelectionMode();

    void finishSelectionMode();
}
