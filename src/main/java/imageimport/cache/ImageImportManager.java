/*
 * Pairs each path with a CacheCleanupTask, run through the ThreadRunner, and an
 * ImportedImageNotifier that the task posts to the main thread once its files are gone; the
 * notifier then calls onImageDeleted on each registered listener.
 */
package imageimport.cache;

import app.imageimport.ImageImportSource;
import imageimport.files.FolderFileLister;
import imageimport.storage.FileOutputFolderProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * For each imported image path, deletes the matching files of the output folder and the image
 * itself in the background, then has the thread runner notify the listeners.
 */
public final class ImageImportManager implements ImageImportSource {

    public final FileOutputFolderProvider outputFolderProvider;
    public final FolderFileLister fileChildrenLister;
    public final ThreadRunner threadRunner;

    public ImageImportManager(FileOutputFolderProvider fileOutputFolderManager,
                       FolderFileLister fileChildrenManager, ThreadRunner threadRunner) {
        this.outputFolderProvider = fileOutputFolderManager;
        this.fileChildrenLister = fileChildrenManager;
        this.threadRunner = threadRunner;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void deleteImages(List<String> imageFilePaths) {
        // One background task per path, and none for an empty list; paths are not deduplicated, so
        // a repeated path is cleaned and reported twice.
        for (String imageFilePath : imageFilePaths) {
            threadRunner.runInBackground(new CacheCleanupTask(
                    this, imageFilePath, new ImportedImageNotifier(this, imageFilePath)));
        }
    }

    /**
     * Read by ImportedImageNotifier on the main thread; addListener keeps each listener in it at
     * most once.
     */
    public final ArrayList<ImageImportSource.ImportCallback> listeners;
    @Override
    public void addListener(ImageImportSource.ImportCallback listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(ImageImportSource.ImportCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Decides where work runs: runInBackground receives the cleanup job and runOnMainThread its
     * completion notifier.
     */
    public interface ThreadRunner {
        void runInBackground(Runnable runnable);
        void runOnMainThread(Runnable runnable);
    }

}
