package androidx.loader;

public final class R {

    public static final class attr {
        public static int alpha = 2130968627;
        public static int font = 2130969237;
        public static int fontProviderAuthority = 2130969239;
        public static int fontProviderCerts = 2130969240;
        public static int fontProviderFetchStrategy = 2130969242;
        public static int fontProviderFetchTimeout = 2130969243;
        public static int fontProviderPackage = 2130969244;
        public static int fontProviderQuery = 2130969245;
        public static int fontStyle = 2130969247;
        public static int fontVariationSettings = 2130969248;
        public static int fontWeight = 2130969249;
        public static int ttcIndex = 2130970298;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100927;
        public static int notification_icon_bg_color = 2131100928;
        public static int ripple_material_light = 2131100942;
        public static int secondary_text_default_material_light = 2131100944;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165330;
        public static int compat_button_inset_vertical_material = 2131165331;
        public static int compat_button_padding_horizontal_material = 2131165332;
        public static int compat_button_padding_vertical_material = 2131165333;
        public static int compat_control_corner_material = 2131165334;
        public static int compat_notification_large_icon_max_height = 2131165335;
        public static int compat_notification_large_icon_max_width = 2131165336;
        public static int notification_action_icon_size = 2131166367;
        public static int notification_action_text_size = 2131166368;
        public static int notification_big_circle_margin = 2131166369;
        public static int notification_content_margin_start = 2131166370;
        public static int notification_large_icon_height = 2131166371;
        public static int notification_large_icon_width = 2131166372;
        public static int notification_main_column_padding_top = 2131166373;
        public static int notification_media_narrow_margin = 2131166374;
        public static int notification_right_icon_size = 2131166375;
        public static int notification_right_side_padding_top = 2131166376;
        public static int notification_small_icon_background_padding = 2131166377;
        public static int notification_small_icon_size_as_large = 2131166378;
        public static int notification_subtext_size = 2131166379;
        public static int notification_top_pad = 2131166380;
        public static int notification_top_pad_large_text = 2131166381;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231840;
        public static int notification_bg = 2131231841;
        public static int notification_bg_low = 2131231842;
        public static int notification_bg_low_normal = 2131231843;
        public static int notification_bg_low_pressed = 2131231844;
        public static int notification_bg_normal = 2131231845;
        public static int notification_bg_normal_pressed = 2131231846;
        public static int notification_icon_background = 2131231847;
        public static int notification_template_icon_bg = 2131231849;
        public static int notification_template_icon_low_bg = 2131231850;
        public static int notification_tile_bg = 2131231851;
        public static int notify_panel_notification_icon_bg = 2131231852;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361877;
        public static int action_divider = 2131361879;
        public static int action_image = 2131361880;
        public static int action_text = 2131361887;
        public static int actions = 2131361888;
        public static int async = 2131361941;
        public static int blocking = 2131361965;
        public static int chronometer = 2131362030;
        public static int forever = 2131362238;
        public static int icon = 2131362275;
        public static int icon_group = 2131362276;
        public static int info = 2131362293;
        public static int italic = 2131362300;
        public static int line1 = 2131362373;
        public static int line3 = 2131362374;
        public static int normal = 2131362766;
        public static int notification_background = 2131362768;
        public static int notification_main_column = 2131362769;
        public static int notification_main_column_container = 2131362770;
        public static int right_icon = 2131362848;
        public static int right_side = 2131362849;
        public static int tag_transition_group = 2131362979;
        public static int tag_unhandled_key_event_manager = 2131362980;
        public static int tag_unhandled_key_listeners = 2131362981;
        public static int text = 2131362983;
        public static int text2 = 2131362984;
        public static int time = 2131363007;
        public static int title = 2131363008;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427413;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558786;
        public static int notification_action_tombstone = 2131558787;
        public static int notification_template_custom_big = 2131558794;
        public static int notification_template_icon_group = 2131558795;
        public static int notification_template_part_chronometer = 2131558799;
        public static int notification_template_part_time = 2131558800;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952462;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017746;
        public static int TextAppearance_Compat_Notification_Info = 2132017747;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017749;
        public static int TextAppearance_Compat_Notification_Time = 2132017752;
        public static int TextAppearance_Compat_Notification_Title = 2132017754;
        public static int Widget_Compat_NotificationActionContainer = 2132018173;
        public static int Widget_Compat_NotificationActionText = 2132018174;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int ColorStateListItem_android_color = 0;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamilyFont_android_font = 0;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColor_android_startColor = 0;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, attr.alpha, 2130969376};
        public static int[] FontFamily = {attr.fontProviderAuthority, attr.fontProviderCerts, 2130969241, attr.fontProviderFetchStrategy, attr.fontProviderFetchTimeout, attr.fontProviderPackage, attr.fontProviderQuery, 2130969246};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, attr.font, attr.fontStyle, attr.fontVariationSettings, attr.fontWeight, attr.ttcIndex};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
