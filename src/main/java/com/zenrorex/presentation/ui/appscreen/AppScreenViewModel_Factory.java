package com.zenrorex.presentation.ui.appscreen;

import com.zenrorex.data.repositories.AppScreenRepository;
import com.zenrorex.data.repositories.FileUploadRepository;
import com.zenrorex.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppScreenViewModel from three repository providers. Nothing here caches the result, so
 * every get() call creates a new view model.
 */
public final class AppScreenViewModel_Factory implements Factory<AppScreenViewModel> {
  private final Provider<AppScreenRepository> appScreenRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileUploadRepository> fileUploadRepositoryProvider;

  public AppScreenViewModel_Factory(Provider<AppScreenRepository> appScreenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileUploadRepository> fileUploadRepositoryProvider) {
    this.appScreenRepositoryProvider = appScreenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
  }

  @Override
  public AppScreenViewModel get() {
    // Providers are read in constructor-parameter order. newInstance must pass its arguments in
    // the same order as the AppScreenViewModel constructor.
    return newInstance(appScreenRepositoryProvider.get(), userRepositoryProvider.get(), fileUploadRepositoryProvider.get());
  }

  public static AppScreenViewModel_Factory create(
      Provider<AppScreenRepository> appScreenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileUploadRepository> fileUploadRepositoryProvider) {
    return new AppScreenViewModel_Factory(appScreenRepositoryProvider, userRepositoryProvider, fileUploadRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the repositories.
   */
  public static AppScreenViewModel newInstance(AppScreenRepository appScreenRepository,
      UserRepository userRepository, FileUploadRepository fileUploadRepository) {
    return new AppScreenViewModel(appScreenRepository, userRepository, fileUploadRepository);
  }
}
