/*
 * Opens the private SharedPreferences file "image_import_order" through the locator's context,
 * wraps it in an ImportPathRepository and then in an ImportPathStoreImpl, and returns that as the
 * ImportPathStore. Each call yields new wrappers over the same named file.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.imageimport2.ImportPathRepository;
import app.imageimport2.ImportPathStore;
import app.imageimport2.ImportPathStoreImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageImportOrderProvider extends Lambda<ImportPathStore> implements Function0<ImportPathStore> {
    public static final ImageImportOrderProvider INSTANCE = new ImageImportOrderProvider();

    public ImageImportOrderProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public ImportPathStore invoke() {
        SharedPreferences sharedPreferences = ServiceLocator.instance.context().getSharedPreferences("image_import_order", Context.MODE_PRIVATE);
        // Stops with a NullPointerException, before any wrapper exists, if the preferences come
        // back null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        return new ImportPathStoreImpl(new ImportPathRepository(sharedPreferences));
    }
}
