package com.zenrorex;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int ic_launcher_background = 0x7f05006f;

    public static int white = 0x7f050315;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f070127;

    public static int ic_launcher_foreground = 0x7f070128;

    public static int ic_refresh = 0x7f070134;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f110031;

    public static int button_default_value = 0x7f11006a;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110092;

    public static int enter_date_label = 0x7f1100dd;

    public static int field_is_required_msg = 0x7f1100f5;

    public static int gcm_defaultSenderId = 0x7f110104;

    public static int general_error_message = 0x7f110105;

    public static int google_api_key = 0x7f11010d;

    public static int google_app_id = 0x7f11010e;

    public static int google_crash_reporting_api_key = 0x7f11010f;

    public static int google_storage_bucket = 0x7f110110;

    public static int progress_animator = 0x7f11026f;

    public static int project_id = 0x7f110270;

    public static int refresh_label = 0x7f110278;

    public static int title_animation = 0x7f1102e9;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Zenrorex = 0x7f120078;

    public static int Theme_Zenrorex = 0x7f120275;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int network_security_config = 0x7f140004;

    private xml() {}
  }
}
