/*
 * Groups fixed int identifiers into seven nested holders named drawable, id, layout, string,
 * style, integer and color. Nothing computes, validates or links the values; each field is a plain
 * literal. The outer class and each holder have only static fields and a private constructor, so
 * code reads the ints through the class names, as in ValnoviaResources.string.ok.
 */
package au.com.calretec.qstreaming.modules.valnovia;

/**
 * The fields are public static but not final, so they are not compile-time constants: each use
 * reads the current value at run time, and none of them can serve as a switch case label.
 */
public final class ValnoviaResources {

    private ValnoviaResources() {
        // Private constructor to prevent instantiation
    }

    /**
     * Fifteen entries. Their names sort in ASCII order, as in every holder here.
     */
    public static final class drawable {
        public static int hero_temporary = 2131231028;
        public static int ic_arrow_back = 2131231030;
        public static int ic_forward_10 = 2131231052;
        public static int ic_pause = 2131231068;
        public static int ic_play_arrow = 2131231070;
        public static int ic_replay_10 = 2131231074;
        public static int ic_skip_next = 2131231077;
        public static int placeholder_audiobook = 2131231175;
        public static int placeholder_episode = 2131231176;
        public static int placeholder_video = 2131231177;
        public static int player_control_gradient_bottom = 2131231178;
        public static int player_control_gradient_top = 2131231179;
        public static int runway_pictogram_magazine = 2131231507;
        public static int runway_pictogram_tv = 2131231509;
        public static int runway_pictogram_video = 2131231510;

        private drawable() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Fifteen entries. The names audio, video, subtitles and webview also appear in string with
     * different values, so only the holder name tells them apart; a static import of the wrong
     * holder still compiles and picks the other value.
     */
    public static final class id {
        public static int ad_overlay = 2131361865;
        public static int audio = 2131361887;
        public static int loadingLayout = 2131362158;
        public static int playerView = 2131362282;
        public static int progressBar = 2131362290;
        public static int subtitles = 2131362378;
        public static int upButton = 2131362444;
        public static int valnovia_webview_frame = 2131362448;
        public static int video = 2131362449;
        public static int videoTitle = 2131362450;
        public static int video_fragment_frame = 2131362452;
        public static int vse_skip_ad = 2131362465;
        public static int webview = 2131362467;
        public static int webviewLayout = 2131362468;
        public static int webview_progress_bar = 2131362469;

        private id() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Seven entries, each a literal like the rest.
     */
    public static final class layout {
        public static int activity_valnovia_video_player = 2131558431;
        public static int ad_overlay_inner = 2131558432;
        public static int fragment_video_player = 2131558474;
        public static int loading_view = 2131558479;
        public static int valnovia_activity = 2131558567;
        public static int valnovia_webview_view = 2131558568;
        public static int video_controls = 2131558569;

        private layout() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Forty-four entries, the largest holder. Related messages share a prefix and differ by
     * suffix, such as error_generic_ with message, snackbar and title variants, and
     * error_no_connection_ with the same three.
     */
    public static final class string {
        public static int audio = 2131951670;
        public static int cancel = 2131951720;
        public static int cant_load_collection = 2131951721;
        public static int close = 2131951726;
        public static int connection_lost = 2131951750;
        public static int connection_regained = 2131951751;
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
        public static int headset_for_audio_player_snackbar = 2131951870;
        public static int headset_for_audio_webview_alert_body = 2131951871;
        public static int headset_for_audio_webview_alert_title = 2131951872;
        public static int headset_required_message = 2131951873;
        public static int headset_required_message_body = 2131951874;
        public static int initial_headset_required_message = 2131951885;
        public static int label_audiobooks = 2131951887;
        public static int label_map = 2131951888;
        public static int label_movies = 2131951889;
        public static int label_search = 2131951890;
        public static int label_tv_shows = 2131951891;
        public static int message_box_pa = 2131951997;
        public static int nearby_devices_permission_cta = 2131952063;
        public static int nearby_devices_permission_header = 2131952064;
        public static int nearby_devices_permission_message = 2131952065;
        public static int offline_message = 2131952068;
        public static int offline_title = 2131952069;
        public static int offline_try_again = 2131952070;
        public static int ok = 2131952071;
        public static int play = 2131952087;
        public static int shelf_cta_view_all = 2131952180;
        public static int skip_ad = 2131952186;
        public static int subtitles = 2131952193;
        public static int try_again_player = 2131952200;
        public static int video = 2131952209;
        public static int webview = 2131952210;

        private string() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Holds a single entry.
     */
    public static final class style {
        public static int OptOutEdgeToEdgeEnforcement = 2132017542;

        private style() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Two entries, one per seek direction going by their names.
     */
    public static final class integer {
        public static int forward_seek_duration_milliseconds = 2131427347;
        public static int rewind_seek_duration_milliseconds = 2131427413;

        private integer() {
            // Private constructor to prevent instantiation
        }
    }

    /**
     * Two entries, background and primary text.
     */
    public static final class color {
        public static int valnovia_background = 2131100578;
        public static int valnovia_textColorPrimary = 2131100579;

        private color() {
            // Private constructor to prevent instantiation
        }
    }
}
