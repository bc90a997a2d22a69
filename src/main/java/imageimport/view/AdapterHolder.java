/*
 * Keeps one fixed adapter reference; each ImageImportAdapter builds one wrapping itself.
 */
package imageimport.view;

public final class AdapterHolder {
    public final ImageImportAdapter adapter;

    public AdapterHolder(ImageImportAdapter imageImportAdapter) {
        this.adapter = imageImportAdapter;
    }
}
