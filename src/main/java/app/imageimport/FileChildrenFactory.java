/*
 * Supplies the folder file lister for the component's lazy slot. Each call creates a new
 * InternalFolderFileLister, and the Lazy wrapper keeps the first one.
 */
package app.imageimport;

import imageimport.files.FolderFileLister;
import imageimport.files.InternalFolderFileLister;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileChildrenFactory extends Lambda<FolderFileLister> implements Function0<FolderFileLister> {

    public static final FileChildrenFactory INSTANCE = new FileChildrenFactory();

    public FileChildrenFactory() {
        super(0);
    }

    @Override
    public FolderFileLister invoke() {

        return new InternalFolderFileLister();
    }
}
