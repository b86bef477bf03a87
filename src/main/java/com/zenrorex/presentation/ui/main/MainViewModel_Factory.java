package com.zenrorex.presentation.ui.main;

import com.zenrorex.data.repositories.AppScreenRepository;
import com.zenrorex.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainViewModel from the app-screen and user repositories. Every get() creates a new view
 * model.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppScreenRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainViewModel_Factory(Provider<AppScreenRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order must match MainViewModel's constructor: app repository first, then user
    // repository.
    return newInstance(appRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppScreenRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainViewModel_Factory(appRepositoryProvider, userRepositoryProvider);
  }

  public static MainViewModel newInstance(AppScreenRepository appRepository,
      UserRepository userRepository) {
    return new MainViewModel(appRepository, userRepository);
  }
}
