/*
 * Holds int ids for string resources as public static final fields, declared in name order with
 * values rising in that order. Six fields are blank finals set in the static initializer, so they
 * are read from Strings at run time. The rest are constants copied into callers when those are
 * compiled.
 */
package app.resources;

public final class Strings {

    static {
        // Assignment order here differs from declaration order, which is harmless: Java only
        // requires each blank final to be assigned exactly once before the initializer finishes.
        dynamic_screen_density = 2131820685;
        dynamic_screen_smallest_width = 2131820699;
        // The ds_user and tos ids are consecutive, 2131820681 through 2131820684, and the density
        // id follows at 2131820685.
        ds_user_is_account_registered = 2131820681;
        ds_user_is_account_validated = 2131820682;
        ds_user_is_premium = 2131820683;
        ds_view_subscription_description_tos_default = 2131820684;
    }

    /**
     * The abc_ group runs without gaps from 2131820544 to 2131820570, one value per name in
     * declaration order.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    public static final int appbar_scrolling_view_behavior = 2131820573;

    public static final int bottom_sheet_behavior = 2131820599;

    public static final int character_counter_content_description = 2131820605;

    public static final int character_counter_pattern = 2131820607;

    /**
     * The ds_ sign-in labels take 2131820675 to 2131820680, just below
     * ds_user_is_account_registered at 2131820681.
     */
    public static final int ds_apple_logo_content_description = 2131820675;

    public static final int ds_apple_sign_in = 2131820676;

    public static final int ds_facebook_logo_content_description = 2131820677;

    public static final int ds_facebook_sign_in = 2131820678;

    public static final int ds_google_logo_content_description = 2131820679;

    public static final int ds_google_sign_in = 2131820680;

    /**
     * Blank final: unlike the literal-initialized fields around it, it cannot be a switch case
     * label or an annotation value.
     */
    public static final int ds_user_is_account_registered;

    public static final int ds_user_is_account_validated;

    public static final int ds_user_is_premium;

    public static final int ds_view_subscription_description_tos_default;

    /**
     * The two dynamic_screen ids are 14 apart, 2131820685 and 2131820699, so neighbouring values
     * cannot be assumed consecutive.
     */
    public static final int dynamic_screen_density;

    public static final int dynamic_screen_smallest_width;

    public static final int fab_transformation_scrim_behavior = 2131820742;

    public static final int fab_transformation_sheet_behavior = 2131820743;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820767;

    public static final int mtrl_chip_close_icon_content_description = 2131820800;

    public static final int password_toggle_content_description = 2131820837;

    public static final int path_password_eye = 2131820838;

    public static final int path_password_eye_mask_strike_through = 2131820839;

    public static final int path_password_eye_mask_visible = 2131820840;

    public static final int path_password_strike_through = 2131820841;

    public static final int search_menu_title = 2131820851;

    public static final int status_bar_notification_info_overflow = 2131820852;

}
