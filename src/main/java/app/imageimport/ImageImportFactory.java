/*
 * Builds the main ImageImportApi implementation. It first resolves the picker, output folder
 * provider, file lister, bitmap scaler and date formatter from the component, and the bitmap
 * decoder from the bitmap graph. It then starts a dedicated background looper thread and pairs it
 * with a main-looper handler in a HandlerThreadDispatcher. Finally it passes everything to the
 * internal ImageImportManager, which registers itself with the picker on creation.
 */
package app.imageimport;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.bitmap.BitmapGraph;
import app.bitmap.BitmapLoader;

import app.imageimport.internal.HandlerThreadDispatcher;
import app.imageimport.internal.ImageImportManager;

import imageimport.datetime.DateFormatter;
import imageimport.files.FolderFileLister;
import imageimport.picker.ExternalPicker;
import imageimport.scaling.BitmapScaler;
import imageimport.storage.FileOutputFolderProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageImportFactory extends Lambda<ImageImportApi> implements Function0<ImageImportApi> {

    public static final ImageImportFactory INSTANCE = new ImageImportFactory();

    public ImageImportFactory() {
        super(0);
    }

    @Override
    public ImageImportApi invoke() {
        // Resolving these slots runs their factories on first use, so a single call here can build
        // most of the component's modules.
        ExternalPicker externalPickManager = ImageImportComponent.Companion.getExternalPickManager();
        FileOutputFolderProvider fileOutputFolderManager = ImageImportComponent.Companion.getFileOutputFolderManager();
        FolderFileLister fileChildrenManager = ImageImportComponent.Companion.getFileChildrenManager();
        BitmapScaler imageCleanerManager = (BitmapScaler) ImageImportComponent.instance.imageCleanerManager.getValue();
        DateFormatter timeManager = (DateFormatter) ImageImportComponent.instance.timeManager.getValue();
        BitmapLoader bitmapDecoder = BitmapGraph.graphAccess.getBitmapDecoder();

        // Each invocation starts a new looper thread, and the Lazy slot limits this to once per
        // component. Every background step of an import runs on this thread, in posting order.
        HandlerThread thread = new HandlerThread("ImageImportThread");
        thread.start();
        Looper looper = thread.getLooper();
        Handler backgroundHandler = new Handler(looper);
        Handler mainHandler = new Handler(Looper.getMainLooper());

        HandlerThreadDispatcher dispatcher =
            new HandlerThreadDispatcher(backgroundHandler, mainHandler);

        return new ImageImportManager(
                externalPickManager,
                fileOutputFolderManager,
                fileChildrenManager,
                imageCleanerManager,
                timeManager, bitmapDecoder,
                dispatcher);
    }
}
