package butterknife.runtime;

public final class R {
    public static final class color {
        private color() { }
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624050;
        public static final int ripple_material_light = 2131624063;
        public static final int secondary_text_default_material_light = 2131624065;
    }

    public static final class dimen {
        private dimen() { }
        public static final int compat_button_inset_horizontal_material = 2131361884;
        public static final int compat_button_inset_vertical_material = 2131361885;
        public static final int compat_button_padding_horizontal_material = 2131361886;
        public static final int compat_button_padding_vertical_material = 2131361887;
        public static final int compat_control_corner_material = 2131361888;
        public static final int notification_action_icon_size = 2131361936;
        public static final int notification_action_text_size = 2131361937;
        public static final int notification_big_circle_margin = 2131361938;
        public static final int notification_content_margin_start = 2131361818;
        public static final int notification_large_icon_height = 2131361939;
        public static final int notification_large_icon_width = 2131361940;
        public static final int notification_main_column_padding_top = 2131361819;
        public static final int notification_media_narrow_margin = 2131361820;
        public static final int notification_right_icon_size = 2131361941;
        public static final int notification_right_side_padding_top = 2131361816;
        public static final int notification_small_icon_background_padding = 2131361942;
        public static final int notification_small_icon_size_as_large = 2131361943;
        public static final int notification_subtext_size = 2131361944;
        public static final int notification_top_pad = 2131361945;
        public static final int notification_top_pad_large_text = 2131361946;
    }

    public static final class string {
        private string() { }
        public static final int status_bar_notification_info_overflow = 2131296274;
    }

    public static final class style {
        private style() { }
        public static final int TextAppearance_Compat_Notification = 2131427446;
        public static final int TextAppearance_Compat_Notification_Info = 2131427447;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427598;
        public static final int TextAppearance_Compat_Notification_Time = 2131427450;
        public static final int TextAppearance_Compat_Notification_Title = 2131427452;
        public static final int Widget_Compat_NotificationActionContainer = 2131427455;
        public static final int Widget_Compat_NotificationActionText = 2131427456;
    }

    public static final class integer {
        private integer() { }
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }


    public static final class attr {
        private attr() { }
        public static final int font = 2130772365;
        public static final int fontProviderAuthority = 2130772358;
        public static final int fontProviderCerts = 2130772361;
        public static final int fontProviderFetchStrategy = 2130772362;
        public static final int fontProviderFetchTimeout = 2130772363;
        public static final int fontProviderPackage = 2130772359;
        public static final int fontProviderQuery = 2130772360;
        public static final int fontStyle = 2130772364;
        public static final int fontWeight = 2130772366;
        public static final int alpha = 2130772321;
    }

    public static final class drawable {
        private drawable() { }
        public static final int notification_action_background = 2130837660;
        public static final int notification_bg = 2130837661;
        public static final int notification_bg_low = 2130837662;
        public static final int notification_bg_low_normal = 2130837663;
        public static final int notification_bg_low_pressed = 2130837664;
        public static final int notification_bg_normal = 2130837665;
        public static final int notification_bg_normal_pressed = 2130837666;
        public static final int notification_icon_background = 2130837667;
        public static final int notification_template_icon_bg = 2130837829;
        public static final int notification_template_icon_low_bg = 2130837830;
        public static final int notification_tile_bg = 2130837668;
        public static final int notify_panel_notification_icon_bg = 2130837669;
    }

    public static final class layout {
        private layout() { }
        public static final int notification_action = 2130968674;
        public static final int notification_action_tombstone = 2130968675;
        public static final int notification_template_custom_big = 2130968683;
        public static final int notification_template_icon_group = 2130968684;
        public static final int notification_template_part_chronometer = 2130968688;
        public static final int notification_template_part_time = 2130968689;
    }

    public static final class id {
        private id() { }
        public static final int action_container = 2131689892;
        public static final int action_divider = 2131689902;
        public static final int action_image = 2131689893;
        public static final int action_text = 2131689894;
        public static final int actions = 2131689910;
        public static final int async = 2131689588;
        public static final int blocking = 2131689589;
        public static final int chronometer = 2131689907;
        public static final int forever = 2131689590;
        public static final int icon = 2131689634;
        public static final int icon_group = 2131689911;
        public static final int info = 2131689908;
        public static final int italic = 2131689591;
        public static final int line1 = 2131689485;
        public static final int line3 = 2131689486;
        public static final int normal = 2131689545;
        public static final int notification_background = 2131689909;
        public static final int notification_main_column = 2131689904;
        public static final int notification_main_column_container = 2131689903;
        public static final int right_icon = 2131689912;
        public static final int right_side = 2131689905;
        public static final int tag_transition_group = 2131689496;
        public static final int text = 2131689497;
        public static final int text2 = 2131689498;
        public static final int time = 2131689906;
        public static final int title = 2131689501;
    }

    public static final class styleable {
        private styleable() { }

        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;

        public static final int[] ColorStateListItem = {
                android.R.attr.color, android.R.attr.alpha, R.attr.alpha
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, R.attr.fontStyle, R.attr.font,
                R.attr.fontWeight
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;

        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
                R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout
        };
    }
}
