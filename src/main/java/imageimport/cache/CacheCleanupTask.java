/*
 * Background job for one imported image: it deletes the listed output-folder files whose paths
 * start with the image path, then the image itself, and then posts its completion runnable to the
 * main thread.
 */
package imageimport.cache;

import java.io.File;
import java.util.List;

import kotlin.text.StringsKt;

public final class CacheCleanupTask implements Runnable {

    public final ImageImportManager manager;
    public final String imagePath;
    public final Runnable completionRunnable;

    @Override
    public final void run() {
        String folderPath = manager.outputFolderProvider.getOutputFolderPath();
        List<String> fileChildren = manager.fileChildrenLister.listFiles(folderPath);
        // delete the output files that match the imported image path
        for (String fileChild : fileChildren) {
            // Case-sensitive prefix test on whole paths: with imagePath "/f/a", both "/f/a.jpg"
            // and "/f/ab" match, but "/f/A.jpg" does not.
            if (StringsKt.startsWith(fileChild, imagePath, false)) {
                new File(fileChild).delete();
            }
        }
        // delete the imported image file itself
        new File(imagePath).delete();

        // This step is reached even when a delete fails, because the boolean results of delete are
        // not checked.
        manager.threadRunner.runOnMainThread(completionRunnable);
    }

    public CacheCleanupTask(
            ImageImportManager importManager,
            String imagePath,
            Runnable completionRunnable) {
        this.manager = importManager;
        this.imagePath = imagePath;
        this.completionRunnable = completionRunnable;
    }
}
