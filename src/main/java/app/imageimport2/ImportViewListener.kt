package app.imageimport2

import app.imageimport.view.ImageImportListener
import com.ralvalor.android.apps.wallpaper.crop_view.CropView
import com.ralvalor.android.apps.wallpaper.home.HomeActivity
import com.ralvalor.android.apps.wallpaper.import_.ImportFragment

/**
 * Listener of the import view.
 * @param fragment Reference to the [ImportFragment] instance.
 */
class ImportViewListener(private val fragment: ImportFragment) : ImageImportListener {
    /**
     * The activity cast assumes this fragment is hosted by a HomeActivity while attached; if the
     * activity is null or of another type, the cast throws. Unlike the other callbacks, this one
     * goes to the crop view, not the presenter.
     */
    override fun onFileChanged(path: String) {
        (fragment.activity as HomeActivity).cropViewContainer.value.crop(path)
    }

    /**
     * The remaining callbacks pass their arguments to the presenter; the empty state goes in as
     * its opposite, whether the list can be edited.
     */
    override fun onImageOpened(filePath: String) = fragment.presenter.openImage(filePath)
    override fun onImagePickerLaunched() = fragment.presenter.onAddImageClicked()
    override fun onAllImagesDeleted() = fragment.presenter.onAllImagesDeleted()
    override fun onEmptyStateChanged(empty: Boolean) = fragment.presenter.setCanEdit(!empty)
    override fun onSelectedImagesDeleted() = fragment.presenter.onSelectedImagesDeleted()
    override fun onImagesChanged(paths: List<String>) = fragment.presenter.onImagePathsChanged(paths)
    override fun onSelectionModeChanged(active: Boolean) = fragment.presenter.onSelectionModeChanged(active)
}
