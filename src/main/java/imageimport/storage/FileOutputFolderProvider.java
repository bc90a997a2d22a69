package imageimport.storage;

/**
 * Provides the path of the output folder.
 */
public interface FileOutputFolderProvider {
    /**
     * Returns the output folder path, where cleanup looks for matching files.
     */
    String getOutputFolderPath();
}
