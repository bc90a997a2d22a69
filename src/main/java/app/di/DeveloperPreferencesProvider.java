/*
 * Builds a DeveloperModeStore over the private SharedPreferences file "developer_manager", opened
 * through the service locator's context. Each invoke creates a new store object, but all of them
 * read and write the same named file.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.developer.DeveloperMode;
import app.developer.DeveloperModeStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeveloperPreferencesProvider extends Lambda<DeveloperMode> implements Function0<DeveloperMode> {
    public static final DeveloperPreferencesProvider INSTANCE = new DeveloperPreferencesProvider();

    public DeveloperPreferencesProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public DeveloperMode invoke() {
        Context context = ServiceLocator.instance.context();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "developer_manager",
            0
        );
        // Fails with a NullPointerException if Android returns null here, so a DeveloperModeStore
        // is never built around a missing preferences object.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        return new DeveloperModeStore(sharedPreferences);
    }
}
