/*
 * Builds the provider of the folder where imported images are written. It combines three values:
 * the app's private files directory, the component's name and the cache directory. It reads all of
 * them from the static component when the lazy slot first asks for them.
 */
package app.imageimport;

import android.content.Context;

import imageimport.storage.FileOutputFolder;
import imageimport.storage.FileOutputFolderProvider;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileOutputFolderFactory extends Lambda<FileOutputFolderProvider> implements Function0<FileOutputFolderProvider> {

    public static final FileOutputFolderFactory INSTANCE = new FileOutputFolderFactory();

    public FileOutputFolderFactory() {
        super(0);
    }

    @Override
    public FileOutputFolderProvider invoke() {
        Context context = ImageImportComponent.instance.context;
        String flavor = ImageImportComponent.instance.name;

        // Only absolute path strings go to FileOutputFolder, not File objects; getFilesDir and
        // getCacheDir point to the app's internal storage and cache directories.
        File internalStorageRootFolder = context.getFilesDir();
        String internalStorageRootFolderPath = internalStorageRootFolder.getAbsolutePath();

        File cacheFolder = context.getCacheDir();
        String cacheFolderPath = cacheFolder.getAbsolutePath();

        return new FileOutputFolder(internalStorageRootFolderPath, flavor, cacheFolderPath);
    }
}
