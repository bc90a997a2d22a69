/*
 * Named int constants gathered in one final class with no methods. The values are all distinct and
 * rise in the same order as the names sorted by character code, from CropOverlayView at 2131230724
 * to wrap_content at 2131231262.
 */
package app.imagecrop.ids;

/**
 * No constructor is declared, so the default public one exists, and an instance carries no state.
 */
public final class CropViewIds {

    /**
     * Each field is a compile-time constant, so javac copies its number into any class that reads
     * it, and it can serve as a switch case label; a changed value reaches other classes only when
     * they are recompiled.
     */
    public static final int CropOverlayView = 2131230724;

    public static final int CropProgressBar = 2131230725;

    public static final int ImageView_image = 2131230727;

    public static final int action_bar = 2131230767;

    public static final int action_bar_activity_content = 2131230768;

    public static final int action_bar_container = 2131230769;

    public static final int action_bar_root = 2131230770;

    public static final int action_bar_spinner = 2131230771;

    public static final int action_bar_subtitle = 2131230772;

    public static final int action_bar_title = 2131230773;

    public static final int action_container = 2131230774;

    public static final int action_context_bar = 2131230775;

    public static final int action_divider = 2131230776;

    public static final int action_image = 2131230777;

    public static final int action_menu_divider = 2131230778;

    public static final int action_menu_presenter = 2131230779;

    public static final int action_mode_bar = 2131230780;

    public static final int action_mode_bar_stub = 2131230781;

    public static final int action_mode_close_button = 2131230782;

    public static final int action_text = 2131230783;

    public static final int actions = 2131230784;

    public static final int activity_chooser_view_content = 2131230785;

    public static final int add = 2131230805;

    public static final int alertTitle = 2131230808;

    public static final int async = 2131230811;

    public static final int blocking = 2131230834;

    public static final int bottom = 2131230835;

    public static final int buttonPanel = 2131230843;

    public static final int center = 2131230858;

    public static final int centerCrop = 2131230859;

    public static final int centerInside = 2131230860;

    public static final int checkbox = 2131230864;

    public static final int chronometer = 2131230868;

    public static final int content = 2131230886;

    public static final int contentPanel = 2131230887;

    public static final int cropImageView = 2131230889;

    /**
     * The six crop_image_menu_ entries take consecutive values, 2131230890 through 2131230895.
     */
    public static final int crop_image_menu_crop = 2131230890;

    public static final int crop_image_menu_flip = 2131230891;

    public static final int crop_image_menu_flip_horizontally = 2131230892;

    public static final int crop_image_menu_flip_vertically = 2131230893;

    public static final int crop_image_menu_rotate_left = 2131230894;

    public static final int crop_image_menu_rotate_right = 2131230895;

    public static final int custom = 2131230896;

    public static final int customPanel = 2131230897;

    public static final int decor_content_parent = 2131230901;

    public static final int default_activity_button = 2131230902;

    public static final int edit_query = 2131230932;

    public static final int end = 2131230933;

    public static final int expand_activities_button = 2131230962;

    public static final int expanded_menu = 2131230963;

    /**
     * The six feature_image_crop_view_ entries also run consecutively, 2131230976 through
     * 2131230981.
     */
    public static final int feature_image_crop_view_crop_button = 2131230976;

    public static final int feature_image_crop_view_crop_button_icon = 2131230977;

    public static final int feature_image_crop_view_crop_button_loader = 2131230978;

    public static final int feature_image_crop_view_crop_button_text = 2131230979;

    public static final int feature_image_crop_view_crop_image_view = 2131230980;

    public static final int feature_image_crop_view_rotate_btn = 2131230981;

    public static final int fitCenter = 2131230988;

    public static final int forever = 2131230993;

    public static final int gone = 2131231003;

    public static final int group_divider = 2131231004;

    public static final int home = 2131231007;

    public static final int icon = 2131231014;

    public static final int icon_group = 2131231015;

    public static final int image = 2131231018;

    public static final int info = 2131231038;

    public static final int invisible = 2131231041;

    public static final int italic = 2131231042;

    public static final int left = 2131231047;

    public static final int line1 = 2131231049;

    public static final int line3 = 2131231050;

    public static final int listMode = 2131231051;

    public static final int list_item = 2131231052;

    public static final int message = 2131231057;

    public static final int multiply = 2131231087;

    public static final int none = 2131231096;

    public static final int normal = 2131231097;

    public static final int notification_background = 2131231098;

    public static final int notification_main_column = 2131231099;

    public static final int notification_main_column_container = 2131231100;

    public static final int off = 2131231101;

    public static final int on = 2131231102;

    public static final int onTouch = 2131231103;

    public static final int oval = 2131231107;

    public static final int packed = 2131231108;

    public static final int parent = 2131231112;

    public static final int parentPanel = 2131231113;

    public static final int percent = 2131231117;

    public static final int progress_circular = 2131231120;

    public static final int progress_horizontal = 2131231121;

    public static final int radio = 2131231122;

    public static final int rectangle = 2131231123;

    public static final int right = 2131231124;

    public static final int right_icon = 2131231125;

    public static final int right_side = 2131231126;

    public static final int screen = 2131231131;

    public static final int scrollIndicatorDown = 2131231133;

    public static final int scrollIndicatorUp = 2131231134;

    public static final int scrollView = 2131231135;

    public static final int search_badge = 2131231137;

    public static final int search_bar = 2131231138;

    public static final int search_button = 2131231139;

    public static final int search_close_btn = 2131231140;

    public static final int search_edit_frame = 2131231141;

    public static final int search_go_btn = 2131231142;

    public static final int search_mag_icon = 2131231143;

    public static final int search_plate = 2131231144;

    public static final int search_src_text = 2131231145;

    public static final int search_voice_btn = 2131231146;

    public static final int select_dialog_listview = 2131231147;

    public static final int shortcut = 2131231149;

    public static final int spacer = 2131231161;

    public static final int split_action_bar = 2131231163;

    public static final int spread = 2131231164;

    public static final int spread_inside = 2131231165;

    public static final int src_atop = 2131231166;

    public static final int src_in = 2131231167;

    public static final int src_over = 2131231168;

    public static final int start = 2131231170;

    public static final int submenuarrow = 2131231175;

    public static final int submit_area = 2131231176;

    public static final int tabMode = 2131231179;

    public static final int tag_transition_group = 2131231185;

    public static final int tag_unhandled_key_event_manager = 2131231186;

    public static final int tag_unhandled_key_listeners = 2131231187;

    public static final int text = 2131231190;

    public static final int text2 = 2131231191;

    public static final int textSpacerNoButtons = 2131231193;

    public static final int textSpacerNoTitle = 2131231194;

    public static final int time = 2131231202;

    public static final int title = 2131231203;

    public static final int titleDividerNoCustom = 2131231204;

    public static final int title_template = 2131231205;

    public static final int top = 2131231206;

    public static final int topPanel = 2131231207;

    public static final int uniform = 2131231220;

    public static final int up = 2131231223;

    /**
     * These two wallpaper_screen_ entries sit one apart, at 2131231235 and 2131231236.
     */
    public static final int wallpaper_screen_activity_change_auto_changer_status = 2131231235;

    public static final int wallpaper_screen_activity_change_auto_changer_status_icon = 2131231236;

    public static final int wrap = 2131231261;

    /**
     * This is the largest value in the table, 2131231262, which is still below Integer.MAX_VALUE,
     * 2147483647.
     */
    public static final int wrap_content = 2131231262;
}
