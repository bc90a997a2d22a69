/*
 * Builds the image picker for the component's lazy externalPickManager slot by wrapping the
 * component's Android context in an ExternalPickLauncher and handing that launcher to an
 * ImagePicker.
 */
package app.imageimport;

import android.content.Context;

import imageimport.picker.ExternalPickLauncher;
import imageimport.picker.ExternalPicker;
import imageimport.picker.ImagePicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalPickFactory extends Lambda<ExternalPicker> implements Function0<ExternalPicker> {

    public static final ExternalPickFactory INSTANCE = new ExternalPickFactory();

    /**
     * Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, which matches
     * Function0.
     */
    public ExternalPickFactory() {
        super(0);
    }

    @Override
    public ExternalPicker invoke() {

        // Reads the static component, so ImageImportComponent.instance must be assigned before
        // this lazy value is first requested.
        Context context = ImageImportComponent.instance.context;
        ExternalPickLauncher externalPickLauncher = new ExternalPickLauncher(context);

        return new ImagePicker(externalPickLauncher);
    }
}
