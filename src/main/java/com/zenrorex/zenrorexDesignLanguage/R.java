package com.zenrorex.zenrorexDesignLanguage;

public final class R {
  private R() {}

  public static final class drawable {
    public static int baseline_power_settings_new_24 = 0x7f07008c;

    public static int ic_add_user = 0x7f07010c;

    public static int ic_backspace_delete = 0x7f07010e;

    public static int ic_calendar = 0x7f07010f;

    public static int ic_camera = 0x7f070116;

    public static int ic_camera_upload = 0x7f070117;

    public static int ic_cancel_camera = 0x7f070118;

    public static int ic_coins = 0x7f07011b;

    public static int ic_default_pending = 0x7f07011c;

    public static int ic_direction_down = 0x7f07011d;

    public static int ic_direction_up = 0x7f07011e;

    public static int ic_download = 0x7f070120;

    public static int ic_edit = 0x7f070121;

    public static int ic_failure = 0x7f070122;

    public static int ic_globe_home = 0x7f070123;

    public static int ic_hand = 0x7f070124;

    public static int ic_hand_coins = 0x7f070125;

    public static int ic_lightning = 0x7f070129;

    public static int ic_pending = 0x7f070131;

    public static int ic_phone_sell_airtime = 0x7f070132;

    public static int ic_pie_chart = 0x7f070133;

    public static int ic_refresh = 0x7f070134;

    public static int ic_rotate = 0x7f070135;

    public static int ic_save_camera = 0x7f070136;

    public static int ic_success = 0x7f070138;

    public static int ic_switch_off = 0x7f070139;

    public static int ic_switch_on = 0x7f07013a;

    public static int ic_switch_transactions = 0x7f07013b;

    public static int ic_three_dots = 0x7f07013c;

    public static int ic_toggle = 0x7f07013d;

    public static int ic_trends = 0x7f07013e;

    public static int ic_user_agents = 0x7f07013f;

    public static int ic_user_check = 0x7f070140;

    public static int ic_user_cirlcle = 0x7f070141;

    public static int ic_user_group = 0x7f070142;

    public static int ic_withdraw_cash = 0x7f070143;

    public static int plchldr = 0x7f0701db;

    private drawable() {}
  }

  public static final class font {
    public static int ridley_grotesk_black = 0x7f080000;

    public static int ridley_grotesk_black_italic = 0x7f080001;

    public static int ridley_grotesk_bold = 0x7f080002;

    public static int ridley_grotesk_bold_italic = 0x7f080003;

    public static int ridley_grotesk_extra_bold_italic = 0x7f080004;

    public static int ridley_grotesk_italic = 0x7f080005;

    public static int ridley_grotesk_light = 0x7f080006;

    public static int ridley_grotesk_light_italic = 0x7f080007;

    public static int ridley_grotesk_medium = 0x7f080008;

    public static int ridley_grotesk_medium_italic = 0x7f080009;

    public static int ridley_grotesk_regular = 0x7f08000a;

    public static int ridley_grotesk_semibold = 0x7f08000b;

    public static int ridley_grotesk_semibold_italic = 0x7f08000c;

    public static int ridley_grotesk_thin = 0x7f08000d;

    public static int ridley_grotesk_thin_italic = 0x7f08000e;

    public static int ridley_grotesk_ultra_light = 0x7f08000f;

    public static int ridlye_grotesk_extra_bold = 0x7f080010;

    public static int ridlye_grotesk_ultra_light_italic = 0x7f080011;

    private font() {}
  }

  public static final class raw {
    public static int afrimoney_loader = 0x7f100000;

    public static int big_error = 0x7f100001;

    public static int big_loader = 0x7f100002;

    public static int big_success = 0x7f100003;

    public static int warning_round = 0x7f100005;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f110031;

    public static int camera_control_fab = 0x7f110074;

    public static int close = 0x7f11008b;

    public static int date_label = 0x7f1100bc;

    public static int desc_calendar_icon = 0x7f1100c1;

    public static int desc_camera_icon = 0x7f1100c2;

    public static int desc_camera_upload_icon = 0x7f1100c3;

    public static int desc_cancel_camera_icon = 0x7f1100c4;

    public static int desc_direction_down_icon = 0x7f1100c5;

    public static int desc_direction_up_icon = 0x7f1100c6;

    public static int desc_failure_icon = 0x7f1100c7;

    public static int desc_pending_icon = 0x7f1100c8;

    public static int desc_phone_call_icon = 0x7f1100c9;

    public static int desc_refresh_icon = 0x7f1100ca;

    public static int desc_rotate_icon = 0x7f1100cb;

    public static int desc_save_camera_icon = 0x7f1100cc;

    public static int desc_success_icon = 0x7f1100cd;

    public static int desc_withdraw_cash_icon = 0x7f1100ce;

    public static int download_icon = 0x7f1100d5;

    public static int enter_date_label = 0x7f1100dd;

    public static int error_pins_not_matching = 0x7f1100e4;

    public static int error_wrong_pin = 0x7f1100e5;

    public static int failed = 0x7f1100ed;

    public static int grant_permissions = 0x7f110111;

    public static int label_continue = 0x7f110158;

    public static int month_label = 0x7f1101ee;

    public static int ok = 0x7f110252;

    public static int profile_component_buttons = 0x7f11026d;

    public static int profile_photo_main_views = 0x7f11026e;

    public static int progress_animator = 0x7f11026f;

    public static int refresh = 0x7f110277;

    public static int retake_photo = 0x7f110279;

    public static int rotate_photo = 0x7f11027e;

    public static int save_photo = 0x7f110299;

    public static int saved = 0x7f11029a;

    public static int show_upload_fabs = 0x7f1102a8;

    public static int take_photo_action_button = 0x7f1102da;

    public static int text_confirm = 0x7f1102de;

    public static int text_confirm_new_pin = 0x7f1102df;

    public static int text_enter_old_pin = 0x7f1102e0;

    public static int text_set = 0x7f1102e1;

    public static int text_set_new_pin = 0x7f1102e2;

    public static int text_verify = 0x7f1102e3;

    public static int text_verify_pin = 0x7f1102e4;

    public static int title_animation = 0x7f1102e9;

    public static int year_label = 0x7f110318;

    private string() {}
  }

  public static final class xml {
    public static int provider_paths = 0x7f140005;

    private xml() {}
  }
}
