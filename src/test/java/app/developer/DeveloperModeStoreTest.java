/*
 * Checks that DeveloperModeStore writes its flag to the shared preferences it is given, so a fresh
 * store on the same preferences reads it back, and that a listener fires only when the value
 * changes.
 */
package app.developer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeveloperModeStoreTest {

    @Test
    public void flagPersistsInPrefsAndNotifiesOnlyOnChange() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("developer_manager", Context.MODE_PRIVATE);
        DeveloperModeStore store = new DeveloperModeStore(prefs);
        // A one-element array lets the lambda increment a counter that it could not reassign as a
        // local.
        int[] changes = {0};
        store.listeners.add(() -> changes[0]++);

        store.setDeveloper(true);
        // Setting the same value a second time must not notify, so the count stays at 1.
        store.setDeveloper(true);

        assertTrue(new DeveloperModeStore(prefs).isDeveloper());
        assertTrue(changes[0] == 1);
        store.setDeveloper(false);
        assertFalse(new DeveloperModeStore(prefs).isDeveloper());
    }
}
