package app.archive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts zip archives.
 */
public class ZipExtractor {

    /**
     * Extract zipped data from the given file to the given directory.
     *
     * @param zip       a given zipped data
     * @param directory the directory used as a base for extraction
     */
    public void unzip(File zip, File directory) throws IOException {

        // A stream for reading the zip bytes
        FileInputStream fileInput = new FileInputStream(zip);
        // Closing zipInput at the end also closes these wrapped streams.
        BufferedInputStream buffInput = new BufferedInputStream(fileInput);
        ZipInputStream zipInput = new ZipInputStream(buffInput);

        try {

            // The chunk of data read from the zip entry
            byte[] buffer = new byte[8192];

            // Read all entries until the end of the archive
            ZipEntry zipEntry;
            // getNextEntry returns null at the end of the archive. It leaves the stream at the
            // start of the returned entry's data.
            while ((zipEntry = zipInput.getNextEntry()) != null) {

                // Build the target for the given zip entry
                File target = new File(directory, zipEntry.getName());

                // Reject entries that would be written outside of the directory
                String basePath = directory.getCanonicalPath();
                // Canonical paths resolve ".." and symbolic links, so an entry named "../x"
                // resolves outside the base and is rejected.
                String targetPath = target.getCanonicalPath();
                // The separator is required. Without it, base "/data/out" would accept
                // "/data/out2/x" as a prefix match.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + zipEntry.getName());
                }

                // Directory entries need the directory itself created; file entries need their
                // parent created.
                File parent = zipEntry.isDirectory() ? target : target.getParentFile();

                // Create directory as needed
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + parent.getAbsolutePath());
                }

                // Extract the raw bytes if not a directory
                if (!zipEntry.isDirectory()) {


                    // The stream for writing the given file data
                    FileOutputStream fileOutput = new FileOutputStream(target);
                    try {
                        int count;
                        // read returns -1 at the end of the current entry only, so this loop
                        // copies one file. The outer loop then moves to the next entry.
                        while ((count = zipInput.read(buffer)) != -1) {
                            fileOutput.write(buffer, 0, count);
                        }
                    } finally {
                        // Closed for each entry, so a failed write does not leave the output file
                        // open.
                        fileOutput.close();
                    }
                }
            }

        } finally {

            // Close the stream before finishing
            zipInput.close();
        }
    }
}
