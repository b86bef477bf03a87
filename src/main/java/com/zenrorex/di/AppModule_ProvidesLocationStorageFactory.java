package com.zenrorex.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.zenrorex.data.models.LocationStorageInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a DataStore<Preferences> as LocationStorageInterface.
 */
public final class AppModule_ProvidesLocationStorageFactory implements Factory<LocationStorageInterface> {
  private final Provider<DataStore<Preferences>> dataStoreLocationStorageProvider;

  public AppModule_ProvidesLocationStorageFactory(
      Provider<DataStore<Preferences>> dataStoreLocationStorageProvider) {
    this.dataStoreLocationStorageProvider = dataStoreLocationStorageProvider;
  }

  @Override
  public LocationStorageInterface get() {
    // The DataStore is taken from the provider on every call; whether separate storages share one
    // DataStore depends on that provider's scope.
    return providesLocationStorage(dataStoreLocationStorageProvider.get());
  }

  public static AppModule_ProvidesLocationStorageFactory create(
      Provider<DataStore<Preferences>> dataStoreLocationStorageProvider) {
    return new AppModule_ProvidesLocationStorageFactory(dataStoreLocationStorageProvider);
  }

  public static LocationStorageInterface providesLocationStorage(
      DataStore<Preferences> dataStoreLocationStorage) {
    // Throws NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLocationStorage(dataStoreLocationStorage));
  }
}
