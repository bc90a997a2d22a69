/*
 * Maps readable names to int identifiers, one public static final field per name, with no methods
 * or state. The names run in byte-value order, with underscores, digits and uppercase letters
 * compared by their character codes. The values strictly increase in that same order, so no two
 * names share a value. Every value lies between 2131230733 and 2131231263, inside the positive int
 * range. Each field is a compile-time constant, which Java copies into each class that reads it,
 * so a changed value reaches only code rebuilt against this class.
 */
package app.video;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers read the
 * fields without an instance.
 */
public final class ViewIds {
  /**
   * The accessibility entries form one run of consecutive values, 2131230733 through 2131230765.
   * Because names sort as text, the numbered custom actions are not in numeric order: _1 is
   * 2131230735, _10 to _19 take 2131230736 to 2131230745, and _2 comes only at 2131230746.
   */
  public static final int accessibility_action_clickable_span = 2131230733;
  public static final int accessibility_custom_action_0 = 2131230734;
  public static final int accessibility_custom_action_1 = 2131230735;
  public static final int accessibility_custom_action_10 = 2131230736;
  public static final int accessibility_custom_action_11 = 2131230737;
  public static final int accessibility_custom_action_12 = 2131230738;
  public static final int accessibility_custom_action_13 = 2131230739;
  public static final int accessibility_custom_action_14 = 2131230740;
  public static final int accessibility_custom_action_15 = 2131230741;
  public static final int accessibility_custom_action_16 = 2131230742;
  public static final int accessibility_custom_action_17 = 2131230743;
  public static final int accessibility_custom_action_18 = 2131230744;
  public static final int accessibility_custom_action_19 = 2131230745;
  /**
   * Text order in numbers: base 2131230734 plus suffix 2 gives 2131230736, which is the value of
   * _10, while _2 holds 2131230746.
   */
  public static final int accessibility_custom_action_2 = 2131230746;
  public static final int accessibility_custom_action_20 = 2131230747;
  public static final int accessibility_custom_action_21 = 2131230748;
  public static final int accessibility_custom_action_22 = 2131230749;
  public static final int accessibility_custom_action_23 = 2131230750;
  public static final int accessibility_custom_action_24 = 2131230751;
  public static final int accessibility_custom_action_25 = 2131230752;
  public static final int accessibility_custom_action_26 = 2131230753;
  public static final int accessibility_custom_action_27 = 2131230754;
  public static final int accessibility_custom_action_28 = 2131230755;
  public static final int accessibility_custom_action_29 = 2131230756;
  public static final int accessibility_custom_action_3 = 2131230757;
  public static final int accessibility_custom_action_30 = 2131230758;
  public static final int accessibility_custom_action_31 = 2131230759;
  public static final int accessibility_custom_action_4 = 2131230760;
  public static final int accessibility_custom_action_5 = 2131230761;
  public static final int accessibility_custom_action_6 = 2131230762;
  public static final int accessibility_custom_action_7 = 2131230763;
  public static final int accessibility_custom_action_8 = 2131230764;
  public static final int accessibility_custom_action_9 = 2131230765;
  /**
   * The action_ entries continue the same gap-free run up to 2131230785. After that the sequence
   * jumps to 2131230805 at add, so neighbouring names need not have neighbouring values.
   */
  public static final int action0 = 2131230766;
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
  public static final int always = 2131230810;
  public static final int async = 2131230811;
  public static final int blocking = 2131230834;
  public static final int buttonPanel = 2131230843;
  public static final int cancel_action = 2131230844;
  public static final int checkbox = 2131230864;
  public static final int checked = 2131230865;
  public static final int chronometer = 2131230868;
  /**
   * content and contentPanel are consecutive (2131230886 and 2131230887) because the longer name
   * sorts right after its prefix. custom and customPanel do the same at 2131230896 and 2131230897.
   */
  public static final int content = 2131230886;
  public static final int contentPanel = 2131230887;
  public static final int custom = 2131230896;
  public static final int customPanel = 2131230897;
  public static final int decor_content_parent = 2131230901;
  public static final int default_activity_button = 2131230902;
  public static final int dialog_button = 2131230910;
  public static final int edit_query = 2131230932;
  public static final int end_padder = 2131230934;
  /**
   * The exo_ entries are 24 names with consecutive values from 2131230938 (exo_ad_overlay) through
   * 2131230961 (exo_vr).
   */
  public static final int exo_ad_overlay = 2131230938;
  public static final int exo_artwork = 2131230939;
  public static final int exo_buffering = 2131230940;
  public static final int exo_content_frame = 2131230941;
  public static final int exo_controller = 2131230942;
  public static final int exo_controller_placeholder = 2131230943;
  public static final int exo_duration = 2131230944;
  public static final int exo_error_message = 2131230945;
  public static final int exo_ffwd = 2131230946;
  public static final int exo_next = 2131230947;
  public static final int exo_overlay = 2131230948;
  public static final int exo_pause = 2131230949;
  public static final int exo_play = 2131230950;
  public static final int exo_position = 2131230951;
  public static final int exo_prev = 2131230952;
  public static final int exo_progress = 2131230953;
  public static final int exo_progress_placeholder = 2131230954;
  public static final int exo_repeat_toggle = 2131230955;
  public static final int exo_rew = 2131230956;
  public static final int exo_shuffle = 2131230957;
  public static final int exo_shutter = 2131230958;
  public static final int exo_subtitles = 2131230959;
  public static final int exo_track_selection_view = 2131230960;
  public static final int exo_vr = 2131230961;
  public static final int expand_activities_button = 2131230962;
  public static final int expanded_menu = 2131230963;
  /**
   * fill, fit, fixed_height, fixed_width and, further down, zoom spell the ResizeMode constant
   * suffixes in lower case. Nothing in this class links a field to an enum constant.
   */
  public static final int fill = 2131230982;
  public static final int fit = 2131230987;
  public static final int fixed_height = 2131230991;
  public static final int fixed_width = 2131230992;
  public static final int forever = 2131230993;
  public static final int group_divider = 2131231004;
  public static final int home = 2131231007;
  public static final int icon = 2131231014;
  public static final int icon_group = 2131231015;
  public static final int image = 2131231018;
  public static final int info = 2131231038;
  public static final int italic = 2131231042;
  public static final int line1 = 2131231049;
  public static final int line3 = 2131231050;
  public static final int listMode = 2131231051;
  public static final int list_item = 2131231052;
  public static final int media_actions = 2131231056;
  public static final int message = 2131231057;
  /**
   * multiply, at 2131231087, is 30 above message at 2131231057, the widest step between neighbours
   * in this class.
   */
  public static final int multiply = 2131231087;
  public static final int never = 2131231093;
  /**
   * The entries from none through on take the consecutive values 2131231096 to 2131231102.
   */
  public static final int none = 2131231096;
  public static final int normal = 2131231097;
  public static final int notification_background = 2131231098;
  public static final int notification_main_column = 2131231099;
  public static final int notification_main_column_container = 2131231100;
  public static final int off = 2131231101;
  public static final int on = 2131231102;
  public static final int parentPanel = 2131231113;
  public static final int progress_circular = 2131231120;
  public static final int progress_horizontal = 2131231121;
  public static final int radio = 2131231122;
  public static final int right_icon = 2131231125;
  public static final int right_side = 2131231126;
  public static final int screen = 2131231131;
  public static final int scrollIndicatorDown = 2131231133;
  public static final int scrollIndicatorUp = 2131231134;
  public static final int scrollView = 2131231135;
  /**
   * The ten search_ entries take consecutive values 2131231137 through 2131231146, and
   * select_dialog_listview follows at 2131231147.
   */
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
  public static final int spherical_gl_surface_view = 2131231162;
  public static final int split_action_bar = 2131231163;
  public static final int src_atop = 2131231166;
  public static final int src_in = 2131231167;
  public static final int src_over = 2131231168;
  public static final int status_bar_latest_event_content = 2131231173;
  public static final int submenuarrow = 2131231175;
  public static final int submit_area = 2131231176;
  public static final int surface_view = 2131231178;
  /**
   * tabMode comes before the tag_ entries because b sorts before g. Its value, 2131231179, is one
   * below the first tag_ value.
   */
  public static final int tabMode = 2131231179;
  /**
   * The eight tag_ entries are consecutive, from 2131231180 through 2131231187.
   */
  public static final int tag_accessibility_actions = 2131231180;
  public static final int tag_accessibility_clickable_spans = 2131231181;
  public static final int tag_accessibility_heading = 2131231182;
  public static final int tag_accessibility_pane_title = 2131231183;
  public static final int tag_screen_reader_focusable = 2131231184;
  public static final int tag_transition_group = 2131231185;
  public static final int tag_unhandled_key_event_manager = 2131231186;
  public static final int tag_unhandled_key_listeners = 2131231187;
  public static final int text = 2131231190;
  public static final int text2 = 2131231191;
  /**
   * textSpacerNoButtons follows text2 because the digit 2 sorts before the letter S, and their
   * values, 2131231191 and 2131231193, keep that order.
   */
  public static final int textSpacerNoButtons = 2131231193;
  public static final int textSpacerNoTitle = 2131231194;
  public static final int texture_view = 2131231201;
  public static final int time = 2131231202;
  public static final int title = 2131231203;
  /**
   * titleDividerNoCustom comes before title_template because uppercase D sorts before the
   * underscore.
   */
  public static final int titleDividerNoCustom = 2131231204;
  public static final int title_template = 2131231205;
  public static final int topPanel = 2131231207;
  public static final int unchecked = 2131231219;
  public static final int uniform = 2131231220;
  public static final int up = 2131231223;
  /**
   * The two video view ids are neighbours, at 2131231228 and 2131231229.
   */
  public static final int video_decoder_gl_surface_view = 2131231228;
  public static final int video_player_view_player_view = 2131231229;
  public static final int when_playing = 2131231258;
  public static final int wrap_content = 2131231262;
  /**
   * zoom is the last name in text order and holds the largest value, 2131231263.
   */
  public static final int zoom = 2131231263;
}
