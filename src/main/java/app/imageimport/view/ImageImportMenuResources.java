/*
 * Holds one menu resource id, assigned once in a static initializer.
 */
package app.imageimport.view;

public final class ImageImportMenuResources {
    public static final int image_import_view_menu_edit_mode;

    static {
        image_import_view_menu_edit_mode = 2131492870;
    }
}
