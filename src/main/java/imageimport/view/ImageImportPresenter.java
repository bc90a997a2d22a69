/*
 * Coordinates the import screen: imagePaths holds the displayed order and selectedPaths the chosen
 * items, and each change is pushed to an ImageImportViewContract. Between onAttach and onDetach it
 * listens to the import API through addCallback and to the deleter through deleteCallback, and
 * those callbacks change imagePaths and the view directly. reloadImages merges the API's current
 * images, passed through the filter, into imagePaths while keeping the existing order;
 * onPathsChanged replaces that order after a drag. Deletion hands paths to the deleter, and they
 * leave imagePaths as the deleter reports each one back.
 */
package imageimport.view;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportSource;
import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageImportPresenter implements ImageImportPresenterContract {
    public boolean selectionMode;
    /**
     * Null accepts every path in reloadImages; a new filter applies from the next reload.
     */
    public ImageImportView.ImportedImageFilter filter;
    public final ImageImportViewContract view;
    public final ImageImportApi manager;
    public final ImageImportSource deleter;
    public final ImageAddCallback addCallback;
    public final ImageDeleteCallback deleteCallback;
    /**
     * A list, not a set: selecting one path twice stores it twice, and each deselect removes one
     * copy.
     */
    public final ArrayList<String> selectedPaths;
    public final ArrayList<String> imagePaths;

    /**
     * The given order becomes the base order; the reload then drops paths the API no longer
     * reports or the filter rejects.
     */
    public void setImagePaths(List<String> list) {
        this.imagePaths.clear();
        this.imagePaths.addAll(list);
        this.reloadImages();
    }

    public void onReloadRequested(boolean updateRequested) {
        if (updateRequested) {
            reloadImages();
        }
    }

    /**
     * An empty list also sends the view an empty path list; a non-empty one only hides the empty
     * state, without resending paths.
     */
    public final void updateEmptyState() {
        if (this.imagePaths.isEmpty()) {
            this.view.showEmptyState();
            this.view.showImagePaths(kotlin.collections.CollectionsKt.emptyList());
        } else {
            this.view.hideEmptyState();
        }
    }

    public void onDetach() {
        this.deleter.removeListener(this.deleteCallback);
        this.manager.removeListener(this.addCallback);
    }

    /**
     * Both callbacks must be registered for imports and deletions to reach this presenter;
     * onDetach removes them in reverse order.
     */
    public void onAttach() {
        this.deleter.addListener(this.deleteCallback);
        this.manager.addListener(this.addCallback);
    }

    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    public void finishSelectionMode() {
        this.view.finishSelectionMode();
    }

    // keeps only the imported images accepted by the filter
    public final void reloadImages() {
        Iterable images2 = this.manager.getImages();
        Collection arrayList = new ArrayList();
        for (Object next : images2) {
            String str = (String)next;
            ImageImportView.ImportedImageFilter importedImageFilter = this.filter;
            if (importedImageFilter != null ? importedImageFilter.accept(str) : true) {
                arrayList.add(next);
            }
        }
        // Filtered into a separate list first. Paths imagePaths holds (the order given to
        // setImagePaths) keep their places; newly listed ones come after them.
        this.imagePaths.retainAll(arrayList);
        // Example: with imagePaths [c, a], API images [a, b, c, d] and a filter rejecting d, the
        // filtered list is [a, b, c]; retainAll keeps [c, a], removeAll leaves [b], and the result
        // is [c, a, b].
        arrayList.removeAll(this.imagePaths);
        this.imagePaths.addAll(arrayList);
        this.view.showImagePaths(this.imagePaths);
        this.updateEmptyState();
    }

    /**
     * Leaves selectionMode unchanged, so until setSelectionMode(true) each call asks the view
     * again to show the mode and the current count.
     */
    public void ensureSelectionMode() {
        if (!this.selectionMode) {
            this.view.showSelectionMode();
            this.view.showSelectionCount(this.selectedPaths.size());
        }
    }

    public void onPathsChanged(List<String> list) {
        // The adapter's order after a drag, so the next reload keeps it.
        this.imagePaths.clear();
        this.imagePaths.addAll(list);
        // The view gets the list passed in, which the adapter sends as a copy.
        this.view.notifyImagesChanged(list);
    }

    public void onItemClicked(String imagePath) {
        if (!this.selectionMode) {
            this.view.openImage(imagePath);
        }
    }

    /**
     * The count is shown after every change, even after removing a path that was not selected.
     */
    public void onItemSelectionChanged(boolean isSelected, String path) {
        if (isSelected) {
            this.selectedPaths.add(path);
        } else {
            this.selectedPaths.remove(path);
        }
        this.view.showSelectionCount(this.selectedPaths.size());
    }

    public void confirmRemoveSelected() {
        this.view.showRemoveSelectedDialog(this.selectedPaths.size());
    }

    public void setFilter(ImageImportView.ImportedImageFilter importedImageFilter) {
        this.filter = importedImageFilter;
    }

    /**
     * imagePaths is not touched here; deleted paths leave it through deleteCallback while
     * attached.
     */
    public void onDeleteRequested() {
        this.deleter.deleteImages(this.selectedPaths);
        this.selectedPaths.clear();
        this.view.onSelectedImagesDeleted();
    }

    public void onRefresh() {
        this.reloadImages();
    }

    public void confirmRemoveAll() {
        this.view.showRemoveAllDialog();
    }

    /**
     * Loading is turned off again by addCallback, on an imported image or when picking finishes.
     */
    public void onImportRequested() {
        this.view.setLoading(true);
        this.manager.pickImage();
        this.view.onImagePickerLaunched();
    }

    /**
     * State and import button change only when the value actually changes. The import button
     * stays hidden for as long as selection mode is on.
     */
    public void setSelectionMode(boolean isEnabled) {
        if (!(this.selectionMode == isEnabled)) {
            this.selectionMode = isEnabled;
            this.view.setImportButtonVisible(!isEnabled);
        }
    }

    /**
     * selectedPaths is left as it is, and imagePaths shrinks only as the deleter reports each
     * deletion.
     */
    public void onDeleteAll() {
        this.deleter.deleteImages(this.imagePaths);
        this.view.onAllImagesDeleted();
    }

    /**
     * Only the API and the deleter are null-checked; the view is stored as given.
     */
    public ImageImportPresenter(ImageImportViewContract imageImportViewContract, ImageImportApi imageImportApi, ImageImportSource imageImportDeleter) {
        if (imageImportApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageImportManager");
            throw null;
        } else if (imageImportDeleter != null) {
            this.view = imageImportViewContract;
            this.manager = imageImportApi;
            this.deleter = imageImportDeleter;
            this.addCallback = new ImageAddCallback(this);
            this.deleteCallback = new ImageDeleteCallback(this);
            this.selectedPaths = new ArrayList<>();
            this.imagePaths = new ArrayList<>();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageImportDeleter");
            throw null;
        }
    }
}
