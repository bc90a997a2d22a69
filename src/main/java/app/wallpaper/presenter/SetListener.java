/*
 * Relays set-repository changes to a CombinedContainerSource's listeners when the set container
 * would now be what get() returns. That is the case when the set repository holds a value and
 * either the source ignores the preview or no preview exists.
 */
package app.wallpaper.presenter;

public final class SetListener implements WallpaperContainerRepository.RepositoryListener {

    public final CombinedContainerSource owner;

    @Override
    public void onChanged() {
        if ((!this.owner.preferPreview && this.owner.setRepository.get() != null) || (this.owner.previewRepository.get() == null && this.owner.setRepository.get() != null)) {
            CombinedContainerSource.notifyListeners(this.owner);
        }
    }

    public SetListener(CombinedContainerSource combinedContainerSource) {
        this.owner = combinedContainerSource;
    }
}
