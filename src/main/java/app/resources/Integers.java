/*
 * Holds int ids for integer resources, declared in name order with ascending values. One field is
 * a blank final filled in the static block from R.integer rather than from a literal.
 */
package app.resources;

import com.approver.wallpaper.R;

public final class Integers {

    static {
        // Copying into a blank final makes this field a run-time read of Integers rather than an
        // inlined constant, whatever the source field holds.
        dynamic_screen_on_boarding_step_indicator_orientation = R.integer.dynamic_screen_on_boarding_step_indicator_orientation;
    }

    public static final int abc_config_activityDefaultDur = 2131296256;

    public static final int abc_config_activityShortDur = 2131296257;

    public static final int app_bar_elevation_anim_duration = 2131296258;

    public static final int bottom_sheet_slide_duration = 2131296259;

    public static final int cancel_button_image_alpha = 2131296260;

    public static final int config_tooltipAnimTime = 2131296263;

    public static final int design_snackbar_text_max_lines = 2131296264;

    public static final int design_tab_indicator_anim_duration_ms = 2131296265;

    public static final int dynamic_screen_on_boarding_step_indicator_orientation;

    public static final int hide_password_duration = 2131296271;

    public static final int mtrl_btn_anim_delay_ms = 2131296273;

    public static final int mtrl_btn_anim_duration_ms = 2131296274;

    public static final int mtrl_chip_anim_duration = 2131296280;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296281;

    public static final int show_password_duration = 2131296282;

    public static final int status_bar_notification_info_maxnum = 2131296283;

}
