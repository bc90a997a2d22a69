/*
 * Declares the image and overlay operations an item presenter calls on its view.
 */
package imageimport.view;

public interface ImageItemView {
    void toggleOverlaySelected();
    void onDetachView();
    void showImage(String imagePath);
    void setOverlaySelected(boolean selected);
    void setOverlayVisible(boolean visible);
}
