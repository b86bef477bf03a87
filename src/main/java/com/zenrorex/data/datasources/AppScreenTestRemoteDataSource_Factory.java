package com.zenrorex.data.datasources;

import dagger.internal.Factory;

public final class AppScreenTestRemoteDataSource_Factory implements Factory<AppScreenTestRemoteDataSource> {
  @Override
  public AppScreenTestRemoteDataSource get() {
    return newInstance();
  }

  public static AppScreenTestRemoteDataSource_Factory create() {
    // This factory holds no state, so create() returns one shared instance. get() still builds a
    // new data source on every call.
    return InstanceHolder.INSTANCE;
  }

  public static AppScreenTestRemoteDataSource newInstance() {
    return new AppScreenTestRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final AppScreenTestRemoteDataSource_Factory INSTANCE = new AppScreenTestRemoteDataSource_Factory();
  }
}
