/*
 * Holds int view ids, one public static final field per name, declared in name order with values
 * that strictly increase in that same order. Most fields are set at declaration and are
 * compile-time constants. Fourteen blank finals are set in the static initializer instead, so
 * reads of them go through this class at run time. No value changes after class initialization.
 */
package app.resources;

public final class Ids {

    static {
        // Each blank final must be assigned exactly once here or the class does not compile. They
        // are the only fields here whose reads trigger class initialization of Ids on first use.
        activity_dynamic_screen_custom_screen_container = 2131230786;
        activity_dynamic_screen_custom_screen_loader = 2131230787;
        activity_dynamic_screen_custom_screen_loader_progress_bar = 2131230788;
        activity_dynamic_screen_on_boarding_loader = 2131230789;
        activity_dynamic_screen_on_boarding_loader_progress_bar = 2131230790;
        activity_dynamic_screen_on_boarding_overlay = 2131230791;
        activity_dynamic_screen_on_boarding_static_description_container = 2131230792;
        activity_dynamic_screen_on_boarding_view_pager = 2131230793;
        activity_dynamic_screen_web_web_view = 2131230794;
        // The three ds_ ids are consecutive, 2131230916 to 2131230918, between
        // design_navigation_view and edit_query in value order.
        ds_back_button_id = 2131230916;
        ds_metadata_id = 2131230917;
        ds_step_indicator_id = 2131230918;
        // This pair, 2131231230 and 2131231231, falls between val_true at 2131231227 and
        // view_offset_helper at 2131231232, keeping the ascending order.
        view_dynamic_screen_video_reader_placeholder = 2131231230;
        view_dynamic_screen_video_reader_video = 2131231231;
    }

    /**
     * A field with a constant initializer is copied into each class compiled against it, so a
     * changed value reaches callers only after they are recompiled.
     */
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

    /**
     * Blank final set in the static block; not being a constant expression, it cannot label a
     * switch case or fill an annotation element, unlike action_bar above.
     */
    public static final int activity_dynamic_screen_custom_screen_container;

    public static final int activity_dynamic_screen_custom_screen_loader;

    public static final int activity_dynamic_screen_custom_screen_loader_progress_bar;

    public static final int activity_dynamic_screen_on_boarding_loader;

    public static final int activity_dynamic_screen_on_boarding_loader_progress_bar;

    public static final int activity_dynamic_screen_on_boarding_overlay;

    public static final int activity_dynamic_screen_on_boarding_static_description_container;

    public static final int activity_dynamic_screen_on_boarding_view_pager;

    public static final int activity_dynamic_screen_web_web_view;

    /**
     * Values are not contiguous: activity_dynamic_screen_web_web_view is 2131230794 and add is
     * 2131230805, a gap of 11, so no id can be derived from a neighbour by adding an offset.
     */
    public static final int add = 2131230805;

    public static final int alertTitle = 2131230808;

    public static final int async = 2131230811;

    public static final int auto = 2131230812;

    public static final int blocking = 2131230834;

    public static final int bottom = 2131230835;

    public static final int buttonPanel = 2131230843;

    public static final int center = 2131230858;

    public static final int checkbox = 2131230864;

    public static final int chronometer = 2131230868;

    public static final int container = 2131230885;

    public static final int content = 2131230886;

    public static final int contentPanel = 2131230887;

    public static final int coordinator = 2131230888;

    public static final int custom = 2131230896;

    public static final int customPanel = 2131230897;

    public static final int decor_content_parent = 2131230901;

    public static final int default_activity_button = 2131230902;

    public static final int design_bottom_sheet = 2131230903;

    public static final int design_menu_item_action_area = 2131230904;

    public static final int design_menu_item_action_area_stub = 2131230905;

    public static final int design_menu_item_text = 2131230906;

    public static final int design_navigation_view = 2131230907;

    /**
     * Same static-block treatment as the activity_dynamic_screen group; reading any of these three
     * initializes Ids if that has not happened yet.
     */
    public static final int ds_back_button_id;

    public static final int ds_metadata_id;

    public static final int ds_step_indicator_id;

    /**
     * Constant initializers resume here, with edit_query at 2131230932 continuing the ascending
     * sequence after the ds_ block.
     */
    public static final int edit_query = 2131230932;

    public static final int end = 2131230933;

    public static final int expand_activities_button = 2131230962;

    public static final int expanded_menu = 2131230963;

    public static final int fill = 2131230982;

    public static final int filled = 2131230985;

    public static final int fixed = 2131230990;

    public static final int forever = 2131230993;

    public static final int ghost_view = 2131231000;

    public static final int gone = 2131231003;

    public static final int group_divider = 2131231004;

    public static final int home = 2131231007;

    public static final int icon = 2131231014;

    public static final int icon_group = 2131231015;

    public static final int image = 2131231018;

    public static final int info = 2131231038;

    public static final int invisible = 2131231041;

    public static final int italic = 2131231042;

    public static final int item_touch_helper_previous_elevation = 2131231043;

    public static final int labeled = 2131231044;

    public static final int largeLabel = 2131231046;

    public static final int left = 2131231047;

    public static final int line1 = 2131231049;

    public static final int line3 = 2131231050;

    /**
     * Order is by character code, so listMode precedes list_item because an uppercase letter sorts
     * before an underscore; the values follow suit, 2131231051 then 2131231052.
     */
    public static final int listMode = 2131231051;

    public static final int list_item = 2131231052;

    public static final int masked = 2131231055;

    public static final int message = 2131231057;

    public static final int mini = 2131231060;

    public static final int mtrl_child_content_container = 2131231076;

    public static final int mtrl_internal_children_alpha_tag = 2131231077;

    public static final int multiply = 2131231087;

    public static final int navigation_header_container = 2131231092;

    public static final int none = 2131231096;

    public static final int normal = 2131231097;

    public static final int notification_background = 2131231098;

    public static final int notification_main_column = 2131231099;

    public static final int notification_main_column_container = 2131231100;

    public static final int outline = 2131231106;

    public static final int packed = 2131231108;

    public static final int parallax = 2131231110;

    public static final int parent = 2131231112;

    public static final int parentPanel = 2131231113;

    public static final int parent_matrix = 2131231114;

    public static final int percent = 2131231117;

    public static final int pin = 2131231118;

    public static final int progress_circular = 2131231120;

    public static final int progress_horizontal = 2131231121;

    public static final int radio = 2131231122;

    public static final int right = 2131231124;

    public static final int right_icon = 2131231125;

    public static final int right_side = 2131231126;

    public static final int save_non_transition_alpha = 2131231128;

    public static final int screen = 2131231131;

    public static final int scrollIndicatorDown = 2131231133;

    public static final int scrollIndicatorUp = 2131231134;

    /**
     * The same rule puts scrollView before scrollable, since V sorts before a, and 2131231135
     * before 2131231136.
     */
    public static final int scrollView = 2131231135;

    public static final int scrollable = 2131231136;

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

    public static final int selected = 2131231148;

    public static final int shortcut = 2131231149;

    public static final int smallLabel = 2131231156;

    public static final int snackbar_action = 2131231157;

    public static final int snackbar_text = 2131231158;

    public static final int spacer = 2131231161;

    public static final int split_action_bar = 2131231163;

    public static final int spread = 2131231164;

    public static final int spread_inside = 2131231165;

    public static final int src_atop = 2131231166;

    public static final int src_in = 2131231167;

    public static final int src_over = 2131231168;

    public static final int start = 2131231170;

    public static final int stretch = 2131231174;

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

    public static final int textinput_counter = 2131231198;

    public static final int textinput_error = 2131231199;

    public static final int textinput_helper_text = 2131231200;

    public static final int time = 2131231202;

    public static final int title = 2131231203;

    public static final int titleDividerNoCustom = 2131231204;

    public static final int title_template = 2131231205;

    public static final int top = 2131231206;

    public static final int topPanel = 2131231207;

    public static final int touch_outside = 2131231208;

    public static final int transition_current_scene = 2131231209;

    public static final int transition_layout_save = 2131231210;

    public static final int transition_position = 2131231211;

    public static final int transition_scene_layoutid_cache = 2131231212;

    public static final int transition_transform = 2131231213;

    public static final int uniform = 2131231220;

    public static final int unlabeled = 2131231222;

    public static final int up = 2131231223;

    public static final int val_any = 2131231225;

    public static final int val_false = 2131231226;

    public static final int val_true = 2131231227;

    /**
     * The last two blank finals get their value only when the static initializer runs.
     */
    public static final int view_dynamic_screen_video_reader_placeholder;

    public static final int view_dynamic_screen_video_reader_video;

    public static final int view_offset_helper = 2131231232;

    public static final int visible = 2131231233;

    /**
     * wrap at 2131231261 follows visible at 2131231233, a gap of 28, so the ascending order holds
     * through the end despite skipped values.
     */
    public static final int wrap = 2131231261;

    public static final int wrap_content = 2131231262;
}
