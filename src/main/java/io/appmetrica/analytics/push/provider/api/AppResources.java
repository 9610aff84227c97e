/*
 * Holds named int values grouped into static nested holders by category: string, layout, integer,
 * IdResources, dimen, drawable, color, attr, style and styleable. Nothing here runs logic; callers
 * read the fields directly, and no holder can be instantiated because each constructor is private.
 * The styleable holder ties the rest together. Its int arrays list values, several of which repeat
 * numbers from attr, and its plain int fields are zero-based positions into those arrays, so a
 * lookup uses an array together with one of its index fields.
 */
package io.appmetrica.analytics.push.provider.api;

public final class AppResources {

    /**
     * Private, so the outer class serves only as a namespace; the same pattern repeats in every
     * nested holder below.
     */
    private AppResources() {
    }

    /**
     * Holds one value, reached as AppResources.string.status_bar_notification_info_overflow.
     */
    public static final class string {

        private string() {
        }

        /**
         * Like every field in this file, this is static but not final, so it is no compile-time
         * constant: callers read it from the field at runtime and cannot use it as a switch case
         * label.
         */
        public static int status_bar_notification_info_overflow = 2131952757;
    }

    /**
     * Fifteen values that run consecutively, one apart, from 2131559123 to 2131559137 in
     * declaration order.
     */
    public static final class layout {

        private layout() {
        }

        public static int notification_action = 2131559123;
        public static int notification_action_tombstone = 2131559124;
        public static int notification_media_action = 2131559125;
        public static int notification_media_cancel_action = 2131559126;
        public static int notification_template_big_media = 2131559127;
        public static int notification_template_big_media_custom = 2131559128;
        public static int notification_template_big_media_narrow = 2131559129;
        public static int notification_template_big_media_narrow_custom = 2131559130;
        public static int notification_template_custom_big = 2131559131;
        public static int notification_template_icon_group = 2131559132;
        public static int notification_template_lines_media = 2131559133;
        public static int notification_template_media = 2131559134;
        public static int notification_template_media_custom = 2131559135;
        public static int notification_template_part_chronometer = 2131559136;
        public static int notification_template_part_time = 2131559137;
    }

    /**
     * Two values. In each holder except styleable, fields are declared in ascending numeric order.
     */
    public static final class integer {

        private integer() {
        }

        public static int cancel_button_image_alpha = 2131427333;
        public static int status_bar_notification_info_maxnum = 2131427413;
    }

    /**
     * Forty values, named IdResources rather than in lowercase like the other holders, but built
     * the same way; field names run alphabetically and values rise with them, from 2131361840 to
     * 2131362717.
     */
    public static final class IdResources {

        private IdResources() {
        }

        public static int action0 = 2131361840;
        public static int action_container = 2131361853;
        public static int action_divider = 2131361855;
        public static int action_image = 2131361856;
        public static int action_text = 2131361863;
        public static int actions = 2131361865;
        public static int async = 2131361885;
        public static int blocking = 2131361898;
        public static int bottom = 2131361899;
        public static int cancel_action = 2131361950;
        public static int chronometer = 2131362057;
        public static int end = 2131362181;
        public static int end_padder = 2131362183;
        public static int forever = 2131362262;
        public static int icon = 2131362306;
        public static int icon_group = 2131362308;
        public static int info = 2131362325;
        public static int italic = 2131362351;
        public static int left = 2131362368;
        public static int line1 = 2131362372;
        public static int line3 = 2131362373;
        public static int media_actions = 2131362411;
        public static int none = 2131362463;
        public static int normal = 2131362464;
        public static int notification_background = 2131362466;
        public static int notification_main_column = 2131362467;
        public static int notification_main_column_container = 2131362468;
        public static int right = 2131362549;
        public static int right_icon = 2131362551;
        public static int right_side = 2131362552;
        public static int start = 2131362638;
        public static int status_bar_latest_event_content = 2131362644;
        public static int tag_transition_group = 2131362666;
        public static int tag_unhandled_key_event_manager = 2131362667;
        public static int tag_unhandled_key_listeners = 2131362668;
        public static int text = 2131362670;
        public static int text2 = 2131362671;
        public static int time = 2131362710;
        public static int title = 2131362711;
        public static int top = 2131362717;
    }

    /**
     * Twenty-two values in two consecutive runs: 2131165291 to 2131165297 for the seven compat_
     * names, then 2131166002 to 2131166016 for the fifteen notification_ names.
     */
    public static final class dimen {

        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131165291;
        public static int compat_button_inset_vertical_material = 2131165292;
        public static int compat_button_padding_horizontal_material = 2131165293;
        public static int compat_button_padding_vertical_material = 2131165294;
        public static int compat_control_corner_material = 2131165295;
        public static int compat_notification_large_icon_max_height = 2131165296;
        public static int compat_notification_large_icon_max_width = 2131165297;
        public static int notification_action_icon_size = 2131166002;
        public static int notification_action_text_size = 2131166003;
        public static int notification_big_circle_margin = 2131166004;
        public static int notification_content_margin_start = 2131166005;
        public static int notification_large_icon_height = 2131166006;
        public static int notification_large_icon_width = 2131166007;
        public static int notification_main_column_padding_top = 2131166008;
        public static int notification_media_narrow_margin = 2131166009;
        public static int notification_right_icon_size = 2131166010;
        public static int notification_right_side_padding_top = 2131166011;
        public static int notification_small_icon_background_padding = 2131166012;
        public static int notification_small_icon_size_as_large = 2131166013;
        public static int notification_subtext_size = 2131166014;
        public static int notification_top_pad = 2131166015;
        public static int notification_top_pad_large_text = 2131166016;
    }

    /**
     * Twelve values that rise in declaration order but are not all one apart; for example
     * 2131231551 is followed by 2131231553.
     */
    public static final class drawable {

        private drawable() {
        }

        public static int notification_action_background = 2131231544;
        public static int notification_bg = 2131231545;
        public static int notification_bg_low = 2131231546;
        public static int notification_bg_low_normal = 2131231547;
        public static int notification_bg_low_pressed = 2131231548;
        public static int notification_bg_normal = 2131231549;
        public static int notification_bg_normal_pressed = 2131231550;
        public static int notification_icon_background = 2131231551;
        public static int notification_template_icon_bg = 2131231553;
        public static int notification_template_icon_low_bg = 2131231554;
        public static int notification_tile_bg = 2131231555;
        public static int notify_panel_notification_icon_bg = 2131231559;
    }

    /**
     * Seven values; the first three are consecutive, 2131100516 to 2131100518, and the rest rise
     * with gaps.
     */
    public static final class color {

        private color() {
        }

        public static int notification_action_color_filter = 2131100516;
        public static int notification_icon_bg_color = 2131100517;
        public static int notification_material_background_media_default_color = 2131100518;
        public static int primary_text_default_material_dark = 2131100632;
        public static int ripple_material_light = 2131100639;
        public static int secondary_text_default_material_dark = 2131100641;
        public static int secondary_text_default_material_light = 2131100642;
    }

    /**
     * Twenty-one values, several of which are copied as literals into the styleable arrays below;
     * for example alpha's 2130968631 is element 3 of styleable.ColorStateListItem. The arrays hold
     * their own numbers, not references to these fields, so changing a value here leaves the array
     * entry unchanged.
     */
    public static final class attr {

        private attr() {
        }

        public static int alpha = 2130968631;
        public static int coordinatorLayoutStyle = 2130968951;
        public static int font = 2130969149;
        public static int fontProviderAuthority = 2130969151;
        public static int fontProviderCerts = 2130969152;
        public static int fontProviderFetchStrategy = 2130969154;
        public static int fontProviderFetchTimeout = 2130969155;
        public static int fontProviderPackage = 2130969156;
        public static int fontProviderQuery = 2130969157;
        public static int fontStyle = 2130969159;
        public static int fontVariationSettings = 2130969160;
        public static int fontWeight = 2130969161;
        public static int keylines = 2130969264;
        public static int layout_anchor = 2130969276;
        public static int layout_anchorGravity = 2130969277;
        public static int layout_behavior = 2130969278;
        public static int layout_dodgeInsetEdges = 2130969330;
        public static int layout_insetEdge = 2130969341;
        public static int layout_keyline = 2130969342;
        public static int statusBarBackground = 2130969807;
        public static int ttcIndex = 2130970015;
    }

    /**
     * Thirteen values; the ten TextAppearance_Compat_Notification names are consecutive,
     * 2132017812 to 2132017821.
     */
    public static final class style {

        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2132017812;
        public static int TextAppearance_Compat_Notification_Info = 2132017813;
        public static int TextAppearance_Compat_Notification_Info_Media = 2132017814;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017815;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2132017816;
        public static int TextAppearance_Compat_Notification_Media = 2132017817;
        public static int TextAppearance_Compat_Notification_Time = 2132017818;
        public static int TextAppearance_Compat_Notification_Time_Media = 2132017819;
        public static int TextAppearance_Compat_Notification_Title = 2132017820;
        public static int TextAppearance_Compat_Notification_Title_Media = 2132017821;
        public static int Widget_Compat_NotificationActionContainer = 2132018177;
        public static int Widget_Compat_NotificationActionText = 2132018178;
        public static int Widget_Support_CoordinatorLayout = 2132018478;
    }

    /**
     * Holds seven int arrays, each in ascending numeric order, and for each array a set of index
     * fields that start with the array's name. Every index field is a zero-based position into
     * that array, and the index value, not the order in which the field is declared, picks the
     * element.
     */
    public static final class styleable {

        private styleable() {
        }

        /**
         * Five elements, reached at positions 0 to 4 by the five index fields below. The fields
         * whose names contain android_ point at the three smaller leading numbers, while position
         * 3 holds attr.alpha's 2130968631.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968631, 2130969265};
        /**
         * Hex literals are plain ints: 0x00000000 is position 0, so
         * ColorStateListItem[ColorStateListItem_android_color] is 16843173.
         */
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_lStar = 0x00000004;
        /**
         * Two elements equal to attr.keylines and attr.statusBarBackground, so
         * CoordinatorLayout[CoordinatorLayout_statusBarBackground] is CoordinatorLayout[1], which
         * is 2130969807.
         */
        public static int[] CoordinatorLayout = {2130969264, 2130969807};
        public static int CoordinatorLayout_keylines = 0x00000000;
        public static int CoordinatorLayout_statusBarBackground = 0x00000001;
        /**
         * Seven elements. Position 0 holds 16842931, and positions 1 to 6 repeat
         * attr.layout_anchor, layout_anchorGravity, layout_behavior, layout_dodgeInsetEdges,
         * layout_insetEdge and layout_keyline in that order.
         */
        public static int[] CoordinatorLayout_Layout = {
            16842931,
            2130969276,
            2130969277,
            2130969278,
            2130969330,
            2130969341,
            2130969342
        };
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0x00000000;
        public static int CoordinatorLayout_Layout_layout_anchor = 0x00000001;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000002;
        /**
         * Position 3 gives 2130969278, the same number as attr.layout_behavior.
         */
        public static int CoordinatorLayout_Layout_layout_behavior = 0x00000003;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000004;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 0x00000005;
        public static int CoordinatorLayout_Layout_layout_keyline = 0x00000006;
        /**
         * Eight consecutive values, 2130969151 to 2130969158. Positions 0 and 1 match
         * attr.fontProviderAuthority and attr.fontProviderCerts, and positions 3 to 6 match the
         * fetch-strategy, fetch-timeout, package and query attr fields.
         */
        public static int[] FontFamily = {
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158
        };
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        /**
         * Position 3, not 2, because these index fields are not declared in position order and
         * position 2 belongs to FontFamily_fontProviderFallbackQuery further down. FontFamily[3]
         * is 2130969154, equal to attr.fontProviderFetchStrategy.
         */
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        /**
         * Declared last yet points at position 2, so FontFamily[2] is 2130969153. Reordering these
         * declarations changes no lookup, but changing a number does.
         */
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        /**
         * Ten elements. Positions 0 to 4 hold the smaller numbers and are reached by the android_
         * index fields, while positions 5 to 9 repeat attr.font, fontStyle, fontVariationSettings,
         * fontWeight and ttcIndex.
         */
        public static int[] FontFamilyFont = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969149,
            2130969159,
            2130969160,
            2130969161,
            2130970015
        };
        public static int FontFamilyFont_android_font = 0x00000000;
        /**
         * Position 1 gives 16844083; the plain FontFamilyFont_fontWeight index further down is 8,
         * a different element, 2130969161.
         */
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        /**
         * Twelve elements, none of which repeats an attr value, reached by twelve android_ index
         * fields at positions 0 to 11 that are declared in position order.
         */
        public static int[] GradientColor = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_type = 0x00000002;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        /**
         * 0x0000000a is 10, so GradientColor[GradientColor_android_endX] is 16844050; endY at
         * 0x0000000b, which is 11, is the last element.
         */
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        /**
         * Two elements, 16843173 and 16844052, at positions 0 and 1; the first also appears as
         * element 0 of ColorStateListItem.
         */
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
    }
}
