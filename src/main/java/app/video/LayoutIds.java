/*
 * A single constant copying the video player layout id from the generated R.
 */
package app.video;

import com.approver.wallpaper.R;

/**
 * Layout ids of the video player module, beside ViewIds.
 */
public final class LayoutIds {
  public static final int video_player_view = R.layout.video_player_view;
}
