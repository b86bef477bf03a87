package com.zenrorex.presentation.ui.appscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppScreenViewModel_HiltModules {
  private AppScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to the set. Changing one without the other
     * breaks the pairing for this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenrorex.presentation.ui.appscreen.AppScreenViewModel")
    public abstract ViewModel binds(AppScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenrorex.presentation.ui.appscreen.AppScreenViewModel";
    }
  }
}
