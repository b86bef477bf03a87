package com.zenrorex.data.models;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdateService_MembersInjector implements MembersInjector<LocationUpdateService> {
  private final Provider<DataStoreLocationStorage> locationStorageProvider;

  public LocationUpdateService_MembersInjector(
      Provider<DataStoreLocationStorage> locationStorageProvider) {
    this.locationStorageProvider = locationStorageProvider;
  }

  public static MembersInjector<LocationUpdateService> create(
      Provider<DataStoreLocationStorage> locationStorageProvider) {
    return new LocationUpdateService_MembersInjector(locationStorageProvider);
  }

  @Override
  public void injectMembers(LocationUpdateService instance) {
    // The provider is read once per injection, so each service may get its own storage unless the
    // provider returns a shared one.
    injectLocationStorage(instance, locationStorageProvider.get());
  }

  public static void injectLocationStorage(LocationUpdateService instance,
      DataStoreLocationStorage locationStorage) {
    // This writes the field directly, so locationStorage must stay visible from this package.
    instance.locationStorage = locationStorage;
  }
}
