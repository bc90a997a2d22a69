/*
 * Opens the system content picker once for an openable image. When the result comes back, it
 * reports either the picked URI or a cancel to the shared external-pick manager and then finishes.
 */
package com.ralvalor.android.sdk.image_import.internal.external_pick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.imageimport.ImageImportComponent;

/**
 * Screenless activity started by ExternalPickLauncher: opens the system image picker and hands the
 * picked URI, or a cancel, to the component's picker, then finishes.
 */
public final class ExternalPickActivity extends Activity {

    public static final int REQUEST_CODE_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created activity is still waiting for the picker it opened before.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored and leave the activity open.
        if (requestCode != REQUEST_CODE_PICK_IMAGE) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        // Both an explicit cancel and an OK result without a URI count as a cancel.
        if (resultCode == RESULT_OK && uri != null) {
            ImageImportComponent.Companion.getExternalPickManager().notifyUriPicked(uri);
        } else {
            ImageImportComponent.Companion.getExternalPickManager().notifyPickCanceled();
        }
        // Finishes after either outcome, so each handled result sends exactly one notification.
        finish();
    }
}
