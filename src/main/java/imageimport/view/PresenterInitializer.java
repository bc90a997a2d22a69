package imageimport.view;

/**
 * Builds the item presenter when invoke is called. The item view uses this as its presenter
 * factory.
 */
public final class PresenterInitializer extends m.x.c.i_2 implements m.x.b.a<ImageImportItemPresenterContract> {
    public final ImageImportItemView itemView;

    public ImageImportItemPresenterContract invoke() {
        return ImageImportItemView.createPresenter(itemView);
    }

    public PresenterInitializer(ImageImportItemView imageImportItemView) {
        super(0);
        this.itemView = imageImportItemView;
    }
}
