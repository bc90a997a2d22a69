/*
 * Builds an item view's presenter for kotlin.Lazy: invoke calls createPresenter, and the lazy
 * holder calls invoke only on the first getValue and then keeps the result.
 */
package imageimport.view;

public final class PresenterInitializer extends kotlin.jvm.internal.Lambda<ImageImportItemPresenterContract> implements kotlin.jvm.functions.Function0<ImageImportItemPresenterContract> {
    public final ImageImportItemView itemView;

    public ImageImportItemPresenterContract invoke() {
        return ImageImportItemView.createPresenter(itemView);
    }

    public PresenterInitializer(ImageImportItemView imageImportItemView) {
        super(0);
        this.itemView = imageImportItemView;
    }
}
