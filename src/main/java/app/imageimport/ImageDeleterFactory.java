/*
 * Builds the ImageImportSource used for deleting imported images. The cache-package
 * ImageImportManager gets the output folder provider, the folder lister and a dispatcher. That
 * dispatcher pairs a new background looper thread with a main-looper handler, so its work stays
 * off the import thread.
 */
package app.imageimport;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import imageimport.cache.AndroidThreadRunner;
import imageimport.cache.ImageImportManager;
import imageimport.files.FolderFileLister;
import imageimport.storage.FileOutputFolderProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageDeleterFactory extends Lambda<ImageImportSource> implements Function0<ImageImportSource> {

    public static final ImageDeleterFactory INSTANCE = new ImageDeleterFactory();

    public ImageDeleterFactory() {
        super(0);
    }

    @Override
    public ImageImportSource invoke() {
        FileOutputFolderProvider fileOutputFolderProvider = ImageImportComponent.Companion.getFileOutputFolderManager();
        FolderFileLister fileChildrenManager = ImageImportComponent.Companion.getFileChildrenManager();

        // Each call starts its own looper thread named ImageImportDeleterThread. start must come
        // before getLooper, which waits until the thread's looper exists.
        HandlerThread thread = new HandlerThread("ImageImportDeleterThread");
        thread.start();
        Looper backgroundLooper = thread.getLooper();
        Handler backgroundHandler = new Handler(backgroundLooper);
        Handler mainHandler = new Handler(Looper.getMainLooper());

        AndroidThreadRunner dispatcher =
            new AndroidThreadRunner(backgroundHandler, mainHandler);

        return new ImageImportManager(fileOutputFolderProvider, fileChildrenManager, dispatcher);
    }
}
