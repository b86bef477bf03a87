package com.zenrorex.data.datasources;

import com.zenrorex.data.network.SDUIService;
import com.zenrorex.data.tracking.TrackerUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScreenUIServerDataSource_Factory implements Factory<AppScreenUIServerDataSource> {
  private final Provider<SDUIService> serviceProvider;

  private final Provider<TrackerUtil> trackerProvider;

  public AppScreenUIServerDataSource_Factory(Provider<SDUIService> serviceProvider,
      Provider<TrackerUtil> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppScreenUIServerDataSource get() {
    // Both dependencies are fetched on every get(), so each call gives a fresh data source. If
    // either provider throws, the constructor never runs.
    return newInstance(serviceProvider.get(), trackerProvider.get());
  }

  public static AppScreenUIServerDataSource_Factory create(Provider<SDUIService> serviceProvider,
      Provider<TrackerUtil> trackerProvider) {
    return new AppScreenUIServerDataSource_Factory(serviceProvider, trackerProvider);
  }

  public static AppScreenUIServerDataSource newInstance(SDUIService service, TrackerUtil tracker) {
    return new AppScreenUIServerDataSource(service, tracker);
  }
}
