/*
 * Each call rebuilds the File from the parent path and folderName and creates missing directories
 * on demand. It then returns the absolute path whether or not mkdirs succeeded.
 */
package imageimport.storage;

import java.io.File;

/**
 * Creates the output folder with the given name inside the given parent folder and returns its path.
 */
public final class FileOutputFolder implements FileOutputFolderProvider {

    public final String parentFolderPath;
    public final String folderName;

    @Override
    public String getOutputFolderPath() {
        // getAbsolutePath resolves a relative parentFolderPath against the process working
        // directory.
        File fileOutputFolder = new File(parentFolderPath, folderName);
        if (!fileOutputFolder.exists()) {
            fileOutputFolder.mkdirs();
        }
        String absolutePath = fileOutputFolder.getAbsolutePath();
        return absolutePath;
    }

    public FileOutputFolder(String parentFolderPath, String internalStorageFolderName, String externalStorageFolderName) {
        this.parentFolderPath = parentFolderPath;
        this.folderName = internalStorageFolderName;
    }
    
    public static final FileOutputFolderCompanion companion = new FileOutputFolderCompanion();

    public static final class FileOutputFolderCompanion {
    }
}
