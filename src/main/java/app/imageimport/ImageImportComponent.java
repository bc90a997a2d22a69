/*
 * Holds one Lazy slot per image-import module, together with the Android context and name that
 * several factories read. Requesting a slot's value runs its factory once. That factory may pull
 * other slots in turn; for example, the import manager pulls the picker, folder provider, lister,
 * scaler and formatter, and the scaler pulls the dimension manager. The Companion getters expose
 * the main modules of the static instance.
 */
package app.imageimport;

import android.content.Context;

import imageimport.files.FolderFileLister;
import imageimport.picker.ExternalPicker;
import imageimport.storage.FileOutputFolderProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Component initializing and containing the instances of every element used for image import.
 */
public final class ImageImportComponent {

    public final Context context;
    public final String name;

    /**
     * The factories read ImageImportComponent.instance, not this object. The static instance must
     * therefore point to this component before any getValue, or the factories work against a
     * different or null component.
     */
    public final Lazy imageImportManager = LazyKt.lazy(ImageImportFactory.INSTANCE);
    public final Lazy externalPickManager = LazyKt.lazy(ExternalPickFactory.INSTANCE);
    public final Lazy fileChildrenManager = LazyKt.lazy(FileChildrenFactory.INSTANCE);
    public final Lazy fileOutputFolderManager = LazyKt.lazy(FileOutputFolderFactory.INSTANCE);
    public final Lazy imageCleanerManager = LazyKt.lazy(ImageCleanerFactory.INSTANCE);
    public final Lazy imageDeleter = LazyKt.lazy(ImageDeleterFactory.INSTANCE);
    public final Lazy imageDimensionManager = LazyKt.lazy(ImageDimensionFactory.INSTANCE);
    public final Lazy timeManager = LazyKt.lazy(TimeManagerFactory.INSTANCE);

    /**
     * Holds the current component. The Companion getters dereference it, so calling them while it
     * is null throws NullPointerException.
     */
    public static ImageImportComponent instance;

    /**
     * Companion object giving access to the modules of the current {@link #instance}.
     */
    public static final Companion Companion = new Companion();

    public ImageImportComponent(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Companion object that provides instances of image import modules.
     */
    public static final class Companion {

        public Companion() {
        }

        public ImageImportApi getImageImportApi() {
            return (ImageImportApi) instance.imageImportManager.getValue();
        }

        public ExternalPicker getExternalPickManager() {
            return (ExternalPicker) instance.externalPickManager.getValue();
        }

        public FolderFileLister getFileChildrenManager() {
            return (FolderFileLister) instance.fileChildrenManager.getValue();
        }

        public FileOutputFolderProvider getFileOutputFolderManager() {
            return (FileOutputFolderProvider) instance.fileOutputFolderManager.getValue();
        }

        /**
         * Returns the imageDeleter slot typed as ImageImportSource, which is the deletion side of
         * import.
         */
        public ImageImportSource getSource() {
            return (ImageImportSource) instance.imageDeleter.getValue();
        }
    }
}
