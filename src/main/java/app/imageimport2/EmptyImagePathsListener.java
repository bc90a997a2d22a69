/*
 * A store listener that ignores every image-path change notification.
 */
package app.imageimport2;

public final class EmptyImagePathsListener implements ImportPathStore.ImportPathStoreListener {
  @Override
  public void onImagePathsChanged() {}
}
