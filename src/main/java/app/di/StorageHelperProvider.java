/*
 * Zero-argument Kotlin function that builds a PackageUpdateDetector over the locator's context and
 * returns it as an UpdateDetector, creating a new detector on each invoke while reusing whatever
 * context the locator supplies.
 */
package app.di;

import app.update.detect.PackageUpdateDetector;
import app.update.detect.UpdateDetector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageHelperProvider extends Lambda<UpdateDetector> implements Function0<UpdateDetector> {
    public static final StorageHelperProvider INSTANCE = new StorageHelperProvider();

    public StorageHelperProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public UpdateDetector invoke() {
        return new PackageUpdateDetector(
            ServiceLocator.instance.context()
        );
    }
}
