package com.zenrorex.di;

import com.zenrorex.data.datasources.AppScreenLocalDataSource;
import com.zenrorex.data.datasources.DataSourceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppScreenLocalDataSource as DataSourceInterface.Local, the local counterpart of the remote
 * binding.
 */
public final class AppModule_ProvideLocalDataSourceFactory implements Factory<DataSourceInterface.Local> {
  private final Provider<AppScreenLocalDataSource> sourceProvider;

  public AppModule_ProvideLocalDataSourceFactory(
      Provider<AppScreenLocalDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSourceInterface.Local get() {
    return provideLocalDataSource(sourceProvider.get());
  }

  public static AppModule_ProvideLocalDataSourceFactory create(
      Provider<AppScreenLocalDataSource> sourceProvider) {
    return new AppModule_ProvideLocalDataSourceFactory(sourceProvider);
  }

  public static DataSourceInterface.Local provideLocalDataSource(
      AppScreenLocalDataSource source) {
    // A null from AppModule fails here with NullPointerException rather than reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalDataSource(source));
  }
}
