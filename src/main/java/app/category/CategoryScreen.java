/*
 * Operations the category presenter calls on its view to show content, confirm or choose auto
 * changer actions, navigate, or close.
 */
package app.category;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

import java.util.List;

public interface CategoryScreen {
    void close();

    void setTitle(@NonNull String title);

    void openFentaNixChooser();

    void showWallpapers(@NonNull List<? extends Wallpaper> wallpapers);

    void showFentaNixSuccess();

    void openWallpaper(@NonNull String categoryId, @NonNull String id);
}
