package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (not on Maven Central), which the crop view's library
 * (com.vanniktech:android-image-cropper) implements: a binding that hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
