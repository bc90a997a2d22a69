/*
 * Declares named int identifiers for text entries as public static final fields, listed in
 * strictly ascending value so that no two fields share one. Each value is a compile-time constant,
 * so a class that reads a field has the number copied into it when it is compiled. A changed value
 * here reaches that class only after it is recompiled too. Nothing here has methods or instance
 * state.
 */
package app.imageimport.view;

/**
 * Java supplies a public no-argument constructor because none is declared; an instance holds
 * nothing, since every field is static.
 */
public final class StringResources {
    /**
     * The first 27 fields, from here through abc_toolbar_collapse_description, take every value
     * from 2131820544 to 2131820570 in order, so within this run each value is one more than the
     * field above it.
     */
    public final static int abc_action_bar_home_description = 2131820544;
    public final static int abc_action_bar_up_description = 2131820545;
    public final static int abc_action_menu_overflow_description = 2131820546;
    public final static int abc_action_mode_done = 2131820547;
    public final static int abc_activity_chooser_view_see_all = 2131820548;
    public final static int abc_activitychooserview_choose_application = 2131820549;
    public final static int abc_capital_off = 2131820550;
    public final static int abc_capital_on = 2131820551;
    public final static int abc_menu_alt_shortcut_label = 2131820552;
    public final static int abc_menu_ctrl_shortcut_label = 2131820553;
    public final static int abc_menu_delete_shortcut_label = 2131820554;
    public final static int abc_menu_enter_shortcut_label = 2131820555;
    public final static int abc_menu_function_shortcut_label = 2131820556;
    public final static int abc_menu_meta_shortcut_label = 2131820557;
    public final static int abc_menu_shift_shortcut_label = 2131820558;
    public final static int abc_menu_space_shortcut_label = 2131820559;
    public final static int abc_menu_sym_shortcut_label = 2131820560;
    public final static int abc_prepend_shortcut_label = 2131820561;
    public final static int abc_search_hint = 2131820562;
    public final static int abc_searchview_description_clear = 2131820563;
    public final static int abc_searchview_description_query = 2131820564;
    public final static int abc_searchview_description_search = 2131820565;
    public final static int abc_searchview_description_submit = 2131820566;
    public final static int abc_searchview_description_voice = 2131820567;
    public final static int abc_shareactionprovider_share_with = 2131820568;
    public final static int abc_shareactionprovider_share_with_application = 2131820569;
    public final static int abc_toolbar_collapse_description = 2131820570;
    /**
     * The sequence skips 2131820571 and 2131820572 here, and the next field jumps again to
     * 2131820599; because of such gaps no value can be worked out from its neighbour, so code
     * should name the field it needs.
     */
    public final static int appbar_scrolling_view_behavior = 2131820573;
    public final static int bottom_sheet_behavior = 2131820599;
    /**
     * These five fields are consecutive, 2131820605 through 2131820609, with 2131820600 to
     * 2131820604 skipped above them.
     */
    public final static int character_counter_content_description = 2131820605;
    public final static int character_counter_overflowed_content_description = 2131820606;
    public final static int character_counter_pattern = 2131820607;
    public final static int chip_text = 2131820608;
    public final static int clear_text_end_icon_content_description = 2131820609;
    /**
     * This value is 2131820700, 91 above 2131820609; the three fields after it then run 2131820741
     * to 2131820743 without gaps.
     */
    public final static int error_icon_content_description = 2131820700;
    public final static int exposed_dropdown_menu_content_description = 2131820741;
    public final static int fab_transformation_scrim_behavior = 2131820742;
    public final static int fab_transformation_sheet_behavior = 2131820743;
    public final static int hide_bottom_view_on_scroll_behavior = 2131820767;
    public final static int icon_content_description = 2131820772;
    /**
     * The twelve image_import_ fields are contiguous, 2131820773 through 2131820784, and continue
     * directly from icon_content_description at 2131820772.
     */
    public final static int image_import_empty_view_msg = 2131820773;
    public final static int image_import_empty_view_title = 2131820774;
    public final static int image_import_view_dialog_button_cancel = 2131820775;
    public final static int image_import_view_dialog_button_confirm = 2131820776;
    public final static int image_import_view_dialog_message_remove_all = 2131820777;
    public final static int image_import_view_dialog_message_remove_selected = 2131820778;
    public final static int image_import_view_loading = 2131820779;
    public final static int image_import_view_menu_item_edit = 2131820780;
    public final static int image_import_view_menu_item_edit_remove_all = 2131820781;
    public final static int image_import_view_menu_item_edit_remove_selected = 2131820782;
    public final static int image_import_view_menu_title_default = 2131820783;
    public final static int image_import_view_menu_title_selected_item = 2131820784;
    /**
     * From here to mtrl_picker_toggle_to_year_selection, 34 fields take each value from 2131820799
     * to 2131820832 in turn, the longest unbroken run in the class.
     */
    public final static int mtrl_badge_numberless_content_description = 2131820799;
    public final static int mtrl_chip_close_icon_content_description = 2131820800;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131820801;
    public final static int mtrl_picker_a11y_next_month = 2131820802;
    public final static int mtrl_picker_a11y_prev_month = 2131820803;
    public final static int mtrl_picker_announce_current_selection = 2131820804;
    public final static int mtrl_picker_cancel = 2131820805;
    public final static int mtrl_picker_confirm = 2131820806;
    public final static int mtrl_picker_date_header_selected = 2131820807;
    public final static int mtrl_picker_date_header_title = 2131820808;
    public final static int mtrl_picker_date_header_unselected = 2131820809;
    public final static int mtrl_picker_day_of_week_column_header = 2131820810;
    public final static int mtrl_picker_invalid_format = 2131820811;
    public final static int mtrl_picker_invalid_format_example = 2131820812;
    public final static int mtrl_picker_invalid_format_use = 2131820813;
    public final static int mtrl_picker_invalid_range = 2131820814;
    public final static int mtrl_picker_navigate_to_year_description = 2131820815;
    public final static int mtrl_picker_out_of_range = 2131820816;
    public final static int mtrl_picker_range_header_only_end_selected = 2131820817;
    public final static int mtrl_picker_range_header_only_start_selected = 2131820818;
    public final static int mtrl_picker_range_header_selected = 2131820819;
    public final static int mtrl_picker_range_header_title = 2131820820;
    public final static int mtrl_picker_range_header_unselected = 2131820821;
    public final static int mtrl_picker_save = 2131820822;
    public final static int mtrl_picker_text_input_date_hint = 2131820823;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131820824;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131820825;
    public final static int mtrl_picker_text_input_day_abbr = 2131820826;
    public final static int mtrl_picker_text_input_month_abbr = 2131820827;
    public final static int mtrl_picker_text_input_year_abbr = 2131820828;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131820829;
    public final static int mtrl_picker_toggle_to_day_selection = 2131820830;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131820831;
    public final static int mtrl_picker_toggle_to_year_selection = 2131820832;
    /**
     * This field and the four path_ fields below it run from 2131820837 to 2131820841 with no gap
     * between them.
     */
    public final static int password_toggle_content_description = 2131820837;
    public final static int path_password_eye = 2131820838;
    public final static int path_password_eye_mask_strike_through = 2131820839;
    public final static int path_password_eye_mask_visible = 2131820840;
    public final static int path_password_strike_through = 2131820841;
    /**
     * The last two fields are consecutive, 2131820851 and 2131820852, so the final field holds the
     * largest value declared.
     */
    public final static int search_menu_title = 2131820851;
    public final static int status_bar_notification_info_overflow = 2131820852;
}
