package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.developer.DeveloperMode;
import app.developer.DeveloperModeStore;
import m.x.b.a;
import m.x.c.h;
import m.x.c.i_2;

public final class DeveloperPreferencesProvider extends i_2 implements a<DeveloperMode> {
    public static final DeveloperPreferencesProvider INSTANCE = new DeveloperPreferencesProvider();

    public DeveloperPreferencesProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public DeveloperMode invoke() {
        Context context = ServiceLocator.instance.context();
        // Mode 0 is Context.MODE_PRIVATE. Renaming "developer_manager" points the store at a
        // different file, so previously saved developer settings are no longer read.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "developer_manager",
            0
        );
        h.b(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        return new DeveloperModeStore(sharedPreferences);
    }
}
