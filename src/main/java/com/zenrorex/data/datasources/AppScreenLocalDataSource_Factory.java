package com.zenrorex.data.datasources;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.zenrorex.data.tracking.TrackerUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScreenLocalDataSource_Factory implements Factory<AppScreenLocalDataSource> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<TrackerUtil> trackerUtilProvider;

  public AppScreenLocalDataSource_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<TrackerUtil> trackerUtilProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.trackerUtilProvider = trackerUtilProvider;
  }

  @Override
  public AppScreenLocalDataSource get() {
    // Providers are called in constructor order, data store first and then tracker. Each call
    // builds a new data source, and a provider that throws stops construction.
    return newInstance(dataStoreProvider.get(), trackerUtilProvider.get());
  }

  public static AppScreenLocalDataSource_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<TrackerUtil> trackerUtilProvider) {
    return new AppScreenLocalDataSource_Factory(dataStoreProvider, trackerUtilProvider);
  }

  public static AppScreenLocalDataSource newInstance(DataStore<Preferences> dataStore,
      TrackerUtil trackerUtil) {
    return new AppScreenLocalDataSource(dataStore, trackerUtil);
  }
}
