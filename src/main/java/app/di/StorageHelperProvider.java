package app.di;

import app.update.detect.PackageUpdateDetector;
import app.update.detect.UpdateDetector;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the update detector, built on each call from the context the locator holds at invoke
 * time.
 */
public final class StorageHelperProvider extends i_2 implements a<UpdateDetector> {
    public static final StorageHelperProvider INSTANCE = new StorageHelperProvider();

    public StorageHelperProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public UpdateDetector invoke() {
        return new PackageUpdateDetector(
            ServiceLocator.instance.context()
        );
    }
}
