/*
 * Maps layout names to int ids as public static final fields. The names are in ASCII order, with
 * underscore before letters, and the values rise with them with no value repeated. Most fields are
 * compile-time constants. Twelve are blank finals assigned in the static initializer, which
 * changes how other classes read them.
 */
package unnamed;

/**
 * Information about layout definitions
 */
public final class LayoutIds2 {
    /**
     * The first and smallest value; each later field holds a larger number than the one above it.
     */
    public static final int _xpopup_adapter_text = 0x7f0d0000;

    public static final int _xpopup_attach_impl_list = 0x7f0d0001;

    public static final int _xpopup_attach_popup_view = 0x7f0d0002;

    public static final int _xpopup_bottom_popup_view = 0x7f0d0003;

    public static final int _xpopup_center_impl_confirm = 0x7f0d0004;

    public static final int _xpopup_center_impl_list = 0x7f0d0005;

    public static final int _xpopup_center_impl_loading = 0x7f0d0006;

    public static final int _xpopup_center_popup_view = 0x7f0d0007;

    public static final int _xpopup_divider = 0x7f0d0008;

    public static final int _xpopup_drawer_popup_view = 0x7f0d0009;

    public static final int _xpopup_image_viewer_popup_view = 0x7f0d000a;

    public static final int _xpopup_part_shadow_popup_view = 0x7f0d000b;

    public static final int abc_action_bar_title_item = 0x7f0d000c;

    public static final int abc_action_bar_up_container = 0x7f0d000d;

    public static final int abc_action_menu_item_layout = 0x7f0d000e;

    public static final int abc_action_menu_layout = 0x7f0d000f;

    public static final int abc_action_mode_bar = 0x7f0d0010;

    public static final int abc_action_mode_close_item_material = 0x7f0d0011;

    public static final int abc_activity_chooser_view = 0x7f0d0012;

    public static final int abc_activity_chooser_view_list_item = 0x7f0d0013;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0014;

    public static final int abc_alert_dialog_material = 0x7f0d0015;

    public static final int abc_alert_dialog_title_material = 0x7f0d0016;

    public static final int abc_cascading_menu_item_layout = 0x7f0d0017;

    public static final int abc_dialog_title_material = 0x7f0d0018;

    public static final int abc_expanded_menu_layout = 0x7f0d0019;

    public static final int abc_list_menu_item_checkbox = 0x7f0d001a;

    public static final int abc_list_menu_item_icon = 0x7f0d001b;

    public static final int abc_list_menu_item_layout = 0x7f0d001c;

    public static final int abc_list_menu_item_radio = 0x7f0d001d;

    public static final int abc_popup_menu_header_item_layout = 0x7f0d001e;

    public static final int abc_popup_menu_item_layout = 0x7f0d001f;

    public static final int abc_screen_content_include = 0x7f0d0020;

    public static final int abc_screen_simple = 0x7f0d0021;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0022;

    public static final int abc_screen_toolbar = 0x7f0d0023;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0024;

    public static final int abc_search_view = 0x7f0d0025;

    public static final int abc_select_dialog_material = 0x7f0d0026;

    public static final int abc_tooltip = 0x7f0d0027;

    public static final int activity_base_notch = 0x7f0d0028;

    /**
     * The values jump here from 0x7f0d0028 to 0x7f0d003e. No field holds a number in between, so a
     * neighbour's id can't be found by adding or subtracting one.
     */
    public static final int applovin_card_media_view = 0x7f0d003e;

    public static final int applovin_card_replay_overlay = 0x7f0d003f;

    public static final int applovin_card_view = 0x7f0d0040;

    public static final int browser_actions_context_menu_page = 0x7f0d0041;

    public static final int browser_actions_context_menu_row = 0x7f0d0042;

    public static final int button_imagetext = 0x7f0d0043;

    /**
     * Another skip, from button_imagetext at 0x7f0d0043 to 0x7f0d0046.
     */
    public static final int crop_image_activity = 0x7f0d0046;

    public static final int crop_image_view = 0x7f0d0047;

    public static final int custom_dialog = 0x7f0d0048;

    public static final int design_bottom_navigation_item = 0x7f0d0049;

    public static final int design_bottom_sheet_dialog = 0x7f0d004a;

    public static final int design_layout_snackbar = 0x7f0d004b;

    public static final int design_layout_snackbar_include = 0x7f0d004c;

    public static final int design_layout_tab_icon = 0x7f0d004d;

    public static final int design_layout_tab_text = 0x7f0d004e;

    public static final int design_menu_item_action_area = 0x7f0d004f;

    public static final int design_navigation_item = 0x7f0d0050;

    public static final int design_navigation_item_header = 0x7f0d0051;

    public static final int design_navigation_item_separator = 0x7f0d0052;

    public static final int design_navigation_item_subheader = 0x7f0d0053;

    public static final int design_navigation_menu = 0x7f0d0054;

    public static final int design_navigation_menu_item = 0x7f0d0055;

    public static final int design_text_input_password_icon = 0x7f0d0056;

    public static final int dialog_edittext = 0x7f0d0057;

    public static final int dlg_normal_root = 0x7f0d0058;

    public static final int embedded_transport_controls = 0x7f0d0059;

    public static final int exo_list_divider = 0x7f0d005a;

    public static final int exo_playback_control_view = 0x7f0d005b;

    public static final int exo_player_control_view = 0x7f0d005c;

    public static final int exo_player_view = 0x7f0d005d;

    public static final int exo_simple_player_view = 0x7f0d005e;

    public static final int exo_track_selection_dialog = 0x7f0d005f;

    public static final int full_transport_controls = 0x7f0d0060;

    /**
     * The values skip from 0x7f0d0060 to 0x7f0d0067 between full_transport_controls and this
     * field.
     */
    public static final int isb_indicator = 0x7f0d0067;

    public static final int list_item_detail = 0x7f0d0068;

    public static final int list_item_right_detail = 0x7f0d0069;

    public static final int list_section = 0x7f0d006a;

    public static final int md_dialog_basic = 0x7f0d006b;

    public static final int md_dialog_basic_check = 0x7f0d006c;

    public static final int md_dialog_custom = 0x7f0d006d;

    public static final int md_dialog_input = 0x7f0d006e;

    public static final int md_dialog_input_check = 0x7f0d006f;

    public static final int md_dialog_list = 0x7f0d0070;

    public static final int md_dialog_list_check = 0x7f0d0071;

    public static final int md_dialog_progress = 0x7f0d0072;

    public static final int md_dialog_progress_indeterminate = 0x7f0d0073;

    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0d0074;

    public static final int md_listitem = 0x7f0d0075;

    public static final int md_listitem_multichoice = 0x7f0d0076;

    public static final int md_listitem_singlechoice = 0x7f0d0077;

    public static final int md_stub_actionbuttons = 0x7f0d0078;

    public static final int md_stub_progress = 0x7f0d0079;

    public static final int md_stub_progress_indeterminate = 0x7f0d007a;

    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0d007b;

    public static final int md_stub_titleframe = 0x7f0d007c;

    public static final int md_stub_titleframe_lesspadding = 0x7f0d007d;

    public static final int media_controller = 0x7f0d007e;

    public static final int mediation_debugger_activity = 0x7f0d007f;

    public static final int mediation_debugger_detail_activity = 0x7f0d0080;

    public static final int minimal_transport_controls = 0x7f0d0081;

    public static final int mtrl_layout_snackbar = 0x7f0d0082;

    public static final int mtrl_layout_snackbar_include = 0x7f0d0083;

    public static final int music_with_title_landscape = 0x7f0d0084;

    public static final int music_with_title_portrait = 0x7f0d0085;

    public static final int music_without_title = 0x7f0d0086;

    public static final int notification_action = 0x7f0d0087;

    public static final int notification_action_tombstone = 0x7f0d0088;

    public static final int notification_media_action = 0x7f0d0089;

    public static final int notification_media_cancel_action = 0x7f0d008a;

    public static final int notification_template_big_media = 0x7f0d008b;

    public static final int notification_template_big_media_custom = 0x7f0d008c;

    public static final int notification_template_big_media_narrow = 0x7f0d008d;

    public static final int notification_template_big_media_narrow_custom = 0x7f0d008e;

    public static final int notification_template_custom_big = 0x7f0d008f;

    public static final int notification_template_icon_group = 0x7f0d0090;

    public static final int notification_template_lines_media = 0x7f0d0091;

    public static final int notification_template_media = 0x7f0d0092;

    public static final int notification_template_media_custom = 0x7f0d0093;

    public static final int notification_template_part_chronometer = 0x7f0d0094;

    public static final int notification_template_part_time = 0x7f0d0095;

    /**
     * The values pass over 0x7f0d0096, going from 0x7f0d0095 on the line above to 0x7f0d0097.
     */
    public static final int select_dialog_item_material = 0x7f0d0097;

    public static final int select_dialog_multichoice_material = 0x7f0d0098;

    public static final int select_dialog_singlechoice_material = 0x7f0d0099;

    public static final int settings_list = 0x7f0d009a;

    public static final int settings_list_item = 0x7f0d009b;

    /**
     * The values pass over 0x7f0d009c, going from 0x7f0d009b to 0x7f0d009d.
     */
    public static final int stars = 0x7f0d009d;

    public static final int stars_unlockfilter = 0x7f0d009e;

    public static final int style_dialog_header_icon = 0x7f0d009f;

    public static final int style_dialog_header_title = 0x7f0d00a0;

    public static final int sub_settings_list_item = 0x7f0d00a1;

    public static final int support_simple_spinner_dropdown_item = 0x7f0d00a2;

    /**
     * A blank final with no initializer here; the static block gives it 0x7f0d00a4. It is not a
     * constant variable, so other classes read it at run time instead of inlining the number, and
     * it can't be used as a switch case label.
     */
    public static final int view_apppurchase;

    public static final int view_checkbox_preference = 0x7f0d00a6;

    public static final int view_color_preference = 0x7f0d00a7;

    public static final int view_fivestar_custom = 0x7f0d00a9;

    /**
     * Like every field declared without a value in this class, Java requires exactly one
     * assignment to it in the static block. Leaving that line out, or adding a second one, is a
     * compile error.
     */
    public static final int view_gift_nativead_admob;

    public static final int view_gift_nativead_applovin;

    public static final int view_gift_nativead_fb;

    public static final int view_icon = 0x7f0d00ae;

    /**
     * Assigned 0x7f0d00b1 at class initialization, which keeps the rising order between view_icon
     * (0x7f0d00ae) and view_nativead_admob (0x7f0d00b2).
     */
    public static final int view_nativead;

    public static final int view_nativead_admob;

    public static final int view_nativead_admob_icon;

    /**
     * Unlike its view_nativead neighbours, this field is a compile-time constant. Classes compiled
     * against it keep the number 0x7f0d00b4 in their own code until they are recompiled, even if
     * this line changes.
     */
    public static final int view_nativead_admob_white = 0x7f0d00b4;

    public static final int view_nativead_applovin;

    public static final int view_nativead_icon;

    public static final int view_popup_fivestar = 0x7f0d00b8;

    public static final int view_preference_category = 0x7f0d00b9;

    /**
     * Set to 0x7f0d00ba in the static block, one below view_purchasedetail_item at 0x7f0d00bb,
     * matching the name order.
     */
    public static final int view_purchasedetail_filter_item;

    public static final int view_purchasedetail_item;

    public static final int view_right_icon_preference = 0x7f0d00bc;

    public static final int view_seekbar_preference = 0x7f0d00bd;

    public static final int view_sendmail_custom = 0x7f0d00be;

    public static final int view_standard_preference = 0x7f0d00bf;

    public static final int view_switch_preference = 0x7f0d00c0;

    public static final int view_text_input_preference = 0x7f0d00c1;

    public static final int view_title_summary = 0x7f0d00c2;

    public static final int view_type_recylerview = 0x7f0d00c3;

    /**
     * The last and largest value, 0x7f0d00c7, assigned in the static block. It sorts after every
     * view_ name because 'x' follows 'v'.
     */
    public static final int xpopup_purchasedetail;

    static {
        // Runs once, when the class is initialized, which Java completes before any read of these
        // non-constant fields returns. No assignment reads another field, so their order here has
        // no effect.
        view_apppurchase = 0x7f0d00a4;
        view_gift_nativead_admob = 0x7f0d00aa;
        view_gift_nativead_applovin = 0x7f0d00ab;
        view_gift_nativead_fb = 0x7f0d00ac;
        view_nativead = 0x7f0d00b1;
        view_nativead_admob = 0x7f0d00b2;
        view_nativead_admob_icon = 0x7f0d00b3;
        view_nativead_applovin = 0x7f0d00b5;
        view_nativead_icon = 0x7f0d00b6;
        view_purchasedetail_filter_item = 0x7f0d00ba;
        view_purchasedetail_item = 0x7f0d00bb;
        xpopup_purchasedetail = 0x7f0d00c7;
    }
}
