package app.di;

import android.content.SharedPreferences;
import app.imageimport2.ImportPathRepository;
import app.imageimport2.ImportPathStore;
import app.imageimport2.ImportPathStoreImpl;
import m.x.b.a;
import m.x.c.h;
import m.x.c.i_2;

public final class ImageImportOrderProvider extends i_2 implements a<ImportPathStore> {
    public static final ImageImportOrderProvider INSTANCE = new ImageImportOrderProvider();

    public ImageImportOrderProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public ImportPathStore invoke() {
        // Import order is kept in the private "image_import_order" preferences file (mode 0). The
        // store implementation wraps a repository built on that file.
        SharedPreferences sharedPreferences = ServiceLocator.instance.context().getSharedPreferences("image_import_order", 0);
        h.b(sharedPreferences, "sharedPreferences");
        return new ImportPathStoreImpl(new ImportPathRepository(sharedPreferences));
    }
}
