/*
 * Constants copying three layout resource ids from the generated R, so the import views refer to
 * them through this class; nothing is inflated here.
 */
package app.imageimport.view;

import com.approver.wallpaper.R;

/**
 * Layout ids used by the image import views.
 */
public final class ImageImportViewLayouts {
    public static final int image_import_view = R.layout.image_import_view;
    public static final int image_import_item_view = R.layout.image_import_item_view;
    public static final int image_import_item_view_selection_overlay_view = R.layout.image_import_item_view_selection_overlay_view;
}
