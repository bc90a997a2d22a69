/*
 * Collects the paths of a folder's direct children into a new list, which is empty when nothing
 * can be listed.
 */
package imageimport.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class InternalFolderFileLister implements FolderFileLister {
    @Override
    public List<String> listFiles(String internalStorageFolderPath) {
        ArrayList<String> fileChildren = new ArrayList<>();
        File fileOutputFolder = new File(internalStorageFolderPath);
        if (fileOutputFolder.exists() || fileOutputFolder.isDirectory()) {
            File[] listFiles = fileOutputFolder.listFiles();
            // File.listFiles gives null for a non-directory or on an I/O error; an empty array
            // keeps the loop and the result valid.
            if (listFiles == null) {
                listFiles = new File[]{};
            }
            for (File childFile : listFiles) {
                fileChildren.add(childFile.getPath());
            }
        }
        return fileChildren;
    }

    public InternalFolderFileLister() {
    }
}
