package com.zenrorex.di;

import com.zenrorex.data.datasources.AppScreenUIServerDataSource;
import com.zenrorex.data.datasources.DataSourceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the server-backed AppScreenUIServerDataSource as DataSourceInterface.Remote.
 */
public final class AppModule_ProvideAppScreenRemoteDataSourceFactory implements Factory<DataSourceInterface.Remote> {
  private final Provider<AppScreenUIServerDataSource> sourceProvider;

  public AppModule_ProvideAppScreenRemoteDataSourceFactory(
      Provider<AppScreenUIServerDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSourceInterface.Remote get() {
    // Asks the provider again on each call; any reuse depends on the provider passed in.
    return provideAppScreenRemoteDataSource(sourceProvider.get());
  }

  public static AppModule_ProvideAppScreenRemoteDataSourceFactory create(
      Provider<AppScreenUIServerDataSource> sourceProvider) {
    return new AppModule_ProvideAppScreenRemoteDataSourceFactory(sourceProvider);
  }

  public static DataSourceInterface.Remote provideAppScreenRemoteDataSource(
      AppScreenUIServerDataSource source) {
    // Throws NullPointerException if AppModule returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppScreenRemoteDataSource(source));
  }
}
