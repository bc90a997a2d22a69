/*
 * Relays preview-repository changes to a CombinedContainerSource's listeners only when that source
 * prefers the preview and a preview container now exists, since only then would get() return it.
 */
package app.wallpaper.presenter;

public final class PreviewListener implements WallpaperContainerRepository.RepositoryListener {

    public final CombinedContainerSource owner;

    @Override
    public void onChanged() {
        if (this.owner.preferPreview && this.owner.previewRepository.get() != null) {
            CombinedContainerSource.notifyListeners(this.owner);
        }
    }

    public PreviewListener(CombinedContainerSource combinedContainerSource) {
        this.owner = combinedContainerSource;
    }
}
