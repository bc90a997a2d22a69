/*
 * Lists the entries of a folder path as path strings.
 */
package imageimport.files;

import java.util.List;

public interface FolderFileLister {
    List<String> listFiles(String folderPath);
}
