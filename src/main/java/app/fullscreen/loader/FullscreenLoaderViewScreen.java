/*
 * Adapts a FullscreenLoaderView to the screen contract by writing the message into its message
 * view and toggling its dim and dialog views.
 */
package app.fullscreen.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;

public final class FullscreenLoaderViewScreen implements FullscreenLoaderScreen {
    public final FullscreenLoaderView view;

    public FullscreenLoaderViewScreen(@NonNull FullscreenLoaderView view) {
        this.view = view;
    }

    @Override
    public void setMessage(@StringRes int messageRes) {
        view.messageView.setText(messageRes);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden dim and dialog take no layout space; both
        // views always get the same visibility.
        view.dimView.setVisibility(isLoading ? VISIBLE : GONE);
        view.dialogView.setVisibility(isLoading ? VISIBLE : GONE);
    }
}
