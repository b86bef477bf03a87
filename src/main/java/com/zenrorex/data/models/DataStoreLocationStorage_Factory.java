package com.zenrorex.data.models;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreLocationStorage_Factory implements Factory<DataStoreLocationStorage> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreLocationStorage_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreLocationStorage get() {
    // Every get() wraps whatever DataStore the provider returns. Preference state is shared only
    // if that provider always hands back the same store.
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreLocationStorage_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreLocationStorage_Factory(dataStoreProvider);
  }

  public static DataStoreLocationStorage newInstance(DataStore<Preferences> dataStore) {
    return new DataStoreLocationStorage(dataStore);
  }
}
