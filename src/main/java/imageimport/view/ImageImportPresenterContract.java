/*
 * Declares the import screen presenter's operations: attach and detach; import, refresh and reload
 * requests; remove-all and remove-selected confirmation and execution; item clicks; selection
 * changes and mode; drag reorders; the initial path order; and the filter.
 */
package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import java.util.List;

public interface ImageImportPresenterContract {
    void finishSelectionMode();
    void onImportRequested();
    void onDeleteRequested();
    void onReloadRequested(boolean updateRequested);
    void onRefresh();
    void confirmRemoveAll();
    void ensureSelectionMode();
    void onDeleteAll();
    void onItemClicked(String imagePath);
    void onPathsChanged(List<String> paths);
    void onItemSelectionChanged(boolean isSelected, String path);
    void confirmRemoveSelected();
    void setImagePaths(List<String> paths);
    void setFilter(ImageImportView.ImportedImageFilter filter);
    void setSelectionMode(boolean isEnabled);
    void onAttach();
    void onDetach();
    boolean isSelectionMode();
}
