/*
 * Contract for the logic behind a wallpaper view: attach returns the media type, and it supplies
 * the view, preview mode and touch handling.
 */
package wallpaper.ui;

import android.view.MotionEvent;
import android.view.View;

public interface WallpaperLogic {

    enum MediaType {
        NOT_VIDEO,
        VIDEO
    }

    MediaType attach(WallpaperLogicPair wallpaperLogicPair);

    View getView();

    void setPreview(boolean preview);

    boolean onTouch(MotionEvent motionEvent);
}
