/*
 * Relays a source's change notification to every listener currently in the given store's list, in
 * the order they were added.
 */
package app.imageimport2;

public final class ImagePathsChangeForwarder implements ImportPathSource.ImportPathSourceListener {
  public final ImportPathStoreImpl store;

  @Override
  public void onImagePathsChanged() {
    for (ImportPathStore.ImportPathStoreListener listener : store.listeners) {
      listener.onImagePathsChanged();
    }
  }

  public ImagePathsChangeForwarder(ImportPathStoreImpl store) {
    this.store = store;
  }
}
