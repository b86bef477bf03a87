package com.zenrorex;

public interface ZenrorexApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the root component injects the application.
   */
  void injectZenrorexApplication(ZenrorexApplication zenrorexApplication);
}
