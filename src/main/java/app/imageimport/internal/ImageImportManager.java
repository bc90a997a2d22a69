/*
 * Only pickImage starts the import flow: it asks the picker to pick, and the registered
 * ExternalPickListener does the rest.
 */
package app.imageimport.internal;

import app.bitmap.BitmapLoader;

import app.imageimport.ImageImportApi;

import imageimport.datetime.DateFormatter;
import imageimport.files.FolderFileLister;
import imageimport.picker.ExternalPicker;
import imageimport.scaling.BitmapScaler;
import imageimport.storage.FileOutputFolderProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Image import manager containing logic to interact between the picker API, the file API and
 * the scaling API.
 *
 * It contains logic to interact between every underlying API.
 *
 * It registers itself as a listener of the picker on creation.
 */
public final class ImageImportManager implements ImageImportApi {

    /**
     * Lets the pick listener move work off the calling thread and deliver results on the main
     * thread, without depending on Handler directly.
     */
    public interface ThreadDispatcher {

        void runOnMain(Runnable block);
        void runInBackground(Runnable block);
    }

    public final ExternalPicker externalPickManager;
    public final FileOutputFolderProvider fileOutputFolderManager;
    public final FolderFileLister fileChildrenManager;
    public final BitmapScaler imageCleanerManager;
    public final DateFormatter timeManager;
    public final BitmapLoader bitmapDecoder;
    public final ThreadDispatcher dispatcher;

    /**
     * Shared with ExternalPickListener, which loops over it on the main thread to notify
     * listeners.
     */
    public final List<ImportListener> listeners;
    public final ExternalPickListener externalPickListener;

    public ImageImportManager(ExternalPicker externalPickManager,
                       FileOutputFolderProvider fileOutputFolderManager,
                       FolderFileLister fileChildrenManager,
                       BitmapScaler imageCleanerManager,
                       DateFormatter timeManager,
                       BitmapLoader bitmapDecoder,
                       ThreadDispatcher dispatcher) {

        this.externalPickManager = externalPickManager;
        this.fileOutputFolderManager = fileOutputFolderManager;
        this.fileChildrenManager = fileChildrenManager;
        this.imageCleanerManager = imageCleanerManager;
        this.timeManager = timeManager;
        this.bitmapDecoder = bitmapDecoder;
        this.dispatcher = dispatcher;

        this.listeners = new ArrayList<>();
        // The listener receives this partly built manager. Every field it reads is assigned above,
        // and listeners exists before registration because a pick callback reads it.
        this.externalPickListener = new ExternalPickListener(this);

        this.externalPickManager.addPickerListener(this.externalPickListener);
    }

    @Override
    public void addListener(ImportListener listener) {
        // Duplicates are detected with equals, so a listener added twice still receives each
        // callback once.
        if (this.listeners.contains(listener)) return;

        this.listeners.add(listener);
    }

    @Override
    public void removeListener(ImportListener listener) {
        // Removes the matching entry; removing a listener that was never added does nothing.
        this.listeners.remove(listener);
    }

    @Override
    public List<String> getImages() {
        // Runs synchronously on the caller's thread and returns whatever the lister finds in the
        // folder where picked images are saved.
        String outputFolderPath = this.fileOutputFolderManager.getOutputFolderPath();
        return this.fileChildrenManager.listFiles(outputFolderPath);
    }

    @Override
    public void pickImage() {
        // Only starts the pick; the result arrives later through externalPickListener.
        this.externalPickManager.pickImage();
    }
}
