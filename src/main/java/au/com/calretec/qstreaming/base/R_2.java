/*
 * Maps resource names to the integer identifiers that Android resource lookups take, grouped by
 * resource kind into nested holder classes. Code reads a field such as R_2.color.bayblue and hands
 * the number to a Context, Resources, Theme or View method, which finds the value for the current
 * device configuration at call time. The attr and styleable classes work as a pair: each styleable
 * int[] repeats attr identifiers in ascending order, and each styleable index constant names a
 * position in one of those arrays. Passing an array to obtainStyledAttributes and then reading a
 * TypedArray at the matching index returns the attribute's value. Every field is public, static
 * and not final, so it is not a compile-time constant.
 */
package au.com.calretec.qstreaming.base;

/**
 * Holds no state of its own; the final modifier and the private constructor leave it usable only
 * as a namespace for the nested classes, which follow the same pattern.
 */
public final class R_2 {
    /**
     * Private so that no code outside the class can create an instance. The nested classes repeat
     * this, so every member is reached statically, as in R_2.dimen.toolbar_height.
     */
    private R_2() {
    }

    /**
     * An attr id names a key that layouts and themes assign values to; it is not the value. The
     * value comes from a TypedArray returned by obtainStyledAttributes, or from
     * Theme.resolveAttribute, which report what the view's XML or the current theme set for that
     * key. Apart from the four noted below, each attr here appears in at least one styleable
     * array.
     */
    public static final class attr {
        private attr() {
        }

        /**
         * Same number as ShimmerView[0], so the index ShimmerView_anim_duration (0) reads this
         * attribute. Both places hold the literal separately, so changing one without the other
         * breaks the pairing.
         */
        public static int anim_duration = 2130968636;
        /**
         * Second entry of ShimmerView; a TypedArray built from that array holds its value at index
         * 1, ShimmerView_background_color.
         */
        public static int background_color = 2130968675;
        /**
         * Only attr in BannerView that no other array uses. It is the lowest of that array's three
         * ids (2130969207 < 2130969785 < 2130969958), which puts it at index 0.
         */
        public static int icon_res = 2130969207;
        /**
         * ShimmerView
         */
        public static int mask_centre_color = 2130969389;
        /**
         * Fourth entry of ShimmerView, read at index 3. Its neighbour mask_centre_color
         * (2130969389) is one lower and sits at index 2.
         */
        public static int mask_edge_color = 2130969390;
        /**
         * Fifth entry of ShimmerView, read at index 4, just before start_on_add.
         */
        public static int mask_width = 2130969391;
        /**
         * The four calretec-prefixed attributes appear in no styleable array, so no index constant
         * points at them. Reading one needs the identifier itself.
         */
        public static int calretecActionTextColor = 2130969617;
        public static int calretecTabColorPrimary = 2130969618;
        public static int calretecToolbarSubtitleColor = 2130969619;
        public static int calretecToolbarTitleColor = 2130969620;
        /**
         * CalretecTextView styles.
         */
        public static int qta_font = 2130969621;
        /**
         * RatioFrameLayout specific.
         */
        public static int qta_maxHeight = 2130969622;
        /**
         * BoundedLayout specific.
         */
        public static int qta_maxWidth = 2130969623;
        /**
         * Used only by QEntertainmentApp, at index 0 because its id is one below
         * qta_progressStyle.
         */
        public static int qta_progressColor = 2130969624;
        /**
         * Second entry of QEntertainmentApp, read at index 1.
         */
        public static int qta_progressStyle = 2130969625;
        /**
         * Second entry of RatioFrameLayout. qta_maxWidth (2130969623) falls between qta_maxHeight
         * and this id numerically, but it belongs to BoundedLayout, so RatioFrameLayout holds only
         * 2130969622 and 2130969626 and this attr lands at index 1.
         */
        public static int qta_ratio = 2130969626;
        /**
         * Highest id in ShimmerView, so it is the last entry there, at index 5.
         */
        public static int start_on_add = 2130969767;
        /**
         * Shared by two arrays: index 1 in BannerView, behind icon_res, and index 0 in
         * CalretecStyleableParent, which has no icon_res entry.
         */
        public static int sub_title_label = 2130969785;
        /**
         * Holds the highest id in every array that contains it, so it is the last entry in
         * BannerView and CalretecStyleableParent and the only entry in TutorialButton.
         */
        public static int title_label = 2130969958;
        /**
         * Only entry of ProgramDetailsToolBar, so a TypedArray built from that array has length 1
         * and this value sits at index 0.
         */
        public static int title_text_appearance = 2130969959;
    }

    /**
     * Read with Resources.getBoolean. The id stays fixed, but if alternative values are defined,
     * the boolean returned can change with the device configuration. Passing an id of another
     * kind, such as one from color, makes getBoolean throw Resources.NotFoundException because the
     * stored value's type does not match.
     */
    public static final class bool {
        private bool() {
        }

        public static int is_small_screen = 2131034123;
        public static int portrait_only = 2131034125;
    }

    /**
     * Each field is the id of a colour, not the colour. Resolve it with ContextCompat.getColor or
     * Resources.getColor(id, theme) to get the ARGB int. Passing the id straight to a method that
     * takes a colour, such as View.setBackgroundColor, would paint using the id's own bits.
     */
    public static final class color {
        private color() {
        }

        public static int badge_background = 2131099681;
        public static int badge_line = 2131099682;
        public static int badge_title = 2131099683;
        public static int banner_text = 2131099684;
        public static int bayblue = 2131099685;
        public static int carousel_background = 2131099712;
        public static int carousel_poster_background = 2131099713;
        public static int colorAccent = 2131099714;
        public static int colorBackground = 2131099715;
        public static int colorPrimary = 2131099716;
        public static int component_header_text = 2131099729;
        public static int component_warning_text = 2131099730;
        public static int divider_color = 2131099774;
        public static int entertainment_program_detail_tab_indicator_color = 2131099775;
        public static int entertainment_text_color_grey_102 = 2131099776;
        public static int entertainment_text_color_grey_50 = 2131099777;
        public static int generic_title_color = 2131099791;
        public static int home_header_content = 2131099794;
        public static int icon_color_duration = 2131099795;
        public static int icon_color_rating = 2131099796;
        public static int image_background = 2131099797;
        public static int palette_page_dark_dividers = 2131100461;
        public static int palette_page_dark_dropshadow = 2131100462;
        public static int palette_page_light_bg = 2131100463;
        public static int palette_page_light_dividers = 2131100464;
        public static int palette_page_light_dropshadow = 2131100465;
        public static int palette_page_light_fg = 2131100466;
        public static int palette_theme_colorAccent = 2131100467;
        public static int palette_theme_colorBackground = 2131100468;
        public static int palette_theme_colorBackgroundMedium = 2131100469;
        public static int palette_theme_colorPrimary = 2131100470;
        public static int palette_theme_colorPrimaryDark = 2131100471;
        public static int palette_theme_fallback = 2131100472;
        public static int palette_toolbar_dark_ripple = 2131100473;
        public static int program_detail_background = 2131100483;
        public static int program_detail_synopsis_gradient_centre = 2131100484;
        public static int program_detail_synopsis_gradient_end = 2131100485;
        public static int program_detail_synopsis_gradient_start = 2131100486;
        public static int program_detail_tab_indicator_color = 2131100487;
        /**
         * Lookup goes by number only. The digits and suffixes in these raw_ names carry nothing
         * the resource system reads, so renaming a field changes no value and renumbering one
         * points it at another resource.
         */
        public static int raw_grey_128 = 2131100488;
        public static int raw_grey_151 = 2131100489;
        public static int raw_neutral_black = 2131100490;
        public static int raw_neutral_black_a12 = 2131100491;
        public static int raw_neutral_black_a20 = 2131100492;
        public static int raw_neutral_black_a26 = 2131100493;
        public static int raw_neutral_black_a38 = 2131100494;
        public static int raw_neutral_black_a63 = 2131100495;
        public static int raw_neutral_black_a70 = 2131100496;
        public static int raw_neutral_light_grey = 2131100497;
        public static int raw_neutral_light_grey_a00 = 2131100498;
        public static int raw_neutral_medium_grey = 2131100499;
        public static int raw_neutral_white = 2131100500;
        public static int raw_neutral_white_a12 = 2131100501;
        public static int raw_neutral_white_a30 = 2131100502;
        public static int raw_neutral_white_a50 = 2131100503;
        public static int raw_neutral_white_a70 = 2131100504;
        public static int raw_neutral_white_a80 = 2131100505;
        public static int raw_calretec_bayblue_500 = 2131100506;
        public static int raw_calretec_bayblue_a10 = 2131100507;
        public static int raw_calretec_bayblue_a15 = 2131100508;
        public static int raw_calretec_black_30 = 2131100509;
        public static int raw_calretec_black_33 = 2131100510;
        public static int raw_calretec_black_35 = 2131100511;
        public static int raw_calretec_black_38 = 2131100512;
        public static int raw_calretec_black_50 = 2131100513;
        public static int raw_calretec_black_50_a0 = 2131100514;
        public static int raw_calretec_black_50_a90 = 2131100515;
        public static int raw_calretec_black_54 = 2131100516;
        public static int raw_calretec_black_86 = 2131100517;
        public static int raw_calretec_dark_grey_blue = 2131100518;
        public static int raw_calretec_field_error = 2131100519;
        public static int raw_calretec_grey_102 = 2131100520;
        public static int raw_calretec_grey_136 = 2131100521;
        public static int raw_calretec_grey_139 = 2131100522;
        public static int raw_calretec_grey_204 = 2131100523;
        public static int raw_calretec_grey_238 = 2131100524;
        public static int raw_calretec_grey_250 = 2131100525;
        public static int raw_calretec_grey_50 = 2131100526;
        public static int raw_calretec_grey_74 = 2131100527;
        public static int raw_calretec_grey_80 = 2131100528;
        public static int raw_calretec_negative_red = 2131100529;
        public static int raw_calretec_negative_red_a15 = 2131100530;
        public static int raw_calretec_neutral_orange = 2131100531;
        public static int raw_calretec_orange = 2131100532;
        public static int raw_calretec_positive_green = 2131100533;
        public static int raw_calretec_rain_blue = 2131100534;
        public static int raw_calretec_rating_yellow = 2131100535;
        public static int raw_calretec_red_100 = 2131100536;
        public static int raw_calretec_red_1000 = 2131100537;
        public static int raw_calretec_red_500 = 2131100538;
        public static int raw_calretec_red_700 = 2131100539;
        public static int raw_calretec_red_900 = 2131100540;
        public static int raw_calretec_warning_dark = 2131100541;
        public static int raw_calretec_warning_yellow = 2131100542;
        public static int raw_calretec_warning_yellow_light = 2131100543;
        public static int section_divider = 2131100550;
        /**
         * Shimmer animation color.
         */
        public static int shimmer_mask = 2131100551;
        public static int shimmer_mask_edge = 2131100552;
        /**
         * App Toolbar color
         */
        public static int toolbar_color_black = 2131100562;
        public static int toolbar_color_green = 2131100563;
        public static int tutorial_button_chevron_highlighted = 2131100567;
        public static int tutorial_button_chevron_unHighlighted = 2131100568;
        public static int tutorial_button_detail_font_highlighted = 2131100569;
        public static int tutorial_button_detail_font_unHighlighted = 2131100570;
        public static int tutorial_button_highlighted_background = 2131100571;
        public static int tutorial_button_highlighted_title = 2131100572;
        public static int tutorial_button_unhighlighted_background = 2131100573;
        public static int tutorial_button_unhighlighted_title = 2131100574;
        public static int tutorial_connect_detail = 2131100575;
    }

    /**
     * Read with Resources.getDimension, which returns float pixels; getDimensionPixelSize, which
     * rounds and gives at least one pixel for a nonzero value; or getDimensionPixelOffset, which
     * truncates. For a value of 1.5 pixels these return 1.5, 2 and 1.
     */
    public static final class dimen {
        private dimen() {
        }

        /**
         * The upper-case initial sorts this name ahead of the lower-case ones, and it holds the
         * lowest id in this class, 2131165184.
         */
        public static int Toolbar_Extended_height = 2131165184;
        public static int actionable_banner_button_height = 2131165266;
        public static int actionable_banner_button_icon_padding = 2131165267;
        public static int actionable_banner_button_text_size = 2131165268;
        public static int actionable_banner_letter_spacing = 2131165269;
        public static int actionable_banner_margin_start = 2131165270;
        public static int actionable_banner_subtitle_margin_end = 2131165271;
        public static int actionable_banner_subtitle_margin_start = 2131165272;
        public static int activity_horizontal_margin = 2131165273;
        public static int activity_vertical_margin = 2131165274;
        public static int badge_font_size = 2131165276;
        public static int badge_padding = 2131165277;
        public static int badge_size = 2131165278;
        public static int banner_actionable_button_title = 2131165279;
        public static int banner_actionable_subtitle = 2131165280;
        public static int banner_actionable_title = 2131165281;
        public static int banner_height = 2131165282;
        public static int banner_icon_margin_start = 2131165283;
        public static int banner_icon_margin_top = 2131165284;
        public static int banner_margin_bottom = 2131165285;
        public static int banner_margin_top = 2131165286;
        public static int banner_subtitle_banner_end = 2131165287;
        public static int banner_subtitle_banner_top = 2131165288;
        public static int banner_text_margin_start = 2131165289;
        public static int banner_text_size = 2131165290;
        public static int button_textsize = 2131165293;
        public static int card_elevation = 2131165294;
        public static int card_radius = 2131165295;
        public static int component_header_title_size = 2131165307;
        public static int connect_button_height = 2131165308;
        public static int default_screen_max_width = 2131165310;
        public static int digipub_onboarding_description = 2131165359;
        public static int digipub_onboarding_dots_indicator_width = 2131165360;
        public static int digipub_onboarding_heading = 2131165361;
        public static int digipub_onboarding_step_left_margin = 2131165362;
        public static int digipub_onboarding_step_right_margin = 2131165363;
        public static int digipub_onboarding_step_top_margin = 2131165364;
        public static int digipub_onboarding_tablet_height = 2131165365;
        public static int digipub_onboarding_tablet_width = 2131165366;
        public static int digipub_onboarding_title = 2131165367;
        public static int divider_height = 2131165370;
        public static int divider_size = 2131165371;
        public static int entertainment_heading_top_margin = 2131165372;
        public static int entertainment_heading_txt_size = 2131165373;
        public static int entertainment_icon_top_margin = 2131165374;
        public static int entertainment_launch_tutorial_button_top_margin = 2131165375;
        public static int entertainment_launch_tutorial_button_txt_size = 2131165376;
        public static int entertainment_main_txt_size = 2131165377;
        public static int entertainment_main_txt_top_margin = 2131165378;
        public static int entertainment_main_txt_width = 2131165379;
        public static int generic_spacing_margin_internal = 2131165419;
        public static int generic_spacing_outer = 2131165420;
        public static int generic_spacing_outer_half = 2131165421;
        public static int home_app_info_font_size = 2131165429;
        public static int home_corner_icon_height = 2131165430;
        public static int home_corner_icon_width = 2131165431;
        public static int home_corner_item_margin_right = 2131165432;
        public static int home_corner_item_margin_top = 2131165433;
        public static int home_corner_text_height = 2131165434;
        public static int home_entertainment_options_action_icon_margin_right = 2131165435;
        public static int home_entertainment_options_action_icon_size = 2131165436;
        public static int home_entertainment_options_content_margin_left = 2131165437;
        public static int home_entertainment_options_divider_margin_left = 2131165438;
        public static int home_entertainment_options_height = 2131165439;
        public static int home_entertainment_options_icon_margin_left = 2131165440;
        public static int home_entertainment_options_icon_size = 2131165441;
        public static int home_entertainment_options_margin_top = 2131165442;
        public static int home_entertainment_options_title_height = 2131165443;
        public static int home_footer_height = 2131165444;
        public static int home_generic_font_size = 2131165445;
        public static int home_generic_title_margin_bottom = 2131165446;
        public static int home_header_add_trip_button_margin_top = 2131165447;
        public static int home_header_content_font_size = 2131165448;
        public static int home_header_margin_top = 2131165449;
        public static int home_header_title_font_size = 2131165450;
        public static int home_header_title_margin_bottom = 2131165451;
        public static int hrule_height = 2131165452;
        public static int hrule_margin_bottom = 2131165453;
        public static int increment_1 = 2131165454;
        public static int increment_2 = 2131165455;
        public static int increment_3 = 2131165456;
        public static int increment_4 = 2131165457;
        public static int launch_tutorial_button_letter_spacing = 2131165461;
        public static int lazy_list_minimum_invisible_height = 2131165462;
        public static int line_dash_gap_width = 2131165463;
        public static int line_dash_width = 2131165464;
        public static int line_width = 2131165465;
        public static int loading_progress_bar_size = 2131165466;
        public static int location_permission_info_icon_height = 2131165467;
        public static int location_permission_info_icon_width = 2131165468;
        public static int location_permission_layout_height = 2131165469;
        public static int location_permission_message_ratio = 2131165470;
        public static int program_details_close_button_margin_left = 2131166116;
        public static int program_details_close_button_margin_top = 2131166117;
        public static int program_details_description_margin_top = 2131166118;
        public static int program_details_episode_middle_gap = 2131166119;
        public static int program_details_episode_title_size = 2131166120;
        public static int program_details_extra_line_space = 2131166121;
        public static int program_details_gap_common = 2131166122;
        public static int program_details_gap_unit = 2131166123;
        public static int program_details_header_title_text_size = 2131166124;
        public static int program_details_header_vertical_divider_margin = 2131166125;
        public static int program_details_item_header_padding_bottom = 2131166126;
        public static int program_details_line_space = 2131166127;
        public static int program_details_swipe_refresh_spinner_position_end = 2131166128;
        public static int program_details_synopsis_height = 2131166129;
        public static int program_details_tablet_height = 2131166130;
        public static int program_details_tablet_width = 2131166131;
        public static int program_details_toolbar_text_size = 2131166132;
        public static int program_details_toolbar_title_margin_bottom = 2131166133;
        public static int program_details_tv_description_margin_bottom = 2131166134;
        public static int program_details_tv_episode_image_height = 2131166135;
        public static int program_details_tv_episode_image_width = 2131166136;
        public static int program_details_tv_episode_title_margin_bottom = 2131166137;
        public static int program_details_tv_season_tab_margin_bottom = 2131166138;
        public static int radial_rectangular_gradiance_radius = 2131166139;
        public static int raw_unit = 2131166140;
        public static int raw_unit_10 = 2131166141;
        public static int raw_unit_11 = 2131166142;
        public static int raw_unit_14 = 2131166143;
        public static int raw_unit_17 = 2131166144;
        public static int raw_unit_1_1_2 = 2131166145;
        public static int raw_unit_1_1_4 = 2131166146;
        public static int raw_unit_1_2 = 2131166147;
        public static int raw_unit_1_3_4 = 2131166148;
        public static int raw_unit_1_4 = 2131166149;
        public static int raw_unit_2 = 2131166150;
        public static int raw_unit_20 = 2131166151;
        public static int raw_unit_22 = 2131166152;
        public static int raw_unit_2_1_2 = 2131166153;
        public static int raw_unit_2_1_4 = 2131166154;
        public static int raw_unit_2_3_4 = 2131166155;
        public static int raw_unit_3 = 2131166156;
        public static int raw_unit_3_1_2 = 2131166157;
        public static int raw_unit_3_1_4 = 2131166158;
        public static int raw_unit_3_3_4 = 2131166159;
        public static int raw_unit_3_4 = 2131166160;
        public static int raw_unit_4 = 2131166161;
        public static int raw_unit_5 = 2131166162;
        public static int raw_unit_6 = 2131166163;
        public static int raw_unit_7 = 2131166164;
        public static int raw_unit_8 = 2131166165;
        public static int raw_unit_9 = 2131166166;
        public static int raw_zero = 2131166167;
        public static int shimmer_episode_fixed_width = 2131166168;
        public static int shimmer_program_detail_fixed_width = 2131166169;
        public static int shimmer_whatson_fixed_width = 2131166170;
        public static int snackbar_action_margin_left = 2131166182;
        public static int snackbar_action_text_size = 2131166183;
        public static int snackbar_description_margin_left = 2131166184;
        public static int snackbar_description_text_size = 2131166185;
        public static int snackbar_icon_size = 2131166186;
        public static int snackbar_padding_horizontal = 2131166187;
        public static int snackbar_padding_left = 2131166188;
        public static int snackbar_padding_right = 2131166189;
        public static int snackbar_progress_bar_size = 2131166190;
        public static int splash_heading_margin_top = 2131166191;
        public static int splash_heading_txt_size = 2131166192;
        public static int splash_message_margin_bottom = 2131166193;
        public static int splash_message_margin_top = 2131166194;
        public static int splash_message_txt_size = 2131166195;
        public static int splash_progress_bar_margin_bottom = 2131166196;
        public static int tab_default_max_width = 2131166204;
        public static int toolbar_action_text_size = 2131166205;
        public static int toolbar_collapsing_height_offset = 2131166206;
        public static int toolbar_collapsing_margin_start = 2131166207;
        public static int toolbar_height = 2131166208;
        public static int toolbar_text_size = 2131166209;
        public static int toolbar_text_size_small = 2131166210;
        public static int tutorial_action_margin_left = 2131166219;
        public static int tutorial_action_margin_right = 2131166220;
        public static int tutorial_bottom_content_margin = 2131166221;
        public static int tutorial_btn_action_font_size = 2131166222;
        public static int tutorial_btn_action_margin_start = 2131166223;
        public static int tutorial_btn_detail_font_size = 2131166224;
        public static int tutorial_btn_height = 2131166225;
        public static int tutorial_btn_margin = 2131166226;
        public static int tutorial_btn_separation = 2131166227;
        public static int tutorial_button_badge_margin_left = 2131166228;
        public static int tutorial_button_max_width = 2131166229;
        public static int tutorial_button_title_height = 2131166230;
        public static int tutorial_button_title_width = 2131166231;
        public static int tutorial_content_detail_height = 2131166232;
        public static int tutorial_content_detail_horizontal_margin = 2131166233;
        public static int tutorial_content_detail_margin_top = 2131166234;
        public static int tutorial_content_detail_max_width = 2131166235;
        public static int tutorial_description_width = 2131166236;
        public static int tutorial_first_btn_top_margin = 2131166237;
        public static int tutorial_image_top_margin = 2131166238;
        public static int tutorial_title_margin_left = 2131166239;
        public static int tutorial_title_size = 2131166240;
        public static int welcome_bottom_pane_banner_width = 2131166241;
        public static int welcome_bottom_pane_margin = 2131166242;
        public static int welcome_bottom_pane_spacing = 2131166243;
        public static int welcome_description_text_size = 2131166244;
        public static int welcome_description_top_margin = 2131166245;
        public static int welcome_heading_txt_size = 2131166246;
        public static int welcome_main_txt_size = 2131166247;
        public static int welcome_margin_start = 2131166248;
        public static int welcome_pane_middle_margin = 2131166249;
        public static int welcome_titles_horizontal_bias = 2131166250;
        public static int welcome_top_content_vertical_bias = 2131166251;
        public static int whatson_carousel_bottom_margin = 2131166252;
        public static int whatson_carousel_height = 2131166253;
        public static int whatson_carousel_margin = 2131166254;
        public static int whatson_carousel_width = 2131166255;
        public static int whatson_curve_radius = 2131166256;
        public static int whatson_header_font_size = 2131166257;
        public static int whatson_header_height = 2131166258;
        public static int whatson_item_margin = 2131166259;
        public static int whatson_title_margin = 2131166260;
    }

    /**
     * Resolve with ContextCompat.getDrawable(context, id), or hand the id to
     * ImageView.setImageResource. Drawables loaded from the same resource can share constant
     * state, so call mutate() before tinting or changing alpha if other users of the resource must
     * keep the original look.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int baseline_close_24_black = 2131230869;
        public static int baseline_close_24_white = 2131230870;
        public static int baseline_restart = 2131230871;
        public static int bg_button_primary = 2131230888;
        public static int btn_primary_dark_mtrl_shape = 2131230899;
        public static int btn_primary_mtrl_shape = 2131230900;
        public static int btn_primary_mtrl_shape_disabled = 2131230901;
        public static int empty_error = 2131230940;
        public static int empty_no_internet = 2131230941;
        public static int ic_arrow = 2131231029;
        public static int ic_arrow_back_black_24dp = 2131231032;
        public static int ic_chevron = 2131231041;
        public static int ic_close_black_24dp = 2131231045;
        public static int ic_close_white_24dp = 2131231046;
        public static int ic_no_ife = 2131231066;
        public static int ic_open_new = 2131231067;
        public static int ic_seatback = 2131231076;
        public static int ic_smartphone = 2131231078;
        public static int ic_tablet = 2131231079;
        public static int ic_wifi = 2131231081;
        public static int m_airplane_mode_instruction = 2131231112;
        public static int m_wifi_instruction = 2131231113;
        public static int shapes_default = 2131231513;
    }

    /**
     * Identifiers for views and tags. View.findViewById returns null when no view in the searched
     * hierarchy carries the id, so a lookup with, for example, R_2.id.toolbar needs a null check
     * when the inflated layout may lack it.
     */
    public static final class id {
        private id() {
        }

        public static int circular = 2131361942;
        public static int horizontal = 2131362123;
        public static int medium = 2131362191;
        public static int pacm_media = 2131362269;
        public static int recycler = 2131362297;
        public static int regular = 2131362300;
        public static int semibold = 2131362336;
        public static int swipe_to_refresh = 2131362381;
        public static int toolbar = 2131362422;
        /**
         * When used as a key for View.setTag(int, Object), the key must be a resource id; View
         * throws IllegalArgumentException for keys outside the application id range. Ids from this
         * class meet that rule.
         */
        public static int view_tag_component_list = 2131362454;
        public static int view_tag_component_observable = 2131362455;
    }

    /**
     * Read with Resources.getInteger, which returns a plain int. The number carries no unit, so
     * the caller decides whether it means milliseconds, a count or something else.
     */
    public static final class integer {
        private integer() {
        }

        /**
         * The four animation_ ids are consecutive (2131427330 to 2131427333) but independent
         * resources. Reading one never reads another.
         */
        public static int animation_long = 2131427330;
        public static int animation_medium = 2131427331;
        public static int animation_short = 2131427332;
        public static int animation_staggered_delay = 2131427333;
        public static int card_appearance_animation_duration = 2131427337;
        public static int card_appearance_staggered_delay = 2131427338;
        public static int card_disappearance_animation_duration = 2131427339;
        public static int card_elevation_animation_duration = 2131427340;
        public static int icon_disabled_alpha = 2131427350;
        public static int list_number_of_columns = 2131427351;
        public static int modal_anim_duration = 2131427389;
        public static int slide_up_translation = 2131427415;
        public static int snackbar_long = 2131427416;
        public static int snackbar_medium = 2131427417;
        public static int snackbar_short = 2131427418;
        public static int visiblity_gone = 2131427420;
        public static int visiblity_visible = 2131427421;
    }

    /**
     * Resolve with getString(id), getString(id, formatArgs) or getText(id) to keep styling. The
     * text returned follows the current locale when translations exist. TextView.setText(int)
     * resolves the id itself, but passing String.valueOf(id) would show the digits instead of the
     * text.
     */
    public static final class string {
        private string() {
        }

        /**
         * Analytics and conversion ids below are ordinary string resources. Whatever text they
         * hold is fetched the same way as display text, through Resources.
         */
        public static int airplane_mode_instruction = 2131951643;
        public static int analytics_value_add_trip = 2131951644;
        public static int analytics_value_app = 2131951645;
        public static int analytics_value_cancel = 2131951646;
        public static int analytics_value_digital_publications = 2131951647;
        public static int analytics_value_download = 2131951648;
        public static int analytics_value_entertainment_type_seatback = 2131951649;
        public static int analytics_value_entertainment_type_streaming = 2131951650;
        public static int analytics_value_ife_bluebox = 2131951651;
        public static int analytics_value_ife_valnovia = 2131951652;
        public static int analytics_value_na = 2131951653;
        public static int analytics_value_open = 2131951654;
        public static int analytics_value_os_settings = 2131951655;
        public static int analytics_value_proceed = 2131951656;
        public static int analytics_value_qma = 2131951657;
        public static int analytics_value_select_network_onboard = 2131951658;
        public static int analytics_value_settings = 2131951659;
        public static int analytics_value_travel_type_domestic = 2131951660;
        public static int analytics_value_travel_type_international = 2131951661;
        public static int analytics_value_update = 2131951662;
        public static int analytics_value_wifi_access = 2131951663;
        public static int analytics_value_wifi_portal = 2131951664;
        public static int analytics_value_yes = 2131951665;
        public static int app_name = 2131951667;
        public static int bluebox_wifi_ap_ssid = 2131951706;
        public static int cancel = 2131951720;
        public static int close = 2131951726;
        public static int conversion_event_carousel_view = 2131951753;
        public static int conversion_event_download = 2131951754;
        public static int conversion_event_entertainment_tile_tap = 2131951755;
        public static int conversion_event_external_download = 2131951756;
        public static int conversion_event_external_open = 2131951757;
        public static int conversion_event_external_update = 2131951758;
        public static int conversion_event_in_flight_entertainment = 2131951759;
        public static int conversion_event_read = 2131951760;
        public static int conversion_event_swipe = 2131951761;
        public static int empty = 2131951770;
        public static int error_btn_ok = 2131951773;
        public static int error_btn_retry = 2131951774;
        public static int error_btn_try_again = 2131951775;
        public static int error_generic_message = 2131951776;
        public static int error_generic_snackbar = 2131951777;
        public static int error_generic_title = 2131951778;
        public static int error_generic_volley_error_message = 2131951779;
        public static int error_generic_volley_error_snackbar = 2131951780;
        public static int error_generic_volley_error_title = 2131951781;
        public static int error_no_connection_message = 2131951786;
        public static int error_no_connection_snackbar = 2131951787;
        public static int error_no_connection_title = 2131951788;
        public static int fast_scroller = 2131951853;
        public static int general_error = 2131951860;
        public static int ic_chevron = 2131951876;
        public static int ic_entertainment_option = 2131951877;
        public static int ic_info = 2131951878;
        public static int ic_smartphone = 2131951879;
        public static int ic_warning = 2131951880;
        public static int img_illustration = 2131951882;
        public static int loading = 2131951893;
        public static int offline_message = 2131952068;
        public static int offline_title = 2131952069;
        public static int offline_try_again = 2131952070;
        public static int page_home_connected = 2131952073;
        public static int page_home_not_connected = 2131952074;
        public static int page_library = 2131952075;
        public static int page_news_stand = 2131952076;
        public static int page_tutorial = 2131952077;
        public static int calretec_app_add_trip_deep_link = 2131952090;
        public static int calretec_app_package_name = 2131952091;
        public static int calretec_app_version_prefix = 2131952092;
        public static int calretec_entertainment_service_action = 2131952097;
        public static int qma_packageName = 2131952098;
        public static int retry = 2131952104;
        public static int services_useragent = 2131952179;
        public static int valnovia_config_js_file = 2131952207;
        public static int valnovia_wifi_ap_ssid = 2131952208;
    }

    /**
     * Style ids go to ContextThemeWrapper, Dialog constructors, TextView.setTextAppearance or the
     * defStyleRes argument of obtainStyledAttributes. A dot in a style's resource name becomes an
     * underscore here, so TextAppearance_Calretec_Body1 is the id of the style written
     * TextAppearance.Calretec.Body1.
     */
    public static final class style {
        private style() {
        }

        public static int AlertMessageText = 2132017155;
        public static int AppBarFixedElevation = 2132017165;
        public static int AppTheme_Toolbar_White_TextApperance = 2132017171;
        public static int Banner = 2132017175;
        public static int Banner_ActionableButtonTitle = 2132017176;
        public static int Banner_ActionableSubTitle = 2132017177;
        public static int Banner_ActionableTitle = 2132017178;
        public static int Banner_SubTitle = 2132017179;
        public static int Banner_Title = 2132017180;
        public static int Button = 2132017465;
        public static int Button_Primary_Style = 2132017466;
        public static int Button_Primary_Theme = 2132017467;
        public static int Button_Secondary = 2132017468;
        public static int Card = 2132017469;
        public static int Card_Divider = 2132017470;
        public static int CollapsingToolbarStyle = 2132017474;
        public static int CollapsingToolbarStyle_Indented = 2132017475;
        public static int CollapsingToolbarStyle_IndentedBase = 2132017476;
        public static int CollapsingToolbarStyle_White = 2132017477;
        public static int Component = 2132017478;
        public static int CustomDialog = 2132017479;
        public static int HeaderStyle = 2132017519;
        public static int HeaderText = 2132017520;
        public static int InlineErrorText = 2132017521;
        public static int CalretecTheme = 2132017588;
        public static int CalretecTheme_FullScreen = 2132017589;
        public static int CalretecTheme_TransparentStatusBar = 2132017591;
        public static int CalretecTheme_TransparentStatusBar_NoTitleBar = 2132017592;
        public static int CalretecTheme_TransparentStatusBar_NoTranslucentStatus = 2132017593;
        public static int CalretecTheme_TransparentTransitions = 2132017594;
        public static int TextAppearance = 2132017677;
        public static int TextAppearance_EmptyState_SubTitle = 2132017747;
        public static int TextAppearance_EmptyState_Title = 2132017748;
        /**
         * The TextAppearance_Calretec_ fields run consecutively from 2132017802 to 2132017824.
         * Each is a separate id, and none is derived from its neighbour at run time.
         */
        public static int TextAppearance_Calretec = 2132017802;
        public static int TextAppearance_Calretec_Action = 2132017803;
        public static int TextAppearance_Calretec_Body1 = 2132017804;
        public static int TextAppearance_Calretec_Body2 = 2132017805;
        public static int TextAppearance_Calretec_Button = 2132017806;
        public static int TextAppearance_Calretec_Caption = 2132017807;
        public static int TextAppearance_Calretec_Caption_Medium = 2132017808;
        public static int TextAppearance_Calretec_Display1 = 2132017809;
        public static int TextAppearance_Calretec_Display2 = 2132017810;
        public static int TextAppearance_Calretec_Display3 = 2132017811;
        public static int TextAppearance_Calretec_Display4 = 2132017812;
        public static int TextAppearance_Calretec_FieldError = 2132017813;
        public static int TextAppearance_Calretec_Footnote = 2132017814;
        public static int TextAppearance_Calretec_Headline = 2132017815;
        public static int TextAppearance_Calretec_Large = 2132017816;
        public static int TextAppearance_Calretec_Medium = 2132017817;
        public static int TextAppearance_Calretec_Menu = 2132017818;
        public static int TextAppearance_Calretec_Subhead = 2132017819;
        public static int TextAppearance_Calretec_Subhead_Medium = 2132017820;
        public static int TextAppearance_Calretec_Timeline_Flight_Title = 2132017821;
        public static int TextAppearance_Calretec_Title = 2132017822;
        public static int TextAppearance_Calretec_WarningIcon = 2132017823;
        public static int TextAppearance_WhatsOn_MediaItem = 2132017824;
        /**
         * The source order does not follow the values here. Toolbar (2132018056) and the Toolbar_
         * fields (2132018057 to 2132018061) appear around the ToolbarTheme fields (2132018062 to
         * 2132018065). Lookups use only the number, so the order has no effect.
         */
        public static int Toolbar = 2132018056;
        public static int ToolbarTheme = 2132018062;
        public static int ToolbarTheme_Black = 2132018063;
        public static int ToolbarTheme_Green = 2132018064;
        public static int ToolbarTheme_White = 2132018065;
        public static int Toolbar_CollapsingToolbar_TextAppearance = 2132018057;
        public static int Toolbar_CollapsingToolbar_TextAppearance_Small = 2132018058;
        public static int Toolbar_Flat = 2132018059;
        public static int Toolbar_Flat_White = 2132018060;
        public static int Toolbar_TextAppearance = 2132018061;
        public static int WarningText = 2132018066;
    }

    /**
     * Arrays and positions for reading custom attributes. A view calls
     * obtainStyledAttributes(attrs, R_2.styleable.ShimmerView), reads values such as
     * getColor(R_2.styleable.ShimmerView_mask_centre_color, fallback), then calls recycle() on the
     * TypedArray. With index 2 that reads entry 2130969389, which is attr.mask_centre_color. Index
     * names join the array name and the attr name with an underscore.
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * Index 0 of BannerView, whose entry 2130969207 equals attr.icon_res, so
         * getResourceId(BannerView_icon_res, 0) returns the resource the layout set, or 0 when
         * none was given.
         */
        public static int BannerView_icon_res = 0;
        public static int BannerView_sub_title_label = 1;
        public static int BannerView_title_label = 2;
        /**
         * Only index of the one-element BoundedLayout array. The TypedArray from that array has
         * length 1, so no other index applies.
         */
        public static int BoundedLayout_qta_maxWidth = 0;
        /**
         * Index 0 of ProgramDetailsToolBar, which holds attr.title_text_appearance (2130969959).
         */
        public static int ProgramDetailsToolBar_title_text_appearance = 0;
        /**
         * QEntertainmentApp holds two entries in ascending order, progressColor (2130969624) then
         * progressStyle (2130969625), which gives the indexes 0 and 1.
         */
        public static int QEntertainmentApp_qta_progressColor = 0;
        public static int QEntertainmentApp_qta_progressStyle = 1;
        /**
         * CalretecStyleableParent has BannerView's last two entries without icon_res, so each
         * shared attribute sits one place lower here: sub_title_label moves from 1 to 0 and
         * title_label from 2 to 1.
         */
        public static int CalretecStyleableParent_sub_title_label = 0;
        public static int CalretecStyleableParent_title_label = 1;
        /**
         * Index 0 of the one-element CalretecTextView array, whose entry equals attr.qta_font
         * (2130969621).
         */
        public static int CalretecTextView_qta_font = 0;
        /**
         * RatioFrameLayout lists qta_maxHeight (2130969622) before qta_ratio (2130969626), which
         * gives the indexes 0 and 1.
         */
        public static int RatioFrameLayout_qta_maxHeight = 0;
        public static int RatioFrameLayout_qta_ratio = 1;
        /**
         * The six ShimmerView indexes 0 to 5 follow that array's ascending ids. For example, index
         * 4 reads 2130969391, which is attr.mask_width.
         */
        public static int ShimmerView_anim_duration = 0;
        public static int ShimmerView_background_color = 1;
        public static int ShimmerView_mask_centre_color = 2;
        public static int ShimmerView_mask_edge_color = 3;
        public static int ShimmerView_mask_width = 4;
        public static int ShimmerView_start_on_add = 5;
        /**
         * The same attribute, title_label, sits at three different positions: 0 here, 1 in
         * CalretecStyleableParent and 2 in BannerView. Each index is valid only with its own array.
         */
        public static int TutorialButton_title_label = 0;
        /**
         * The entries equal attr.icon_res, attr.sub_title_label and attr.title_label, in that
         * order. The array repeats the literal numbers instead of referring to those fields, so a
         * change to either side must be copied to the other.
         */
        public static int[] BannerView = {2130969207, 2130969785, 2130969958};
        /**
         * One entry, equal to attr.qta_maxWidth.
         */
        public static int[] BoundedLayout = {2130969623};
        /**
         * One entry, equal to attr.title_text_appearance.
         */
        public static int[] ProgramDetailsToolBar = {2130969959};
        /**
         * Entries equal attr.qta_progressColor and attr.qta_progressStyle.
         */
        public static int[] QEntertainmentApp = {2130969624, 2130969625};
        /**
         * Entries equal attr.sub_title_label and attr.title_label, the same two ids that end
         * BannerView.
         */
        public static int[] CalretecStyleableParent = {2130969785, 2130969958};
        /**
         * One entry, equal to attr.qta_font.
         */
        public static int[] CalretecTextView = {2130969621};
        /**
         * Entries equal attr.qta_maxHeight and attr.qta_ratio.
         */
        public static int[] RatioFrameLayout = {2130969622, 2130969626};
        /**
         * Every array here lists its ids in ascending order. A TypedArray returns values in the
         * positions of the array passed in, so reordering any array would also require renumbering
         * its index constants. Because the arrays are public and not final, editing an entry
         * changes what every later lookup with that array reads.
         */
        public static int[] ShimmerView = {2130968636, 2130968675, 2130969389, 2130969390, 2130969391, 2130969767};
        /**
         * One entry, equal to attr.title_label. A TypedArray built from this array has length 1.
         */
        public static int[] TutorialButton = {2130969958};
    }
}
