/*
 * Builds a metadata config from a category location and a folder name.
 */
package interactive.metadata.loading;

public interface MetadataLoader {
    MetadataConfig load(String categoryLocation, String folderName);
}
