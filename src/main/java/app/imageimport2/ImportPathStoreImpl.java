/*
 * Delegates path reads and writes to a source and keeps its own listener list. A forwarder added
 * to the source in the constructor relays each source change to these listeners. Store listeners
 * therefore hear about writes made through the store and writes made directly on the source.
 */
package app.imageimport2;

import java.util.ArrayList;
import java.util.List;

public final class ImportPathStoreImpl implements ImportPathStore {
  public final ImportPathSource source;
  public final ArrayList<ImportPathStoreListener> listeners;

  public ImportPathStoreImpl(ImportPathSource source) {
    this.source = source;
    listeners = new ArrayList<>();
    source.addListener(new ImagePathsChangeForwarder(this));
  }

  @Override
  public void removeListener(ImportPathStoreListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void addListener(ImportPathStoreListener listener) {
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
  }

  @Override
  public void setImagePaths(List<String> imagePaths) {
    source.setImagePaths(imagePaths);
  }

  @Override
  public List<String> getImagePaths() {
    return source.getImagePaths();
  }
}
