package com.zenrorex.presentation.ui.main;

/**
 * Entry point through which MainActivity's fields are filled in by injection.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
