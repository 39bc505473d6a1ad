package com.valnovia.android.entertainment;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968631;
        public static int font = 2130969140;
        public static int fontProviderAuthority = 2130969142;
        public static int fontProviderCerts = 2130969143;
        public static int fontProviderFetchStrategy = 2130969145;
        public static int fontProviderFetchTimeout = 2130969146;
        public static int fontProviderPackage = 2130969147;
        public static int fontProviderQuery = 2130969148;
        public static int fontProviderSystemFontFamily = 2130969149;
        public static int fontStyle = 2130969150;
        public static int fontVariationSettings = 2130969151;
        public static int fontWeight = 2130969152;
        public static int lStar = 2130969270;
        public static int nestedScrollViewStyle = 2130969536;
        public static int queryPatterns = 2130969632;
        public static int shortcutMatchRequired = 2130969699;
        public static int ttcIndex = 2130969997;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int notification_action_color_filter = 2131100458;
        public static int notification_icon_bg_color = 2131100459;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165300;
        public static int compat_button_inset_vertical_material = 2131165301;
        public static int compat_button_padding_horizontal_material = 2131165302;
        public static int compat_button_padding_vertical_material = 2131165303;
        public static int compat_control_corner_material = 2131165304;
        public static int compat_notification_large_icon_max_height = 2131165305;
        public static int compat_notification_large_icon_max_width = 2131165306;
        public static int notification_action_icon_size = 2131166094;
        public static int notification_action_text_size = 2131166095;
        public static int notification_big_circle_margin = 2131166096;
        public static int notification_content_margin_start = 2131166097;
        public static int notification_large_icon_height = 2131166098;
        public static int notification_large_icon_width = 2131166099;
        public static int notification_main_column_padding_top = 2131166100;
        public static int notification_media_narrow_margin = 2131166101;
        public static int notification_right_icon_size = 2131166102;
        public static int notification_right_side_padding_top = 2131166103;
        public static int notification_small_icon_background_padding = 2131166104;
        public static int notification_small_icon_size_as_large = 2131166105;
        public static int notification_subtext_size = 2131166106;
        public static int notification_top_pad = 2131166107;
        public static int notification_top_pad_large_text = 2131166108;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231162;
        public static int notification_bg = 2131231163;
        public static int notification_bg_low = 2131231164;
        public static int notification_bg_low_normal = 2131231165;
        public static int notification_bg_low_pressed = 2131231166;
        public static int notification_bg_normal = 2131231167;
        public static int notification_bg_normal_pressed = 2131231168;
        public static int notification_icon_background = 2131231169;
        public static int notification_template_icon_bg = 2131231171;
        public static int notification_template_icon_low_bg = 2131231172;
        public static int notification_tile_bg = 2131231173;
        public static int notify_panel_notification_icon_bg = 2131231174;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361808;
        public static int accessibility_custom_action_0 = 2131361809;
        public static int accessibility_custom_action_1 = 2131361810;
        public static int accessibility_custom_action_10 = 2131361811;
        public static int accessibility_custom_action_11 = 2131361812;
        public static int accessibility_custom_action_12 = 2131361813;
        public static int accessibility_custom_action_13 = 2131361814;
        public static int accessibility_custom_action_14 = 2131361815;
        public static int accessibility_custom_action_15 = 2131361816;
        public static int accessibility_custom_action_16 = 2131361817;
        public static int accessibility_custom_action_17 = 2131361818;
        public static int accessibility_custom_action_18 = 2131361819;
        public static int accessibility_custom_action_19 = 2131361820;
        public static int accessibility_custom_action_2 = 2131361821;
        public static int accessibility_custom_action_20 = 2131361822;
        public static int accessibility_custom_action_21 = 2131361823;
        public static int accessibility_custom_action_22 = 2131361824;
        public static int accessibility_custom_action_23 = 2131361825;
        public static int accessibility_custom_action_24 = 2131361826;
        public static int accessibility_custom_action_25 = 2131361827;
        public static int accessibility_custom_action_26 = 2131361828;
        public static int accessibility_custom_action_27 = 2131361829;
        public static int accessibility_custom_action_28 = 2131361830;
        public static int accessibility_custom_action_29 = 2131361831;
        public static int accessibility_custom_action_3 = 2131361832;
        public static int accessibility_custom_action_30 = 2131361833;
        public static int accessibility_custom_action_31 = 2131361834;
        public static int accessibility_custom_action_4 = 2131361835;
        public static int accessibility_custom_action_5 = 2131361836;
        public static int accessibility_custom_action_6 = 2131361837;
        public static int accessibility_custom_action_7 = 2131361838;
        public static int accessibility_custom_action_8 = 2131361839;
        public static int accessibility_custom_action_9 = 2131361840;
        public static int action_container = 2131361852;
        public static int action_divider = 2131361854;
        public static int action_image = 2131361855;
        public static int action_text = 2131361862;
        public static int actions = 2131361863;
        public static int async = 2131361886;
        public static int blocking = 2131361907;
        public static int chronometer = 2131361940;
        public static int dialog_button = 2131361985;
        public static int forever = 2131362100;
        public static int icon = 2131362126;
        public static int icon_group = 2131362128;
        public static int info = 2131362137;
        public static int italic = 2131362142;
        public static int line1 = 2131362152;
        public static int line3 = 2131362153;
        public static int normal = 2131362240;
        public static int notification_background = 2131362242;
        public static int notification_main_column = 2131362243;
        public static int notification_main_column_container = 2131362244;
        public static int right_icon = 2131362305;
        public static int right_side = 2131362306;
        public static int tag_accessibility_actions = 2131362384;
        public static int tag_accessibility_clickable_spans = 2131362385;
        public static int tag_accessibility_heading = 2131362386;
        public static int tag_accessibility_pane_title = 2131362387;
        public static int tag_on_apply_window_listener = 2131362389;
        public static int tag_on_receive_content_listener = 2131362390;
        public static int tag_on_receive_content_mime_types = 2131362391;
        public static int tag_screen_reader_focusable = 2131362392;
        public static int tag_state_description = 2131362393;
        public static int tag_transition_group = 2131362395;
        public static int tag_unhandled_key_event_manager = 2131362396;
        public static int tag_unhandled_key_listeners = 2131362397;
        public static int tag_window_insets_animation_callback = 2131362398;
        public static int text = 2131362400;
        public static int text2 = 2131362401;
        public static int time = 2131362417;
        public static int title = 2131362418;
        public static int view_tree_lifecycle_owner = 2131362458;
        public static int vse_click_ad = 2131362464;
        public static int vse_skip_ad = 2131362465;
        public static int vse_tap_ad = 2131362466;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427419;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558445;
        public static int notification_action = 2131558531;
        public static int notification_action_tombstone = 2131558532;
        public static int notification_template_custom_big = 2131558539;
        public static int notification_template_icon_group = 2131558540;
        public static int notification_template_part_chronometer = 2131558544;
        public static int notification_template_part_time = 2131558545;

        private layout() {
        }
    }

    public static final class string {
        public static int exo_download_completed = 2131951815;
        public static int exo_download_description = 2131951816;
        public static int exo_download_downloading = 2131951817;
        public static int exo_download_failed = 2131951818;
        public static int exo_download_notification_channel_name = 2131951819;
        public static int exo_download_paused = 2131951820;
        public static int exo_download_paused_for_network = 2131951821;
        public static int exo_download_paused_for_wifi = 2131951822;
        public static int exo_download_removing = 2131951823;
        public static int status_bar_notification_info_overflow = 2131952192;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017726;
        public static int TextAppearance_Compat_Notification_Info = 2132017727;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017729;
        public static int TextAppearance_Compat_Notification_Time = 2132017732;
        public static int TextAppearance_Compat_Notification_Title = 2132017734;
        public static int Widget_Compat_NotificationActionContainer = 2132018140;
        public static int Widget_Compat_NotificationActionText = 2132018141;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] Capability;
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int[] FontFamilyFont;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor;
        public static int[] GradientColorItem;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        static {
            int[] colorStateListAttrs = new int[5];
            colorStateListAttrs[0] = 16843173;
            colorStateListAttrs[1] = 16843551;
            colorStateListAttrs[2] = 16844359;
            colorStateListAttrs[3] = 2130968631;
            colorStateListAttrs[4] = 2130969270;
            ColorStateListItem = colorStateListAttrs;
            FontFamily = new int[]{2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969140, 2130969150, 2130969151, 2130969152, 2130969997};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            Capability = new int[]{2130969632, 2130969699};
        }

        private styleable() {
        }
    }
}
