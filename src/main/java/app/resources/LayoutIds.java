/*
 * Holds four layout resource ids copied from the generated R behind a private constructor, so
 * callers use these constants and never create an instance.
 */
package app.resources;

import com.approver.wallpaper.R;

/**
 * Layouts of the dynamic-screen activities and views, from the generated R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_dynamic_screen_custom_screen = R.layout.activity_dynamic_screen_custom_screen;

    public static final int activity_dynamic_screen_on_boarding = R.layout.activity_dynamic_screen_on_boarding;

    public static final int activity_dynamic_screen_web = R.layout.activity_dynamic_screen_web;

    public static final int view_dynamic_screen_video_reader = R.layout.view_dynamic_screen_video_reader;
}
