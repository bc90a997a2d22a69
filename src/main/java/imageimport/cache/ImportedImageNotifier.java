package imageimport.cache;

import app.imageimport.ImageImportSource;

/**
 * Run on the main thread after cleanup. Listeners must not add or remove listeners inside
 * onImageDeleted, since the list is iterated directly.
 */
public final class ImportedImageNotifier implements Runnable {

    public final ImageImportManager manager;
    public final String imagePath;

    @Override
    public final void run() {
        for (ImageImportSource.ImportCallback listener : this.manager.listeners) {
            listener.onImageDeleted(imagePath);
        }
    }

    public ImportedImageNotifier(ImageImportManager importManager, String imagePath) {
        manager = importManager;
        this.imagePath = imagePath;
    }
}
