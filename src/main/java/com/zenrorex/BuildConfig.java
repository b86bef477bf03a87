package com.zenrorex;

// Template: the build writes this file with each @name@ replaced by the Maven property of that name.

public final class BuildConfig {
  public static final boolean DEBUG = @app.debug@;

  public static final String APPLICATION_ID = "com.zenrorex.mobipayzambia.agent";

  public static final String BUILD_TYPE = "@build.type@";

  public static final String FLAVOR = "mobipayZambia";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "1.0.3";

  public static final String LANGUAGE_HEADER = "en";

  public static final String BACKEND_HOST = "@backend.host@";

  public static final String SDUI_SERVER_URL = "@sdui.server.url@";
}
