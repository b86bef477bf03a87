package com.zenrorex.presentation.ui.appscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() returns one shared instance from a lazily initialized holder.
 */
public final class AppScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key from KeyModule.provide() instead of adding null to the set.
    return Preconditions.checkNotNullFromProvides(AppScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
