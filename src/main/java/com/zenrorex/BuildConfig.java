package com.zenrorex;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenrorex.mobipayzambia.agent";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mobipayZambia";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "1.0.3";

  public static final String LANGUAGE_HEADER = "en";

  public static final String BACKEND_HOST = "https://api.backend.example";

  public static final String SDUI_SERVER_URL = "https://sdui.backend.example";
}
