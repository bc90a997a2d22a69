/*
 * Starts ExternalPickActivity from the stored Context.
 */
package imageimport.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvalor.android.sdk.image_import.internal.external_pick.ExternalPickActivity;

public final class ExternalPickLauncher implements ImagePicker.PickerLauncher {

    public final Context context;

    @Override
    public void launch() {
        Intent intent = new Intent(context, ExternalPickActivity.class);
        // A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK;
        // setFlags replaces any earlier flags on this new intent.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public ExternalPickLauncher(Context context) {
        this.context = context;
    }
}
