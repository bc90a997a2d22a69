/*
 * View contract the presenter drives: a message resource and a loading flag.
 */
package app.fullscreen.loader;

import androidx.annotation.StringRes;

public interface FullscreenLoaderScreen {

    void setMessage(@StringRes int messageRes);

    void setLoading(boolean isLoading);
}
