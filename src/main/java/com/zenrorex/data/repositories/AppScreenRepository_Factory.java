package com.zenrorex.data.repositories;

import com.zenrorex.data.datasources.DataSourceInterface;
import com.zenrorex.data.network.RestApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScreenRepository_Factory implements Factory<AppScreenRepository> {
  private final Provider<DataSourceInterface.Local> localDataSourceProvider;

  private final Provider<DataSourceInterface.Remote> remoteDataSourceProvider;

  private final Provider<RestApiInterface> restApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AppScreenRepository_Factory(Provider<DataSourceInterface.Local> localDataSourceProvider,
      Provider<DataSourceInterface.Remote> remoteDataSourceProvider,
      Provider<RestApiInterface> restApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.restApiProvider = restApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppScreenRepository get() {
    // Arguments must keep the order local, remote, REST API, user repository. Local and remote are
    // both nested DataSourceInterface types, so swapping their providers still reads naturally but
    // hands the repository the wrong source.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), restApiProvider.get(), userRepositoryProvider.get());
  }

  public static AppScreenRepository_Factory create(
      Provider<DataSourceInterface.Local> localDataSourceProvider,
      Provider<DataSourceInterface.Remote> remoteDataSourceProvider,
      Provider<RestApiInterface> restApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AppScreenRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, restApiProvider, userRepositoryProvider);
  }

  /**
   * Parameter order mirrors the AppScreenRepository constructor, so reordering either one means
   * reordering the other and every caller.
   */
  public static AppScreenRepository newInstance(DataSourceInterface.Local localDataSource,
      DataSourceInterface.Remote remoteDataSource, RestApiInterface restApi,
      UserRepository userRepository) {
    return new AppScreenRepository(localDataSource, remoteDataSource, restApi, userRepository);
  }
}
