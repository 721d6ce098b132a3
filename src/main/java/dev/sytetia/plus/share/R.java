package dev.sytetia.plus.share;

public final class R {

  private R() {
  }

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in = 2130772019;

    private anim() {
    }
  }

  public static final class animator {
    public static final int fragment_close_enter = 2130837508;

    public static final int fragment_close_exit = 2130837509;

    public static final int fragment_fade_enter = 2130837510;

    public static final int fragment_fade_exit = 2130837511;

    public static final int fragment_open_enter = 2130837512;

    public static final int fragment_open_exit = 2130837513;

    private animator() {
    }
  }

  public static final class attr {
    public static final int activityAction = 2130968624;

    public static final int activityName = 2130968626;

    public static final int alpha = 2130968651;

    public static final int alwaysExpand = 2130968654;

    public static final int animationBackgroundColor = 2130968659;

    public static final int clearTop = 2130968874;

    public static final int finishPrimaryWithPlaceholder = 2130969241;

    public static final int finishPrimaryWithSecondary = 2130969242;

    public static final int finishSecondaryWithPrimary = 2130969243;

    public static final int font = 2130969281;

    public static final int fontProviderAuthority = 2130969283;

    public static final int fontProviderCerts = 2130969284;

    public static final int fontProviderFetchStrategy = 2130969286;

    public static final int fontProviderFetchTimeout = 2130969287;

    public static final int fontProviderPackage = 2130969288;

    public static final int fontProviderQuery = 2130969289;

    public static final int fontProviderSystemFontFamily = 2130969290;

    public static final int fontStyle = 2130969291;

    public static final int fontVariationSettings = 2130969292;

    public static final int fontWeight = 2130969293;

    public static final int lStar = 2130969420;

    public static final int nestedScrollViewStyle = 2130969804;

    public static final int placeholderActivityName = 2130969863;

    public static final int primaryActivityName = 2130969930;

    public static final int queryPatterns = 2130969952;

    public static final int secondaryActivityAction = 2130970058;

    public static final int secondaryActivityName = 2130970059;

    public static final int shortcutMatchRequired = 2130970089;

    public static final int splitLayoutDirection = 2130970126;

    public static final int splitMaxAspectRatioInLandscape = 2130970127;

    public static final int splitMaxAspectRatioInPortrait = 2130970128;

    public static final int splitMinHeightDp = 2130970129;

    public static final int splitMinSmallestWidthDp = 2130970130;

    public static final int splitMinWidthDp = 2130970131;

    public static final int splitRatio = 2130970132;

    public static final int stickyPlaceholder = 2130970269;

    public static final int tag = 2130970331;

    public static final int ttcIndex = 2130970529;

    private attr() {
    }
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 2131099806;

    public static final int androidx_core_secondary_text_default_material_light = 2131099807;

    public static final int call_notification_answer_color = 2131099834;

    public static final int call_notification_decline_color = 2131099835;

    public static final int notification_action_color_filter = 2131100688;

    public static final int notification_icon_bg_color = 2131100689;

    public static final int ripple_material_light = 2131100760;

    public static final int secondary_text_default_material_light = 2131100764;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165329;

    public static final int compat_button_inset_vertical_material = 2131165330;

    public static final int compat_button_padding_horizontal_material = 2131165331;

    public static final int compat_button_padding_vertical_material = 2131165332;

    public static final int compat_control_corner_material = 2131165333;

    public static final int compat_notification_large_icon_max_height = 2131165334;

    public static final int compat_notification_large_icon_max_width = 2131165335;

    public static final int notification_action_icon_size = 2131166560;

    public static final int notification_action_text_size = 2131166561;

    public static final int notification_big_circle_margin = 2131166562;

    public static final int notification_content_margin_start = 2131166563;

    public static final int notification_large_icon_height = 2131166564;

    public static final int notification_large_icon_width = 2131166565;

    public static final int notification_main_column_padding_top = 2131166566;

    public static final int notification_media_narrow_margin = 2131166567;

    public static final int notification_right_icon_size = 2131166568;

    public static final int notification_right_side_padding_top = 2131166569;

    public static final int notification_small_icon_background_padding = 2131166570;

    public static final int notification_small_icon_size_as_large = 2131166571;

    public static final int notification_subtext_size = 2131166572;

    public static final int notification_top_pad = 2131166573;

    public static final int notification_top_pad_large_text = 2131166574;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_call_answer = 2131231112;

    public static final int ic_call_answer_low = 2131231113;

    public static final int ic_call_answer_video = 2131231114;

    public static final int ic_call_answer_video_low = 2131231115;

    public static final int ic_call_decline = 2131231116;

    public static final int ic_call_decline_low = 2131231117;

    public static final int notification_action_background = 2131231747;

    public static final int notification_bg = 2131231748;

    public static final int notification_bg_low = 2131231749;

    public static final int notification_bg_low_normal = 2131231750;

    public static final int notification_bg_low_pressed = 2131231751;

    public static final int notification_bg_normal = 2131231752;

    public static final int notification_bg_normal_pressed = 2131231753;

    public static final int notification_icon_background = 2131231754;

    public static final int notification_oversize_large_icon_bg = 2131231755;

    public static final int notification_template_icon_bg = 2131231756;

    public static final int notification_template_icon_low_bg = 2131231757;

    public static final int notification_tile_bg = 2131231758;

    public static final int notify_panel_notification_icon_bg = 2131231759;

    private drawable() {
    }
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 2131361832;

    public static final int accessibility_custom_action_0 = 2131361833;

    public static final int accessibility_custom_action_1 = 2131361834;

    public static final int accessibility_custom_action_10 = 2131361835;

    public static final int accessibility_custom_action_11 = 2131361836;

    public static final int accessibility_custom_action_12 = 2131361837;

    public static final int accessibility_custom_action_13 = 2131361838;

    public static final int accessibility_custom_action_14 = 2131361839;

    public static final int accessibility_custom_action_15 = 2131361840;

    public static final int accessibility_custom_action_16 = 2131361841;

    public static final int accessibility_custom_action_17 = 2131361842;

    public static final int accessibility_custom_action_18 = 2131361843;

    public static final int accessibility_custom_action_19 = 2131361844;

    public static final int accessibility_custom_action_2 = 2131361845;

    public static final int accessibility_custom_action_20 = 2131361846;

    public static final int accessibility_custom_action_21 = 2131361847;

    public static final int accessibility_custom_action_22 = 2131361848;

    public static final int accessibility_custom_action_23 = 2131361849;

    public static final int accessibility_custom_action_24 = 2131361850;

    public static final int accessibility_custom_action_25 = 2131361851;

    public static final int accessibility_custom_action_26 = 2131361852;

    public static final int accessibility_custom_action_27 = 2131361853;

    public static final int accessibility_custom_action_28 = 2131361854;

    public static final int accessibility_custom_action_29 = 2131361855;

    public static final int accessibility_custom_action_3 = 2131361856;

    public static final int accessibility_custom_action_30 = 2131361857;

    public static final int accessibility_custom_action_31 = 2131361858;

    public static final int accessibility_custom_action_4 = 2131361859;

    public static final int accessibility_custom_action_5 = 2131361860;

    public static final int accessibility_custom_action_6 = 2131361861;

    public static final int accessibility_custom_action_7 = 2131361862;

    public static final int accessibility_custom_action_8 = 2131361863;

    public static final int accessibility_custom_action_9 = 2131361864;

    public static final int action_container = 2131361876;

    public static final int action_divider = 2131361878;

    public static final int action_image = 2131361879;

    public static final int action_text = 2131361885;

    public static final int actions = 2131361887;

    public static final int adjacent = 2131361893;

    public static final int always = 2131361927;

    public static final int alwaysAllow = 2131361928;

    public static final int alwaysDisallow = 2131361929;

    public static final int androidx_window_activity_scope = 2131361937;

    public static final int async = 2131361949;

    public static final int blocking = 2131362003;

    public static final int bottomToTop = 2131362010;

    public static final int chronometer = 2131362156;

    public static final int dialog_button = 2131362332;

    public static final int edit_text_id = 2131362377;

    public static final int forever = 2131362489;

    public static final int fragment_container_view_tag = 2131362491;

    public static final int hide_ime_id = 2131362586;

    public static final int icon = 2131362608;

    public static final int icon_group = 2131362610;

    public static final int info = 2131362640;

    public static final int italic = 2131362655;

    public static final int line1 = 2131362978;

    public static final int line3 = 2131362979;

    public static final int locale = 2131363113;

    public static final int ltr = 2131363122;

    public static final int never = 2131363261;

    public static final int normal = 2131363274;

    public static final int notification_background = 2131363281;

    public static final int notification_main_column = 2131363284;

    public static final int notification_main_column_container = 2131363285;

    public static final int report_drawn = 2131364173;

    public static final int right_icon = 2131364194;

    public static final int right_side = 2131364196;

    public static final int rtl = 2131364237;

    public static final int special_effects_controller_view_tag = 2131364417;

    public static final int tag_accessibility_actions = 2131364512;

    public static final int tag_accessibility_clickable_spans = 2131364513;

    public static final int tag_accessibility_heading = 2131364514;

    public static final int tag_accessibility_pane_title = 2131364515;

    public static final int tag_on_apply_window_listener = 2131364521;

    public static final int tag_on_receive_content_listener = 2131364522;

    public static final int tag_on_receive_content_mime_types = 2131364523;

    public static final int tag_screen_reader_focusable = 2131364525;

    public static final int tag_state_description = 2131364528;

    public static final int tag_transition_group = 2131364531;

    public static final int tag_unhandled_key_event_manager = 2131364532;

    public static final int tag_unhandled_key_listeners = 2131364533;

    public static final int tag_window_insets_animation_callback = 2131364536;

    public static final int text = 2131364540;

    public static final int text2 = 2131364541;

    public static final int time = 2131364562;

    public static final int title = 2131364570;

    public static final int topToBottom = 2131364591;

    public static final int view_tree_lifecycle_owner = 2131365369;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365370;

    public static final int view_tree_saved_state_registry_owner = 2131365371;

    public static final int view_tree_view_model_store_owner = 2131365372;

    public static final int visible_removing_fragment_view_tag = 2131365376;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427397;

    private integer() {
    }
  }

  public static final class layout {
    public static final int custom_dialog = 2131558547;

    public static final int ime_base_split_test_activity = 2131558655;

    public static final int ime_secondary_split_test_activity = 2131558656;

    public static final int notification_action = 2131559033;

    public static final int notification_action_tombstone = 2131559034;

    public static final int notification_template_custom_big = 2131559041;

    public static final int notification_template_icon_group = 2131559042;

    public static final int notification_template_part_chronometer = 2131559046;

    public static final int notification_template_part_time = 2131559047;

    private layout() {
    }
  }

  public static final class string {
    public static final int androidx_startup = 2131951714;

    public static final int call_notification_answer_action = 2131951778;

    public static final int call_notification_answer_video_action = 2131951779;

    public static final int call_notification_decline_action = 2131951780;

    public static final int call_notification_hang_up_action = 2131951781;

    public static final int call_notification_incoming_text = 2131951782;

    public static final int call_notification_ongoing_text = 2131951783;

    public static final int call_notification_screening_text = 2131951784;

    public static final int status_bar_notification_info_overflow = 2131953899;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132017696;

    public static final int TextAppearance_Compat_Notification_Info = 2132017697;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017699;

    public static final int TextAppearance_Compat_Notification_Time = 2132017702;

    public static final int TextAppearance_Compat_Notification_Title = 2132017704;

    public static final int Widget_Compat_NotificationActionContainer = 2132018064;

    public static final int Widget_Compat_NotificationActionText = 2132018065;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] ActivityFilter = {
      2130968624, 2130968626
    };

    public static final int ActivityFilter_activityAction = 0;

    public static final int ActivityFilter_activityName = 1;

    public static final int[] ActivityRule = {
      2130968654, 2130970331
    };

    public static final int ActivityRule_alwaysExpand = 0;

    public static final int ActivityRule_tag = 1;

    public static final int[] Capability = {
      2130969952, 2130970089
    };

    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968651, 2130969420
    };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = {
      2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969281, 2130969291, 2130969292, 2130969293, 2130970529
    };

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] Fragment = {
      16842755, 16842960, 16842961
    };

    public static final int Fragment_android_id = 1;

    public static final int Fragment_android_name = 0;

    public static final int Fragment_android_tag = 2;

    public static final int[] FragmentContainerView = {
      16842755, 16842961
    };

    public static final int FragmentContainerView_android_name = 0;

    public static final int FragmentContainerView_android_tag = 1;

    public static final int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] GradientColorItem = {
      16843173, 16844052
    };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int[] SplitPairFilter = {
      2130969930, 2130970058, 2130970059
    };

    public static final int SplitPairFilter_primaryActivityName = 0;

    public static final int SplitPairFilter_secondaryActivityAction = 1;

    public static final int SplitPairFilter_secondaryActivityName = 2;

    public static final int[] SplitPairRule = {
      2130968659, 2130968874, 2130969242, 2130969243, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 
      2130970131, 2130970132, 2130970331
    };

    public static final int SplitPairRule_animationBackgroundColor = 0;

    public static final int SplitPairRule_clearTop = 1;

    public static final int SplitPairRule_finishPrimaryWithSecondary = 2;

    public static final int SplitPairRule_finishSecondaryWithPrimary = 3;

    public static final int SplitPairRule_splitLayoutDirection = 4;

    public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 5;

    public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 6;

    public static final int SplitPairRule_splitMinHeightDp = 7;

    public static final int SplitPairRule_splitMinSmallestWidthDp = 8;

    public static final int SplitPairRule_splitMinWidthDp = 9;

    public static final int SplitPairRule_splitRatio = 10;

    public static final int SplitPairRule_tag = 11;

    public static final int[] SplitPlaceholderRule = {
      2130968659, 2130969241, 2130969863, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 
      2130970132, 2130970269, 2130970331
    };

    public static final int SplitPlaceholderRule_animationBackgroundColor = 0;

    public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;

    public static final int SplitPlaceholderRule_placeholderActivityName = 2;

    public static final int SplitPlaceholderRule_splitLayoutDirection = 3;

    public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;

    public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;

    public static final int SplitPlaceholderRule_splitMinHeightDp = 6;

    public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;

    public static final int SplitPlaceholderRule_splitMinWidthDp = 8;

    public static final int SplitPlaceholderRule_splitRatio = 9;

    public static final int SplitPlaceholderRule_stickyPlaceholder = 10;

    public static final int SplitPlaceholderRule_tag = 11;

    private styleable() {
    }
  }

  public static final class xml {
    public static final int flutter_share_file_paths = 2132148226;

    private xml() {
    }
  }
}
